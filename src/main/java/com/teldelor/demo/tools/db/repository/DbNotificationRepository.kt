/*
 * Writes what a push message carries into Room: the notification row, a meeting with its host and
 * guest links, or an account. It also reads notifications back, by numeric id or by uuid.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.pojo.UserMeetingPojo

/**
 * What a push message stores: the notification itself and the meeting or account it carries.
 */
class DbNotificationRepository(val db: AppDatabase) {

    fun notificationById(id: Int): UserNotificationEntity? = db.userNotificationDAO().get(id)

    fun notificationByUUID(uuid: String): UserNotificationEntity? = db.userNotificationDAO().get(uuid)

    /**
     * The row stored is whatever UserNotificationEntity.checkUpdateInfo returns for the entity,
     * which need not be the entity as passed.
     */
    fun insert(entity: UserNotificationEntity) = db.userNotificationDAO().insert(UserNotificationEntity.checkUpdateInfo(entity))

    /** The meeting with its hosts and guests, as the user-data feed stores one. */
    fun addMeeting(pojo: UserMeetingPojo) = db.runInTransaction {
        val meeting = UserMeetingEntity(pojo)
        // Old links are dropped before the new ones are written, so hosts [3, 4] leave exactly the
        // rows (id, 3) and (id, 4). A null list leaves that side with no links.
        db.userMeetingDAO().deleteHostRelationByMeeting(meeting.id)
        db.userMeetingDAO().deleteGuestRelationByMeeting(meeting.id)
        db.userMeetingDAO().insert(meeting)
        pojo.hosts?.let { hosts -> db.userMeetingHostRelationDAO().insert(hosts.map { UserMeetingHostRelationEntity(meeting.id, it) }) }
        pojo.guests?.let { guests -> db.userMeetingGuestRelationDAO().insert(guests.map { UserMeetingGuestRelationEntity(meeting.id, it) }) }
    }

    fun addAccount(entity: AccountEntity) = db.accountDao().insert(entity)
}
