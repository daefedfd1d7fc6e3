/*
 * Turns broadcasts for the given actions into a StateFlow that starts at the initial value.
 * Construction registers an internal receiver. Each broadcast launches a main-scope coroutine that
 * holds a mutex while it passes the context, intent and current value to the map function and
 * stores the result. The secondary constructors adapt map functions that ignore the current value
 * or the context. Call close to unregister the receiver.
 */
package com.teldelor.demo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReceiverFlower<T>(
    private val context: Context,
    initialValue: T,
    private val mapFunction: suspend (context: Context?, intent: Intent, current: T) -> T,
    vararg filterActions: String
) {

    /** Maps a broadcast without looking at the current value. */
    constructor(
        context: Context,
        initialValue: T,
        mapFunction: suspend (context: Context?, intent: Intent) -> T,
        vararg filterActions: String
    ) : this(context, initialValue, { c, i, _ -> mapFunction(c, i) }, *filterActions)

    /** Maps a broadcast from its intent alone. */
    constructor(
        context: Context,
        startValue: T,
        onChange: suspend (intent: Intent) -> T,
        actions: Array<out String>
    ) : this(context, startValue, { _, i, _ -> onChange(i) }, *actions)

    /**
     * StateFlow keeps a result equal to the current value without emitting it, so collectors see
     * only changes.
     */
    private val _events = MutableStateFlow(initialValue)
    val flow: StateFlow<T> = _events.asStateFlow()

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onReceiveChanges(context, intent)
        }
    }

    init {
        val filter = IntentFilter().apply {
            filterActions.forEach {
                addAction(it)
            }
        }
        // Broadcasts arrive from construction on, and with no actions the filter matches none.
        context.registerReceiver(broadcastReceiver, filter)
    }

    // Serializes the read-map-write of each broadcast so updates apply one after another
    private val updateMutex = Mutex()

    // Maps each received broadcast to a new value of the flow
    private fun onReceiveChanges(context: Context?, intent: Intent) {
        MainScope().launch {
            updateMutex.withLock {
                // The lock stops a suspending mapFunction from letting a second broadcast read the
                // same old value and overwrite the first result.
                _events.value = mapFunction(context, intent, _events.value)
            }
        }
    }

    fun close() {
        context.unregisterReceiver(broadcastReceiver)
    }
}
