/*
 * Stores a meeting rating locally: the rating row is inserted first, then one field row per
 * fromDataMap entry, each tied to the request's meeting and account, with the value saved as a
 * string.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import com.teldelor.demo.tools.request.frontapi.MeetingRateRequestModel

class SaveMeetingRateInsert(private val update: RepositoryUpdate, private val rating: UserMeetingRatingEntity, private val data: MeetingRateRequestModel) {

    fun run() {
        update.db.userMeetingRatingDAO().insert(rating)
        // A null or empty map skips the field insert, so only the rating row is written.
        if (!data.fromDataMap.isNullOrEmpty()) {
            val fields = mutableListOf<UserMeetingRatingFieldEntity>()
            fields.addAll(data.fromDataMap!!.map { entry ->
                UserMeetingRatingFieldEntity(data.meeting, data.account, entry.key, entry.value.toString())
            })
            update.db.userMeetingRatingFieldDAO().insert(fields)
        }
    }

}
