/*
 * Checks ControlledRunner's two policies for overlapping coroutine blocks. cancelPreviousThenRun
 * cancels a block that is still running and returns the new block's result. joinPreviousOrRun
 * makes a second caller wait for the running block and share its result, then runs a fresh block
 * once that one has finished.
 */
package com.teldelor.libraries.utils

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CancellationException

class ControlledRunnerTest {

    @Test(timeout = 10_000)
    fun cancelPreviousThenRunCancelsTheRunningBlock() = runBlocking {
        val runner = ControlledRunner<String>()
        // UNDISPATCHED runs the first call at once up to its suspension, so its block is
        // registered as running before the next line makes the second call.
        val first = async(start = CoroutineStart.UNDISPATCHED) {
            // runCatching turns the cancellation into a failed Result, so it does not end the
            // surrounding coroutine.
            runCatching { runner.cancelPreviousThenRun { awaitCancellation() } }
        }

        assertEquals("second", runner.cancelPreviousThenRun { "second" })
        assertTrue(first.await().exceptionOrNull() is CancellationException)
    }

    @Test(timeout = 10_000)
    fun joinPreviousOrRunSharesTheRunningBlock() = runBlocking {
        val runner = ControlledRunner<Int>()
        // The gate keeps the first block suspended until both calls have been made.
        val gate = CompletableDeferred<Unit>()
        var runs = 0
        val first = async(start = CoroutineStart.UNDISPATCHED) {
            runner.joinPreviousOrRun { runs++; gate.await(); 1 }
        }
        val second = async(start = CoroutineStart.UNDISPATCHED) {
            runner.joinPreviousOrRun { runs++; 2 }
        }
        gate.complete(Unit)

        assertEquals(1, first.await())
        assertEquals(1, second.await())
        // runs stays at 1 because the second block never executed, so its 2 is never returned.
        assertEquals(1, runs)
        // Once the shared block is done, the next call runs its own.
        assertEquals(3, runner.joinPreviousOrRun { 3 })
    }
}
