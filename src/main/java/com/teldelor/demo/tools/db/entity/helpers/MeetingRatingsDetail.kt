/*
 * Reads a meeting through Room with its hosts and guests, both loaded via the host and guest
 * junction tables, and the ratings stored for it. Every favourite and analytics member forwards to
 * a MeetingDbModel built from the meeting and its two sides. It therefore answers exactly as a
 * meeting does in the schedule.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate

/**
 * A meeting with its two sides and the ratings given for it, as the ratings list and the rating
 * screens read it. As a list item it behaves as the meeting itself.
 */
data class MeetingRatingsDetail(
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
    @Relation(parentColumn = "id", entityColumn = "meeting")
    val ratings: List<UserMeetingRatingEntity> = emptyList(),
) : FavoriteInterface {

    /**
     * Builds a new MeetingDbModel on every access, leaving table, check-ins and media empty. Each
     * forwarded getter pays for that construction, including the search for the main host and
     * guest.
     */
    private val details: MeetingDbModel get() = MeetingDbModel(meeting, hosts, guests)

    /**
     * Read directly from the meeting; it equals details.id.
     */
    override val id: Long get() = meeting.id
    /**
     * Always false, as for any MeetingDbModel.
     */
    override val progressUpdate: Boolean get() = details.progressUpdate
    /**
     * Always true: a meeting stays in the schedule until it is cancelled.
     */
    override val isFavorite: Boolean get() = details.isFavorite
    override val exhibitorId: Long? get() = details.exhibitorId
    /**
     * The meeting's analytics data: type Meeting and the meeting id, for example "15" for meeting
     * 15.
     */
    override val analyticDescriptionData get() = details.analyticDescriptionData
    override val analyticObjectType get() = details.analyticObjectType
    override val analyticElementObjectTypes get() = details.analyticElementObjectTypes
    override val analyticsAdditionalId get() = details.analyticsAdditionalId
    override val analyticsAdditionalObjectTypes get() = details.analyticsAdditionalObjectTypes

    /**
     * Calls onChanged(true, false, null) at once; the repository and addToConnection are not used.
     */
    override fun changeFavorite(
        addToConnection: Boolean,
        repository: RepositoryUpdate?,
        onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit
    ) = details.changeFavorite(addToConnection, repository, onChanged)

    /**
     * Does nothing; there is no favourite row to update for a meeting.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) =
        details.updateDBFavouriteState(repository, favorite, progress)

    /**
     * A new or changed rating, host or guest makes two items differ.
     */
    override fun equalData(other: FavoriteInterface?): Boolean = other is MeetingRatingsDetail && other == this

    /**
     * Succeeds at once without any request.
     */
    override suspend fun favoriteChangeRequest() = details.favoriteChangeRequest()
}
