/*
 * Fills the exhibitor views and shows image placeholders as the app config says, or shows them
 * when no config is loaded.
 */
package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.Account

fun ExhibitorProfileActivity.fillExhibitorViewsWithPlaceholders(exhibitor: Account?) {
    val config = AppDelegate.getInstance().config
    val shouldShowPlaceholderIfNoImage = config?.showImagePlaceholders ?: true
    fillExhibitorViews(exhibitor, shouldShowPlaceholderIfNoImage)
}
