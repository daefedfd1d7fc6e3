package com.teldelor.demo.activities

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.app.FinishStackActivityAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A screen that closes when the app must stop (forced update, access withdrawn) or when the stack
 * above the main screen is to be closed; subclasses may handle either themselves.
 */
open class BaseCheckAuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AppDelegate.instance.finishActivitiesState
                    .onEach { onFinishByState(it) }
                    .launchIn(this)
                AppDelegate.instance.finishStackActivitiesAction
                    .onEach { handleStackFinishAction(it) }
                    .launchIn(this)
            }
        }
    }

    open fun onFinishByState(state: FinishActivitiesState) {
        if (state != FinishActivitiesState.None) finish()
    }

    open fun handleStackFinishAction(action: FinishStackActivityAction) {
        if (action != FinishStackActivityAction.None) finish()
    }
}
