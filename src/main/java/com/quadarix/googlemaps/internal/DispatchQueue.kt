package com.quadarix.googlemaps.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs submitted tasks one at a time, in the order they are accepted, on the given dispatcher.
 */
internal class DispatchQueue(
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * An unbounded buffer keeps every task sent while the consumer is busy, in order.
     */
    private val queue = Channel<suspend () -> Unit>(capacity = Channel.UNLIMITED)
    private val job: Job = CoroutineScope(dispatcher).launch {
        queue.consumeEach { task -> task() }
    }

    fun add(block: suspend () -> Unit) {
        runBlocking {
            // Non-suspending offer: the unbounded queue accepts it while the queue is open
            queue.trySend(block)
        }
    }

    @Suppress("unused")
    fun stop() {
        // Ends the consumer, so no task is run after this.
        job.cancel()
    }
}
