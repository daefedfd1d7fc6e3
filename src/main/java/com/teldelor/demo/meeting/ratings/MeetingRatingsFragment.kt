/*
 * Plugs the meeting ratings into the shared filterable list: it names the view model, the
 * analytics timing name and the adapter, whose two callbacks both reduce a detail to its meeting
 * id before opening a rating screen.
 */
package com.teldelor.demo.meeting.ratings

import androidx.fragment.app.viewModels
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingActivity.Companion.editMeetingRating
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingDialogFragment
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail

/**
 * The meetings to rate (menu "Meeting ratings"): a row opens the full rating form, its button the
 * quick rating dialog.
 */
class MeetingRatingsFragment : FilterableListFragment<MeetingRatingsDetail>() {

    override val viewModel: MeetingRatingsViewModel by viewModels { MeetingRatingsViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String by lazy { "meeting_ratings_list" }

    /**
     * Row taps ignore the shared views; activity is null once the fragment is detached, so a late
     * row tap opens nothing.
     */
    override fun createAdapter(onUpdateFinished: () -> Unit): MeetingRatingsAdapter = MeetingRatingsAdapter(
        { detail, _ -> activity?.editMeetingRating(detail.meeting.id) },
        { detail -> MeetingRatingDialogFragment.newInstance(detail.meeting.id).show(childFragmentManager, TAG_DIALOG_RATING) },
        onUpdateFinished,
    )

    companion object {
        // Tag under which the quick rating dialog is added to the child fragment manager.
        private const val TAG_DIALOG_RATING = "meeting.ratings.dialog"
    }
}
