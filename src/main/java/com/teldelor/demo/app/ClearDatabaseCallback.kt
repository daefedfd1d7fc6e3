package com.teldelor.demo.app

import com.teldelor.libraries.utils.extension.WeakRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearDatabaseCallback(
    private val weakScope: WeakRef<CoroutineScope>,
    private val appDelegate: AppDelegate,
    private val callback: suspend () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The result flag is ignored; nothing runs when the weakly held scope is gone.
        val scope by weakScope
        scope?.launch {
            appDelegate.resetDatabaseAndNotify(callback)
        }
    }
}
