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
        // The result flag is ignored; a null scope from fullResetDatabaseScope skips the reset
        // entirely.
        AppDelegate.fullResetDatabaseScope(weakScope)?.launch {
            appDelegate.fullResetDatabaseAndNotify(callback)
        }
    }
}
