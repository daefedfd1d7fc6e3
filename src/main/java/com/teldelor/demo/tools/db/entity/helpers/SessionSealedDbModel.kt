/*
 * Sets out the full contract for database-backed sessions by joining Parcelable, Imaginable and
 * SessionSealed with fields for relations, pricing, access, roles and action state. Besides these
 * read-only fields, it declares basketChange, which reports through a callback with a nullable
 * error string, and three update functions, two of which take a nullable user account.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.session.viewmodel.SessionHandleModel
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * Because it is sealed, its direct implementations must be in this module and package, so a when
 * over it can be exhaustive.
 */
sealed interface SessionSealedDbModel: Parcelable, Imaginable, SessionSealed {

    override val id: Long

    override val progressUpdate: Boolean

    val typeSession: SessionTypeEntity?

    val tags: List<TagSessionEntity>
    /**
     * Session's description
     */
    val description: String
    /**
     * Session location
     */
    val location: String

    /**
     * The hall, sector, rating and bought values are nullable, so a session may lack any of them.
     */
    val hall: HallEntity?
    val sector: SectorEntity?
    val rating: UserSessionRatingEntity?
    val bought: UserSessionBoughtEntity?
    /**
     * Price of the session
     */
    val price: Double?
    /**
     * Is purchased/buy session
     */
    val isPaid: Boolean
    /**
     * Show restrictions on session view action.
     */
    val isEnableAccessRestriction: Boolean
    /**
     * Session's language
     */
    val language: String
    /**
     * Specific access restriction error text.
     */
    val accessRestrictionMessage: Int?

    val isInBasket: Boolean
    override val isSpeaker: Boolean
    override val isModerator: Boolean
    override val isFavorite: Boolean

    val isHybrid: Boolean
    val isDisableRemoveSchedule: Boolean
    val isBlockTimeSlot: Boolean
    val isAllowSpeakers: Boolean
    val isAllowModerators: Boolean
    val isAllowSponsors: Boolean
    val isSpeakerOrModerator: Boolean

    val sessionActionState: SessionHandleModel
    val scheduleActionState: ScheduleActionState

    /**
     * Callers must invoke it from a coroutine, because it suspends, and must pass a non-null
     * repository.
     */
    suspend fun basketChange(repository: RepositoryUpdate, call: (error: String?) -> Unit)

    fun updateJoinButtonState()

    /**
     * The caller passes bookingByRegistration in, rather than the model reading it from an
     * account, and userAccount may be null.
     */
    fun updateSessionState(userAccount: UserAccount?, bookingByRegistration: Boolean)

    fun updateScheduleActionState(userAccount: UserAccount?)
}
