/*
 * Singleton zero-argument callback that does nothing when invoked and returns Unit.
 */
package com.teldelor.demo.participant.pagedlist

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object EmptyAction : Lambda<Unit>(0),
        Function0<Unit> {
    override fun invoke(): Unit = Unit
}
