/*
 * Suspending scope extension that does nothing and returns Unit immediately.
 */
package com.teldelor.demo.participant.pagedlist

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.noOpScopeBlock(): Unit = Unit
