/*
 * Holds one exhibitor event for a session list. It carries the fields shared with
 * SessionPayloadCommon, adds the exhibitor's title, location, logo and contact accounts, and
 * leaves the price as null.
 */
package com.teldelor.demo.feature.list.sessions.model

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * All nineteen constructor values take part in the data class equals and copy, so a change in any
 * single field, the exhibitor ones included, makes two payloads unequal.
 */
data class ExhibitorEventPayload(
    override val scheduleState: ScheduleActionState?,
    override val accessRestriction: Boolean?,
    override val favoriteState: FavoriteState?,
    override val speakers: List<AccountLiteDbModel>?,
    override val moderators: List<AccountLiteDbModel>?,
    override val sponsors: List<SponsorLiteDbModel>?,
    override val timeContainer: SessionTimeContainer?,
    override val title: CharSequence?,
    override val description: String?,
    override val trackConfig: TrackConfig?,
    override val trackColor: Int?,
    override val typeText: String?,
    override val location: SessionLocationContainer?,
    override val imageContainer: Imaginable?,
    val exhibitorTitle: CharSequence?,
    val exhibitorLocation: CharSequence?,
    val exhibitorLogoContainer: Imaginable?,
    val contacts: List<AccountLiteDbModel>?,
    override val tags: List<TagSessionEntity>?
) : SessionPayloadCommon() {
    /**
     * The price is declared in the class body and not in the constructor, so equals, hashCode and
     * copy ignore it, and it is always null.
     */
    override val price: Double? = null
}
