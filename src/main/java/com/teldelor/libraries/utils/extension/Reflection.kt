package com.teldelor.libraries.utils.extension

import java.lang.reflect.Field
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

/**
 * The class name with the identity hash of this instance, e.g. "ListFragment@1b2c3d", telling two
 * instances of one class apart in the logs.
 */
fun Any.getObjectScopeName(): String = "${javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}"

/**
 * Marks a field shown in an account's profile, under key.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldAccount(val key: String)

/**
 * Marks a field shown in an exhibitor owner's profile, under key.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldExhibitor(val key: String)

/**
 * Calls block with the key of the field's FieldAccount annotation; nothing for a field without it.
 */
fun Field.getFieldAccountByAnnotation(block: (key: String) -> Unit) {
    getAnnotation(FieldAccount::class.java)?.let { block(it.key) }
}

fun Field.getFieldExhibitorByAnnotation(block: (key: String) -> Unit) {
    getAnnotation(FieldExhibitor::class.java)?.let { block(it.key) }
}
