/*
 * Wraps each session in a FilterItemWrapper. Every wrapper gets the same colorLastTime,
 * placeholder flag and interaction settings, each read once before mapping.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun SessionsViewModel.mapItemsList(
    list: List<SessionSealed>,
): List<FilterItemWrapper<SessionSealed>> {
    val userAccount = userAccount
    // Placeholders are shown when the config is null.
    val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
    val colorLastTime = colorLastTime
    return list.map {
        FilterItemWrapper(
            it,
            colorLastTime = colorLastTime,
            showPlaceholder = showPlaceholders,
            enableInteraction = InteractionContainer(userAccount != null, false, false)
        )
    }
}
