/*
 * Helpers that convert and join lists.
 */
package com.teldelor.libraries.utils.extension

import java.util.ArrayList

fun <E> List<E>.asArrayList(): ArrayList<E> {
    // Returns the same instance when it already is an ArrayList, so edits reach the original list.
    return this as? ArrayList
        ?: ArrayList(this)
}

fun <T> List<T>.joinToStringWrapped(
        separator: CharSequence,
        wrapFormat: String = "%s",
        prefix: CharSequence = "",
        postfix: CharSequence = ""
): String {
    // With two or more items, empty strings are dropped and the rest are wrapped: ["a","","b"]
    // with "[%s]" and ", " gives "[a], [b]". A single item is joined unwrapped.
    return if(this.size > 1) {
        this
            .map { it.toString() }
            .filterNot { it.isEmpty() }
            .map { String.format(wrapFormat, it) }
    } else {
        this
    }.joinToString(separator, prefix, postfix)
}
