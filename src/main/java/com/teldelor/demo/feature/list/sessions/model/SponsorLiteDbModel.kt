package com.teldelor.demo.feature.list.sessions.model

import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * A sponsor of a session or an exhibitor event as the rows show it: its logo, and the exhibitor
 * account whose profile a tap opens (none when the sponsor has no account).
 */
data class SponsorLiteDbModel(
    @Embedded val sponsor: SponsorEntity,
    val account: AccountLiteDbModel? = null,
) : Imaginable {
    override var imageBucket: String = ""
    override val photoSuffix: String get() = sponsor.image.orEmpty()
    override var showPlaceholder: Boolean = false
    override val initials: String? get() = sponsor.name?.take(1)
    override val exhibitorId: Long? get() = account?.exhibitorId
    override val isPerson: Boolean get() = false
    override val isSpeaker: Boolean get() = false
    override val isModerator: Boolean get() = false
}
