/*
 * Defines the contract for session rows in paged lists. It adds session flags and update hooks to
 * the identity, content, payload and favorite-analytics contracts, and implementations call the
 * hooks after loading to fill in their display state.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import androidx.annotation.StringRes
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.ExhibitorRole

interface SessionPaged: EqualsInterface, FavouriteAnalyticInterface {
    val id: Long
    val title: String?
    val isPaid: Boolean
    val isFavorite: Boolean
    /**
     * The getter is annotated as a string resource, so implementations return a resource id rather
     * than text.
     */
    @get:StringRes
    val accessRestrictionMessage: Int?
    val isOnDemand: Boolean
    fun updateImageInfo(imageBucket: String, isWatermark: Boolean)
    fun updatePermissions(
        permissions: List<PermissionItem>?,
        excluded: List<Long>,
        visible: Boolean
    )
    fun updateScheduleActionState(
        account: Long?,
        category: Long?,
        kinds: List<String>?,
        exhibitorRole: ExhibitorRole?
    )
    fun updateSearch(search: String?, colors: ColorsConfig, shortArgs: Boolean)
}
