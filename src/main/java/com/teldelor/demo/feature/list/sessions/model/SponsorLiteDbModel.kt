package com.teldelor.demo.feature.list.sessions.model

import androidx.room.Embedded
import androidx.room.Ignore
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * A sponsor of a session or an exhibitor event as the rows show it: its logo, and the exhibitor
 * account whose profile a tap opens (none when the sponsor has no account).
 */
data class SponsorLiteDbModel @JvmOverloads constructor(
    @Embedded val sponsor: SponsorEntity,
    // No column links a sponsor to an account, so Room leaves it unset.
    @Ignore val account: AccountLiteDbModel? = null,
) : Imaginable {
    @Ignore
    override var imageBucket: String = ""
    override val photoSuffix: String get() = sponsor.image.orEmpty()
    @Ignore
    override var showPlaceholder: Boolean = false
    override val initials: String? get() = sponsor.name?.take(1)
    override val exhibitorId: Long? get() = account?.exhibitorId
    override val isPerson: Boolean get() = false
    override val isSpeaker: Boolean get() = false
    override val isModerator: Boolean get() = false
}
