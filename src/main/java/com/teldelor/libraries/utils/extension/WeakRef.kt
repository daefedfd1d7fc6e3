package com.teldelor.libraries.utils.extension

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * A weak reference that also serves as a property delegate: `val self by weak(this)` reads null
 * once the object has been collected.
 */
class WeakRef<T>(obj: T?) {
    private var reference = WeakReference(obj)

    val value: T? get() = reference.get()

    fun get(): T? = reference.get()

    fun resolveWeakSelf(): T? = reference.get()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}

fun <T> T.weak(): WeakRef<T> = WeakRef(this)

/**
 * weak(x) is x.weak(), the form most callers use.
 */
@JvmName("weakOf")
fun <T> weak(obj: T): WeakRef<T> = WeakRef(obj)
