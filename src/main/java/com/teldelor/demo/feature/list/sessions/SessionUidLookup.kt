/*
 * Looks up the session whose uid matches the deep link in the view model's repository, and yields
 * null when no repository is set.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.CoroutineScope

class SessionUidLookup (
    private val viewModel: SessionsPagedViewModel,
    private val deepLink: DeepLinkHybrid,
) : suspend (CoroutineScope) -> SessionDbModel? {
    override suspend fun invoke(scope: CoroutineScope): SessionDbModel? = viewModel.repository?.sessionByUId(deepLink.uid)
}
