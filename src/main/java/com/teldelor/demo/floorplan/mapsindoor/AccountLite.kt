package com.teldelor.demo.floorplan.mapsindoor

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.interfaces.Imaginable
import kotlinx.parcelize.Parcelize

/**
 * An exhibitor at a stand, as the floor plan lists it: the exhibitor row with its company name and logo.
 */
@Parcelize
data class AccountLite(
    @Embedded val exhibitor: Exhibitor
) : StandInfoInterface {

    @Parcelize
    data class Exhibitor(
        val id: Long,
        /** The exhibitor's own account, whose profile a tap opens. */
        val account: Long? = null,
        @ColumnInfo(name = "name") val company: String? = null,
        val logo: String? = null,
        @ColumnInfo(name = "parent_exhibitor") val parentExhibitor: Long? = null,
    ) : Imaginable, Parcelable {
        override val imageBucket: String get() = AppDelegate.instance.event?.imageBucket.orEmpty()
        override val photoSuffix: String get() = logo.orEmpty()
        override val showPlaceholder: Boolean get() = AppDelegate.instance.config?.showImagePlaceholders ?: true
        override val initials: String? get() = company
        override val exhibitorId: Long? get() = id
        override val isPerson: Boolean get() = false
        override val isSpeaker: Boolean get() = false
        override val isModerator: Boolean get() = false
    }
}
