package com.teldelor.libraries.utils.extension

import kotlin.reflect.KProperty1

import kotlin.reflect.full.memberProperties

inline fun <reified T> Any.getField(fieldName: String): T? {
    for (property in this::class.memberProperties) {
        // Returns null when no property has this name.
        if (fieldName == property.name) return property.getter.call(this) as T?
    }
    return null
}

fun <T: Any> T.logTag(): String = this::class.java.simpleName

@Suppress("UNCHECKED_CAST")
fun <R> readInstanceProperty(instance: Any, propertyName: String): R {
    // Throws NoSuchElementException when no property has this name.
    val property = instance::class.memberProperties
            .first { it.name == propertyName } as KProperty1<Any, *>

    // property is of type KProperty1<Any, *>

    return property.get(instance) as R
}
