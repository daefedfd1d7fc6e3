package com.teldelor.demo.tools.db.entity.user

import com.teldelor.demo.notification.model.PushNotificationModel
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import com.teldelor.demo.tools.db.pojo.UserNotificationPojo

@Keep
@Entity(tableName = UserNotificationEntity.TableName)
data class UserNotificationEntity(
    @PrimaryKey val id: Int,
    val uuid: String? = null,
    val title: String? = null,
    val message: String? = null,
    val actionType: String? = null,
    val receiver: Long? = null,
    val sender: Long? = null,
    val created: Long? = null,
    val isRead: Boolean = false,
    /** The id of the meeting, person or session the notification is about, as a push's info carries it. */
    val info: String? = null
) {

    /** The text the notification list shows and searches. */
    val text: String? get() = message

    val time: ZonedDateTime? get() = created?.let { ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) }

    /** A stored notification keeps no link (push messages carry one), so the list reads none. */
    val actionUrl: String? get() = null
    val statListId: Int? get() = null

    @Ignore
    constructor(pojo: UserNotificationPojo) : this(
        pojo.id,
        pojo.uuid,
        pojo.title,
        pojo.message,
        pojo.actionType,
        pojo.receiver,
        pojo.sender,
        pojo.created,
        pojo.isRead,
        pojo.info
    )

    /** A notification that came as a push message; created is set when it is stored. */
    @Ignore
    constructor(model: PushNotificationModel) : this(
        id = model.id,
        uuid = model.uuid,
        title = model.title,
        message = model.body,
        actionType = model.actionType?.toString(),
        receiver = model.receiver,
        info = model.info,
    )

    /**
     * The partial row that marks one notification read or unread.
     */
    @Keep
    data class UserNotificationReadedUpdate(
        val id: Int,
        val isRead: Boolean
    )

    companion object {
        const val TableName = "user_notifications"

        /**
         * The row to store for a notification of the feed: a notification without a creation
         * time gets the time it was received.
         */
        fun checkUpdateInfo(entity: UserNotificationEntity): UserNotificationEntity =
            if (entity.created == null) entity.copy(created = System.currentTimeMillis() / 1000) else entity
    }
}
