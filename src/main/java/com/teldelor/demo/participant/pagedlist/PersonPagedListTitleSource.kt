/*
 * Pages account rows from the repository using cursor keys built from rows. Each load builds or
 * reuses SQL for the current query and runs it on the IO dispatcher with the key's hash and the
 * search text. The first and last rows then become the previous and next keys. The query is cached
 * across keyed loads and dropped after a keyless one, and any exception becomes LoadResult.Error.
 */
package com.teldelor.demo.participant.pagedlist

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.repository.PagedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonPagedListTitleSource(
    val repository: PagedRepository,
    private val userId: Long?,
    private val config: Config?,
    private val excludedList: List<Long>,
    private val orderAscending: Boolean,
    val searchText: String?,
    private val filters: Map<Int, MutableSet<FilterModel>>
) : PagingSource<PageSourceKey, AccountPagedModel>() {
    /**
     * SQL text and arguments from accountsPagedSource, set together and reused by later loads
     * until a keyless load clears them.
     */
    private var sqlCodeCache: String? = null
    private var sqlArguments: List<Any>? = null

    companion object {
        private val TAG = PersonPagedListTitleSource::class.java.simpleName
    }

    override suspend fun load(params: LoadParams<PageSourceKey>): LoadResult<PageSourceKey, AccountPagedModel> {
        try {
            val page = params.key
            Log.d(TAG,"load# page: $page")
            // GDPR flag from the app-wide config, treated as false when that config is missing.
            val enableGDPR = AppDelegate.instance.config?.isEnableGDPR ?: false
            // The built query depends on whether a key exists and on loadSize, so the SQL cached
            // by the first keyed load serves all later keyed loads unchanged.
            if (sqlCodeCache == null || sqlArguments == null) {
                val (code, arguments) = repository.accountsPagedSource(
                    config ?: Config(),
                    excludedList,
                    userId,
                    pageKey = page != null,
                    limit = params.loadSize,
                    orderAscending = orderAscending,
                    search = !searchText.isNullOrEmpty(),
                    isEnabledGDPR = enableGDPR,
                    filters = filters
                )
                sqlCodeCache = code
                sqlArguments = arguments
            }
            val data = withContext(Dispatchers.IO) {
                repository.accountsPaged(
                    sql = sqlCodeCache!!,
                    arguments = sqlArguments!!,
                    page?.hashKey.orEmpty(),
                    searchText.orEmpty()
                )
            }
            Log.d(TAG,"load# entities: ${data.size}")
            // A keyless load built SQL with pageKey false; clearing the cache makes the next keyed
            // load rebuild it with pageKey true.
            if (page == null) {
                sqlCodeCache = null
                sqlArguments = null
            }
            val prepend = data.firstOrNull()?.let {
                PageSourceKey(
                    nextName = it.account.firstName,
                    nextLastName = it.account.lastName,
                    id = it.account.id,
                    hashKey = it.hashCode
                )
            }
            val append = data.lastOrNull()?.let {
                PageSourceKey(
                    nextName = it.account.firstName,
                    nextLastName = it.account.lastName,
                    id = it.account.id,
                    hashKey = it.hashCode
                )
            }
            // The initial page has no previous key; later pages use their first row as the prepend
            // cursor.
            val prevKey = if (params.key == null) null else prepend
            Log.d(TAG,"load# prevKey: $prevKey")
            // Paging ends when a page is empty or when its last row gives a key equal to the one
            // requested, so the same page is never requested again.
            val nextKey = if (data.isEmpty() || append == page) null else append
            Log.d(TAG,"load# nextKey: $nextKey")
            return LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (e: Exception) {
            Log.e(TAG, "load# entities", e)
            return LoadResult.Error(e)
        }
    }

    /**
     * Refreshes from the page nearest the anchor, preferring its prevKey and falling back to
     * nextKey when that page has none. Without an anchor it returns null, so the refresh starts
     * from the beginning.
     */
    override fun getRefreshKey(state: PagingState<PageSourceKey, AccountPagedModel>): PageSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            Log.d(TAG, "getRefreshKey# anchorPosition: $anchorPosition")
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey ?: anchorPage?.nextKey
        }
    }
}
