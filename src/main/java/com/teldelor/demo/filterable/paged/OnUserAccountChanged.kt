/*
 * Reacts to a change of user account by rebuilding whichever lists are ready, flagging the main
 * list rebuild as an account change.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.onUserAccountChanged(userAccountSignature: UserAccount?) where T : Any {
    // An equal account, including null to null, is ignored.
    if (userAccount != userAccountSignature) {
        userAccount = userAccountSignature

        if (listReady) {
            prepareData(updateUserAccountId = true) // >>> !!! !! ! ! START prepareData
        }

        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true) // >>> !!! !! ! ! START prepareRecommendationList
        }
    }
}
