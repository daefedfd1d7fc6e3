/*
 * Singleton zero-argument callback that performs no work and just returns Unit when invoked.
 */
package com.teldelor.demo.participant.pagedlist

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object NoOpCallback : Lambda<Unit>(0),
        Function0<Unit> {
    override fun invoke(): Unit = Unit
}
