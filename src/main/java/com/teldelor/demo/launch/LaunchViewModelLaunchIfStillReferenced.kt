package com.teldelor.demo.launch

import androidx.lifecycle.viewModelScope
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

// runs the action in the view model's scope while the view model is still referenced
fun launchIfStillReferenced(
    weakSelfDelegate: WeakRef<LaunchViewModel>,
    action: suspend () -> Unit
) {
    val weakSelf by weakSelfDelegate
    // If the view model is already gone, the action is dropped without running.
    weakSelf?.viewModelScope?.launch { action() }
}
