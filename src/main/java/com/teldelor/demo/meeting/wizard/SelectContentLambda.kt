package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer

/**
 * Marks the given content as selected in the fragment's view model.
 */
internal class SelectContentLambda(private val fragment: MeetingWizardInfoFragment) : Function1<ContentContainer, Unit> {
    override fun invoke(content: ContentContainer) {
        fragment.viewModel.onSelectContent(content, true)
    }
}
