package com.teldelor.demo.meeting.ratings.edit

import androidx.lifecycle.asFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds the rating screen to its view model while the caller's scope runs: stars, like slider,
 * progress, "did not take place", actions (errors, finish), the form rows, the team members and
 * the next button.
 */
internal suspend fun MeetingRatingViewModel.observeMeetingRatingState(activity: MeetingRatingActivity) = coroutineScope {
    val customFieldsListener = CustomFieldsListener(activity)
    val membersVisibilityListener = MembersVisibilityListener(activity)
    val nextButtonStateListener = NextButtonStateListener(activity)
    val selectedMemberBinder = SelectedMemberBinder(activity)
    hot.onEach { activity.applyStarRating(it) }.launchIn(this)
    likeRatingPosition.onEach { activity.applyLikeSlider(it) }.launchIn(this)
    progress.onEach { activity.applyLoadingState(it) }.launchIn(this)
    isNotTakePlace.onEach { activity.applyMeetingTakePlace(it) }.launchIn(this)
    actionState.onEach { activity.handleActionContainer(it) }.launchIn(this)
    customFields.asFlow().onEach { customFieldsListener(it) }.launchIn(this)
    getTeamPersons().asFlow().onEach { membersVisibilityListener(it) }.launchIn(this)
    buttonEnable.asFlow().onEach { nextButtonStateListener(it) }.launchIn(this)
    getSelectedPersonIndexes().asFlow().onEach { selectedMemberBinder(it) }.launchIn(this)
}
