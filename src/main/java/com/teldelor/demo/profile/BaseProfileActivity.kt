/*
 * Drives the action buttons on a profile screen from a view model. On creation it asks the view
 * model to start loading data. While the screen is at least started, it collects `buttonHelper`
 * and passes that helper's user, config, excluded IDs and item to the subclass's
 * `updateVisibleActionButtons`. On each resume it sends timing analytics with this activity as the
 * source.
 */
package com.teldelor.demo.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseProfileActivity<T : FavoriteInterface> : BaseCheckAuthActivity(), AnalyticsTimingInfoInterface {

    protected abstract val viewModel: FavoriteProfileViewModel<T>

    protected abstract fun updateVisibleActionButtons(
        user: UserAccount?,
        config: Config?,
        excluded: List<Long>,
        item: T?
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs on every `onCreate`, so it also runs when the activity is recreated.
        viewModel.startRequestData()
        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on start, so buttons are only
            // updated while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.buttonHelper.onEach { helper ->
                    helper?.item?.let { item ->
                        updateVisibleActionButtons(helper.user, helper.config, helper.excluded, item)
                    }
                }.launchIn(this)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        AppDelegate.instance.analyticManager.sendTimingAnalytic(this)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
    }

    private fun updateActionButtons(user: UserAccount, config: Config, item: T) {
    }
}
