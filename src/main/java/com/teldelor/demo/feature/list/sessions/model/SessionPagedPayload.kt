/*
 * Holds one session's display data as a data class. Its sixteen nullable constructor properties
 * implement every abstract property of SessionPayloadCommon, so code that reads through that base
 * type gets these values.
 */
package com.teldelor.demo.feature.list.sessions.model

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * The generated equals and hashCode compare all sixteen fields, including trackConfig. Because
 * trackConfig's trackVisibility is a var that can change after construction, changing it also
 * changes this payload's equality and hash.
 */
data class SessionPagedPayload(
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
    override val location: SessionLocationContainer?,
    override val price: Double?,
    override val typeText: String?,
    override val imageContainer: Imaginable?,
    override val tags: List<TagSessionEntity>?
) : SessionPayloadCommon()
