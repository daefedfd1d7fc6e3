/*
 * Serializes suspend blocks through one shared mutex, so a block starts only after the previous
 * one returns.
 */
package com.teldelor.libraries.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleRunner {
    private val mutex = Mutex()
 
    /**
     * Exécution serialisée stricte via mutex
     */
    suspend fun <T> afterPrevious(block: suspend () -> T): T {
        mutex.withLock {
            return block()
        }
    }
}
