/*
 * Passes the element held in a Ref.ObjectRef to the given callback.
 */
package com.teldelor.demo.feature.list.sessions.lite

import kotlin.jvm.internal.Ref

internal val basketChangeCallback: Ref.ObjectRef<String?>.((String?)->Unit) -> Unit = { callback ->
    callback(this.element)
}
