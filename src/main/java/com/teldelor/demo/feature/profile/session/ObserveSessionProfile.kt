/*
 * Connects the session profile activity to its view model. Each flow is collected in the receiving
 * coroutine scope, and each LiveData is observed against the activity's lifecycle. Every value is
 * forwarded to the matching activity callback. Call it once, after the binding and view model
 * exist, because a second call adds duplicate collectors and observers.
 */
package com.teldelor.demo.feature.profile.session

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.observeSessionProfile(
    activity: SessionProfileActivity,
    savedInstanceState: Bundle?,
    liveStateAnim: Animation
) {
    // The content is hidden before any collector starts, so it stays hidden until some callback
    // shows it.
    activity.binding.contentWrap.visibility = View.GONE

    // These collectors end only when the receiving scope is cancelled, regardless of the activity
    // lifecycle used by the observers below.
    activity.viewModel.categoriesExpandedState
        .onEach { activity.categoriesExpandedChanged(it) }
        .launchIn(this)

    activity.viewModel.showJoinRoomCountdown
        .onEach { activity.joinRoomCountdownChanged(it) }
        .launchIn(this)

    activity.viewModel.countDownWeek
        .onEach { activity.countDownWeekChanged(it) }
        .launchIn(this)

    activity.viewModel.countDownDay
        .onEach { activity.countDownDayChanged(it) }
        .launchIn(this)

    activity.viewModel.countDownHour
        .onEach { activity.countDownHourChanged(it) }
        .launchIn(this)

    activity.viewModel.countDownMinute
        .onEach { activity.countDownMinuteChanged(it) }
        .launchIn(this)

    activity.viewModel.handleSessionState
        .onEach { activity.handleSessionStateChanged(it) }
        .launchIn(this)

    activity.viewModel.progress
        .onEach { activity.progressChanged(it) }
        .launchIn(this)

    // The saved state is captured once and passed with every favorite object emission, not only
    // the first.
    activity.viewModel.favoriteObject
        .onEach { activity.favoriteObjectChanged(savedInstanceState, it) }
        .launchIn(this)

    activity.viewModel.liveStateVisible
        .onEach { activity.liveStateVisibleChanged(liveStateAnim, it) }
        .launchIn(this)

    // LiveData delivers values only while the activity is at least started, and it removes the
    // observer when the activity is destroyed.
    activity.viewModel.showHybridInfo.observe(activity) {
        activity.showHybridInfoChanged(it)
    }

    activity.viewModel.openRoom.observe(activity) {
        activity.openRoomChanged(it)
    }

    activity.viewModel.login.observe(activity) {
        activity.loginChanged(it)
    }

    activity.viewModel.changeTimeZone.observe(activity) {
        activity.changeTimeZoneChanged(it)
    }

    activity.viewModel.successBasket.observe(activity) {
        activity.successBasketChanged(it)
    }

    activity.viewModel.errorMessage.observe(activity) {
        activity.errorMessageChanged(it)
    }

    activity.viewModel.scheduleResult.observe(activity) {
        activity.scheduleResultChanged(it)
    }
}
