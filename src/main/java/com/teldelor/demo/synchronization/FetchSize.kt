/*
 * Asks the API service for the synchronisation size of the current event.
 */
package com.teldelor.demo.synchronization

internal suspend fun Synchronization.fetchSize() = apiService.synchroSize(eventId)
