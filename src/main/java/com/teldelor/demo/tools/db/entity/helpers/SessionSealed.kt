/*
 * Adds session fields to FavoriteInterface: a title, zoned start and end times, an online flag,
 * and an optional category and media file.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import java.time.ZonedDateTime

@Keep
interface SessionSealed : FavoriteInterface {
    val title: String
    val start: ZonedDateTime
    val end: ZonedDateTime
    val isOnline: Boolean
    val category: SessionCategoryEntity?
    val mediaInfoFile: UserMeetingMediaEntity?
}
