/*
 * Declares the sealed base for session payloads: sixteen abstract, nullable, read-only properties
 * and no stored state, supplied here by SessionPagedPayload's constructor properties.
 */
package com.teldelor.demo.feature.list.sessions.model

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * Because the class is sealed, its subclasses can only be declared in this package and module,
 * which lets a when over this type be exhaustive.
 */
sealed class SessionPayloadCommon {
    /**
     * Every property is nullable, so readers must handle null for each field.
     */
    abstract val scheduleState: ScheduleActionState?
    abstract val accessRestriction: Boolean?
    abstract val favoriteState: FavoriteState?
    abstract val speakers: List<AccountLiteDbModel>?
    abstract val moderators: List<AccountLiteDbModel>?
    abstract val sponsors: List<SponsorLiteDbModel>?
    abstract val timeContainer: SessionTimeContainer?
    abstract val title: CharSequence?
    abstract val description: String?
    abstract val trackConfig: TrackConfig?
    abstract val trackColor: Int?
    abstract val location: SessionLocationContainer?
    abstract val price: Double?
    abstract val typeText: String?
    abstract val imageContainer: Imaginable?
    abstract val tags: List<TagSessionEntity>?
}
