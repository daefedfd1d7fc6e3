/*
 * Yields ViewModel CreationExtras from an optional supplied producer, else from the activity's
 * defaults.
 */
package com.teldelor.demo.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class LaunchActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        // Only a missing producer triggers the fallback.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
