package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.request.networking.response.CheckinResponse

/** Insert checkin response (fact - a user is in the location)
 **/
fun RepositoryUpdate.insertMeetingCheckin(id: Long, resp: CheckinResponse) {
    // Stores success as a Long next to the given id.
    db.userMeetingCheckinDAO().insert(
        UserMeetingCheckinRelationEntity(id, resp.success!!.toLong())
    )
}
