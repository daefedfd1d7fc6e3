package com.teldelor.demo.tools.utils

import android.view.View

/**
 * What a list item asks for: its details (with the views for a shared transition), a message or
 * a meeting with it.
 */
sealed class DetailAction<T> {
    abstract val item: T

    class ItemDetail<T>(override val item: T, val views: List<View> = listOf()) : DetailAction<T>()
    class Message<T>(override val item: T) : DetailAction<T>()
    class Meeting<T>(override val item: T) : DetailAction<T>()
}
