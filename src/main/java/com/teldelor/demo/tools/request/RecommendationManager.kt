package com.teldelor.demo.tools.request

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Keeps the stored recommendations of the user up to date from `api/account/recommendations`.
 * A kind whose list is on screen has its updates switched off, so the shown list does not change
 * under the user; its stored ids stay as they are until updates are on again.
 */
class RecommendationManager(
    private val db: AppDatabase,
    private val api: ApiServiceRepository,
) {
    enum class Kind {
        Exhibitor,
        Speaker,
        Product,
        Session,
        Visitor,
        News,
    }

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val disabledKinds = HashSet<Kind>()

    fun setEnableUpdate(enable: Boolean, kind: Kind) {
        synchronized(disabledKinds) {
            if (enable) disabledKinds.remove(kind) else disabledKinds.add(kind)
        }
    }

    private fun isEnabled(kind: Kind) = synchronized(disabledKinds) { kind !in disabledKinds }

    /**
     * Fetches the recommendations and replaces the stored ids of each kind whose updates are on.
     * A failed request leaves everything as it is.
     */
    fun requestUpdateData(): Job = scope.launch {
        val response = api.recommendations()
        if (response.status != Resource.Status.Success) return@launch
        val data = response.data ?: return@launch
        db.recomDao().updateAll(
            exhibitorIds = data.exhibitors?.takeIf { isEnabled(Kind.Exhibitor) },
            speakerIds = data.speakers?.takeIf { isEnabled(Kind.Speaker) },
            productIds = data.products?.takeIf { isEnabled(Kind.Product) },
            sessionIds = data.sessions?.takeIf { isEnabled(Kind.Session) },
            visitorIds = data.visitor?.takeIf { isEnabled(Kind.Visitor) },
            newsIds = data.news?.takeIf { isEnabled(Kind.News) },
        )
    }

    /**
     * Stops the requests under way; the manager can still be used afterwards.
     */
    fun cancel() {
        job.cancelChildren()
    }
}
