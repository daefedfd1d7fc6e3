/*
 * Runs the size request as a lambda through ResponseHandler.handleRequest and returns its result.
 */
package com.teldelor.demo.synchronization

import com.teldelor.libraries.utils.networking.ResponseHandler

private suspend fun Synchronization.fetchSizeResponse() =
    ResponseHandler().handleRequest { fetchSize() }
