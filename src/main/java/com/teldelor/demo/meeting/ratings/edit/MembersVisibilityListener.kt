package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.gone

class MembersVisibilityListener(private val activity: MeetingRatingActivity): Function1<List<Account>?, Unit> {
    override fun invoke(p1: List<Account>?) {
        // Hides the member picker for a null or empty list; nothing here shows it again.
        if(p1.isNullOrEmpty()){
            activity.binding.selectMemberContainer.root.gone()
        }
    }
}
