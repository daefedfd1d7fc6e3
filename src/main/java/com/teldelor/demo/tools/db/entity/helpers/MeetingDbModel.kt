package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * A meeting of the user with its two sides (hosts and guests, the main host and guest among them),
 * its table, who has checked in and the file attached to it. It stands in the schedule beside the
 * favourite sessions and is the object of the meeting profile.
 */
@Parcelize
data class MeetingDbModel(
    @Embedded val meeting: UserMeetingEntity,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(UserMeetingHostRelationEntity::class, parentColumn = "meeting", entityColumn = "account")
    )
    val hosts: List<Account> = emptyList(),
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(UserMeetingGuestRelationEntity::class, parentColumn = "meeting", entityColumn = "account")
    )
    val guests: List<Account> = emptyList(),
    @Relation(entity = MeetingTableEntity::class, parentColumn = "table", entityColumn = "id")
    val table: MeetingTableDBModel? = null,
    @Relation(parentColumn = "id", entityColumn = "meeting")
    val checkin: List<UserMeetingCheckinRelationEntity> = emptyList(),
    @Relation(parentColumn = "id", entityColumn = "id")
    val mediaInfo: List<UserMeetingMediaEntity> = emptyList(),
) : SessionSealed, Parcelable {

    /** The main host: the account the meeting names as host, else the first of the hosts. */
    @IgnoredOnParcel @Ignore val host: Account? = hosts.firstOrNull { it.id == meeting.host } ?: hosts.firstOrNull()

    /** The main guest: the account the meeting names as guest, else the first of the guests. */
    @IgnoredOnParcel @Ignore val guest: Account? = guests.firstOrNull { it.id == meeting.guest } ?: guests.firstOrNull()

    /** The user is on the host's side of the meeting. */
    val isMainSideFromHost: Boolean
        get() {
            val userId = AppDelegate.instance.userId
            return meeting.host == userId || hosts.any { it.id == userId }
        }

    /** The main person of the other side. */
    val correspondent: Account? get() = if (isMainSideFromHost) guest else host

    override val id: Long get() = meeting.id
    override val title: String get() = meeting.subject.orEmpty()
    override val start: ZonedDateTime get() = meeting.start ?: ZonedDateTime.now()
    override val end: ZonedDateTime get() = meeting.end ?: start.plusMinutes((meeting.duration ?: 0).toLong())
    override val isOnline: Boolean get() = meeting.location == "online"
    override val category: SessionCategoryEntity? get() = null
    override val mediaInfoFile: UserMeetingMediaEntity? get() = mediaInfo.firstOrNull()

    // A meeting is in the user's schedule while it exists; it is cancelled, not unfavoured.
    override val isFavorite: Boolean get() = true
    override val progressUpdate: Boolean get() = false
    override val exhibitorId: Long? get() = null

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Meeting
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null
    override val analyticDescriptionData: AnalyticOperableData
        get() = AnalyticOperableData(analyticObjectType, id.toString(), analyticElementObjectTypes)

    override fun changeFavorite(
        addToConnection: Boolean,
        repository: RepositoryUpdate?,
        onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit
    ) = onChanged(isFavorite, false, null)

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) = Unit

    override fun equalData(other: FavoriteInterface?): Boolean = other is MeetingDbModel && other == this

    override suspend fun favoriteChangeRequest(): Resource<Unit> = Resource.success(Unit)
}
