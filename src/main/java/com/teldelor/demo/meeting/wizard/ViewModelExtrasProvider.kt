/*
 * Yields ViewModel creation extras: the producer's result when one is given and returns non-null,
 * otherwise the activity's defaults.
 */
package com.teldelor.demo.meeting.wizard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:activity.defaultViewModelCreationExtras
}
