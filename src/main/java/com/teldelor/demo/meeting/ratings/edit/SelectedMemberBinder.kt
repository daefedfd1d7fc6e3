/*
 * Shows the member row and fills it from the view model's selected person. The row gets the full
 * name, a logo loaded from the current event's image bucket, and an empty text hint.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.visible

class SelectedMemberBinder(private val activity: MeetingRatingActivity): Function1<Int?, Unit> {
    override fun invoke(selectedIndex: Int?) {
        val binding = activity.binding.selectMemberContainer
        binding.memberContainer.visible()
        // A missing first or last name becomes an empty string, so with no selected person the
        // name is a single space.
        binding.personName.setText(
            "${activity.viewModel.selectedPerson?.account?.firstName ?: ""} ${activity.viewModel.selectedPerson?.account?.lastName ?: ""}"
        )

        // The logo is set only when a person is selected.
        activity.viewModel.selectedPerson?.let { person ->
            binding.personLogo.setImageSource(
                AppDelegate.instance.event?.imageBucket,
                person,
                false
            )
        }

        activity.binding.selectMemberContainer.textEdit.hint = ""
    }
}
