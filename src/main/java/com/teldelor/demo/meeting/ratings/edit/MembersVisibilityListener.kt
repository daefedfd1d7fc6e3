/*
 * Hides the member selection container when the member list is null or empty; nothing here shows
 * it again.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.gone

class MembersVisibilityListener(private val activity: MeetingRatingActivity): Function1<List<Account>?, Unit> {
    override fun invoke(members: List<Account>?) {
        if(members.isNullOrEmpty()){
            activity.binding.selectMemberContainer.root.gone()
        }
    }
}
