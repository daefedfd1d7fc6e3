/*
 * Binds three launch view model streams to the activity. The back-on-login flag picks which
 * top-level destination set configures the action bar, splash hidden shows or hides the splash
 * screen, and in progress drives the progress bar. Each stream gets its own launchIn in the
 * receiver scope, so all three are collected side by side.
 */
package com.teldelor.demo.launch

import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.observeLaunchState(
    activity: LaunchActivity
) {
    activity.viewModel.enableShowBackOnLogin
        .onEach { showOnlyBackOnLogin ->
            val topLevelDestinationIds = when (showOnlyBackOnLogin) {
                // When true, the smaller set is used, so the login fragments count as
                // non-top-level and show an Up arrow.
                true -> activity.shortTopDestinations
                false -> activity.loginTopDestinations
            }
            // The action bar is set up again on every emission, so its Up behaviour follows the
            // latest flag.
            activity.setupActionBarWithNavController(
                activity.navController,
                AppBarConfiguration.Builder(topLevelDestinationIds)
                    .setFallbackOnNavigateUpListener(activity::onSupportNavigateUp)
                    .build()
            )
        }
        .launchIn(this)

    activity.viewModel.splashHidden
        .onEach {
            // Inverted, so a false splashHidden value shows the splash.
            activity.showSplashScreen(!it)
        }
        .launchIn(this)
    activity.viewModel.inProgress
        .onEach {
            // Passed the inverse of inProgress.
            activity.binding.launchProgressBar.setHidden(!it)
        }
        .launchIn(this)
}
