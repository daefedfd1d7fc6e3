/*
 * Turns session rows into list items. Each row's image settings and schedule action state are
 * refreshed in place from the account and user kinds. The row is then wrapped with the colors and
 * a shared favorite permission. The result keeps input order and length, so an empty list gives an
 * empty list.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged

internal fun RecommendationsViewModel.recommendSessions(
    config: PagedAppConfig?,
    list: List<SessionPaged>,
    imageBucket: String,
    showPlaceholder: Boolean,
    account: AccountEntity?,
    userKinds: List<String>,
    colors: ColorsConfig,
): List<PagedPresentModel.Content<SessionPaged>> {
    // Favorites need both the config flag and a signed-in user, and a null config counts as
    // disabled.
    val enableConnection = (config?.enableConnection ?: false) && appDelegate.user != null
    return list.map { dataModel ->
        dataModel.updateImageInfo(
            imageBucket,
            showPlaceholder,
        )
        val exhibitorRole: ExhibitorRole? = account?.exhibitorRole
        dataModel.updateScheduleActionState(
            account = account?.id,
            category = account?.category,
            kinds = userKinds,
            exhibitorRole = exhibitorRole,
        )
        PagedPresentModel.Content(
            item = dataModel,
            favoritePermission = enableConnection,
            colors = colors,
        )
    }
}
