package com.teldelor.libraries.utils.extension

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.math.max

/**
 * Combines [flows] into one flow that emits, on every new value of any flow,
 * the latest non-null values of all flows that have emitted so far.
 */
inline fun <reified T> instantCombine(vararg flows: Flow<T>): Flow<List<T>> = channelFlow {
    // The flag records whether a flow has emitted. Null values stay flagged but are dropped later,
    // so list positions do not match flow indexes.
    val values = Array<Pair<Boolean, T?>>(flows.size) { false to null }
    flows.forEachIndexed { index, flow ->
        launch {
            flow.onEach {
                values[index] = true to it
                send(values.filter { it.first }.mapNotNull { it.second })
            }.launchIn(this)
        }
    }
}

fun CoroutineScope.start(block: suspend CoroutineScope.() -> Unit) = launch { block() }

/**
 * Run the specified [action] every [interval] milliseconds until cancelled.
 * The task can be scheduled at a fixed rate or a fixed delay between executions.
 * If an exception is thrown by the `action`, it will be logged,
 * but the timer will continue running until stopped.
 *
 * @param interval the interval in milliseconds between each execution of the `action`.
 * @param fixedRate if `true`, the execution will be scheduled at a fixed rate.
 *                  If `false`, the execution will have a fixed delay between the end of one execution and the start of the next.
 *                  If a task to be run the action takes longer than the delay, it can affect the next run time.
 */
fun CoroutineScope.timer(
    interval: Long,
    fixedRate: Boolean = true,
    action: suspend TimerScope.() -> Unit,
) = launch {
    val scope = TimerScope()
    while (true) {
        val startTime = System.currentTimeMillis()
        try {
            action(scope)
        } catch (e: Exception) {
            Log.e("LWTimer task", "", e)
        }
        val runTime = System.currentTimeMillis() - startTime
        // Checked after the run, so action always runs at least once.
        if (scope.isCanceled()) {
            break
        }
        if (fixedRate) {
            // With interval 1000 and a 300 ms run, the delay is 700. With a 1500 ms run, the delay
            // is 0 and missed runs are not made up.
            delay(max(0, interval - runTime))
        } else {
            delay(interval)
        }
        // delay(0) returns without suspending, so this gives other coroutines a turn between
        // back-to-back runs.
        yield()
    }
}
