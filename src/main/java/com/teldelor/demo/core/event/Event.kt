package com.teldelor.demo.core.event

/**
 * A value to be handled once: contentIfNotHandled gives it the first time and null after.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    val contentIfNotHandled: T?
        get() = if (handled) null else content.also { handled = true }
}
