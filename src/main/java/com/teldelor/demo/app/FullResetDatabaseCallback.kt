package com.teldelor.demo.app

import com.teldelor.libraries.utils.extension.WeakRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FullResetDatabaseCallback(
    private val weakScope: WeakRef<CoroutineScope>,
    private val appDelegate: AppDelegate,
    private val callback: suspend () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The result flag is ignored; a scope that is gone skips the reset entirely.
        val scope by weakScope
        scope?.launch {
            appDelegate.fullResetDatabaseAndNotify(callback)
        }
    }
}
