/*
 * Hands the text held in an error reference to a callback.
 */
package com.teldelor.demo.tools.db.entity.helpers

import kotlin.jvm.internal.Ref

suspend fun basketChangeCallback(callback: (String?) -> Unit, error: Ref.ObjectRef<String?>) {
    callback.invoke(error.element)
}
