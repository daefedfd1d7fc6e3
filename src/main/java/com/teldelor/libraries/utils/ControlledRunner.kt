package com.teldelor.libraries.utils

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps at most one block running at a time. cancelPreviousThenRun cancels the running block
 * (its caller gets a CancellationException) and runs the new one; joinPreviousOrRun returns the
 * running block's result instead of starting another.
 */
class ControlledRunner<T> {
    private val activeTask = AtomicReference<Deferred<T>?>(null)

    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        activeTask.get()?.cancelAndJoin()

        return coroutineScope {
            // Started only once it is the active task, so two callers never run together.
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            newTask.invokeOnCompletion { activeTask.compareAndSet(newTask, null) }

            while (!activeTask.compareAndSet(null, newTask)) {
                // Another caller got in between: cancel it too and try again.
                activeTask.get()?.cancelAndJoin()
                yield()
            }
            newTask.await()
        }
    }

    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        activeTask.get()?.let { return it.await() }

        return coroutineScope {
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            newTask.invokeOnCompletion { activeTask.compareAndSet(newTask, null) }

            var task: Deferred<T>? = null
            while (task == null) {
                if (activeTask.compareAndSet(null, newTask)) {
                    task = newTask
                } else {
                    // Another caller started first: its result is shared and this block never runs.
                    task = activeTask.get()?.also { newTask.cancel() }
                    if (task == null) yield()
                }
            }
            task.await()
        }
    }
}
