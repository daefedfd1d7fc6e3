package com.teldelor.demo.meeting.ratings.edit

/**
 * Callback container class for [MeetingRatingViewModel.updateCustomFields]
 *
 * The result is ignored.
 */
internal object UpdateCustomFieldsCallback : (Boolean) -> Unit {
    /**
     * The update outcome is discarded; a failed update goes unreported.
     */
    override fun invoke(updated: Boolean) {}
}
