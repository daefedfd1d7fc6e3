/*
 * Checks that a DispatchQueue on the default dispatcher runs tasks one at a time in the order
 * added, even when later tasks arrive while the first is blocked on a latch.
 */
package com.quadarix.googlemaps.internal

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class DispatchQueueTest {
    @Test
    fun keepsTasksSentWhileBusyInOrder() {
        val queue = DispatchQueue(Dispatchers.Default)
        val busy = CountDownLatch(1)
        val done = CountDownLatch(3)
        val ran = Collections.synchronizedList(ArrayList<Int>())
        queue.add { busy.await(); ran.add(1); done.countDown() }
        queue.add { ran.add(2); done.countDown() }
        queue.add { ran.add(3); done.countDown() }
        // The latch opens only after all three tasks are queued, so tasks 2 and 3 wait behind a
        // running task.
        busy.countDown()

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2, 3), ran)
        queue.stop()
    }
}
