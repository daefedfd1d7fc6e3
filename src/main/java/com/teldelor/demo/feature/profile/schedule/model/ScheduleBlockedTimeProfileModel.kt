/*
 * Wraps a blocked-time entity with its member accounts and optional creator, and computes display
 * values once, at construction: the id, the time range, the favorite state, the stands and the
 * tags. Parceling writes the entity first, then a member count and each member, then a 0/1 flag
 * and the creator if present. createFromParcel reads them back in that same order, and the derived
 * values are recomputed rather than stored.
 */
package com.teldelor.demo.feature.profile.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.models.session.SessionTimeContainer
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.paged.StandHallPresenter
import com.teldelor.demo.tools.db.entity.helpers.paged.TagPresenter
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeEntity
import java.util.Locale
import com.teldelor.demo.feature.list.sessions.model.CREATOR
import com.teldelor.demo.tools.db.entity.user.CREATOR
import kotlinx.parcelize.parcelableCreator

data class ScheduleBlockedTimeProfileModel(
    val entity: UserBlockedTimeEntity,
    val members: List<AccountLiteDbModel>,
    val createdByAccount: Account?,
) : Parcelable {
    val id = entity.id
    /**
     * Throws if start or end is null, including while unparceling.
     */
    val timeContainer = SessionTimeContainer(entity.start!!, entity.end!!, true)
    /**
     * Each flag depends only on whether the creator's field is non-null, not on its value.
     */
    val favoriteState = FavoriteState(
        isFavorite = createdByAccount?.favorite != null,
        inProgress = createdByAccount?.progress != null,
    )
    // Stands of the creator; falls back to the exhibitor's stand and hall titles
    val stands: List<StandHallPresenter> = createdByAccount?.stands
        ?.takeIf {
            // An empty stand list counts as missing, so the exhibitor fallback applies.
            it.isNotEmpty()
        }
        ?.map {
            StandHallPresenter(
                it.stand.id,
                it.stand.title,
                it.hall?.id ?: -1L,
                it.hall?.title
            )
        }
        ?.sortedWith(StandHallPresenter.comparator)
        ?: createdByAccount?.exhibitor?.exhibitor?.let { exhibitor ->
            if (exhibitor.standTitle == null && exhibitor.hallTitle == null) {
                // With neither title set, the result falls through to an empty list.
                null
            } else {
                listOf(
                    StandHallPresenter(
                        standId = -1L,
                        standTitle = exhibitor.standTitle,
                        hallId = -1L,
                        hallTitle = exhibitor.hallTitle,
                    )
                )
            }
        }
        ?: emptyList()

    /**
     * Sorting on the uppercased name ignores case, and tags with null names sort first.
     */
    val tags: List<TagPresenter> = createdByAccount?.exhibitor?.tags
        ?.sortedBy { it.name?.uppercase(Locale.ROOT) }
        ?.map { TagPresenter(it.name, null) }
        ?: listOf()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        entity.writeToParcel(out, flags)
        // The count comes before the items so the reader can presize its list and loop.
        out.writeInt(members.size)
        for (item in members) item.writeToParcel(out, flags)
        // This presence flag must match the check in createFromParcel.
        if (createdByAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            createdByAccount.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ScheduleBlockedTimeProfileModel> {
        override fun createFromParcel(parcel: Parcel): ScheduleBlockedTimeProfileModel {
            val entity = UserBlockedTimeEntity.CREATOR.createFromParcel(parcel)
            val members = parcel.readInt().let { count -> ArrayList<AccountLiteDbModel>(count).apply {
                for (index in 0 until count) {
                    this.add(AccountLiteDbModel.CREATOR.createFromParcel(parcel))
                }
            } }
            val createdBy = if (parcel.readInt() == 0) null else parcelableCreator<Account>().createFromParcel(parcel)
            return ScheduleBlockedTimeProfileModel(entity, members, createdBy)
        }

        override fun newArray(size: Int) = arrayOfNulls<ScheduleBlockedTimeProfileModel>(size)

    }
}
