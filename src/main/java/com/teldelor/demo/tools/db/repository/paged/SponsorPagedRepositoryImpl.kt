/*
 * Pages and counts sponsors from the sponsor table, left joined to their exhibitor, and can limit
 * them to one session, one exhibitor event, or both. createSQL builds the shared query.
 * generateSQL orders it by id for the paging source, while the count methods wrap it in a COUNT
 * subquery. The built paging query is cached and rebuilt under a lock whenever the config passed
 * in changes.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.SqlBuilder
import com.teldelor.demo.tools.db.entity.helpers.paged.SponsorPagedDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class SponsorPagedRepositoryImpl(
    private val db: AppDatabase,
    private val userId: Long?,
    private val session: Long?,
    private val exhibitorEvent: Long? = null,
): SponsorPagedRepository {
    /**
     * Holds the config from the last sponsorsSource call. A different config triggers a rebuild of
     * sqlQuery.
     */
    private var queryParameters: PagedAppConfig? = null
    private var sqlQuery: SimpleSQLiteQuery? = null
    private val lock: Any = Any()

    companion object {
        private const val sponsorTable = "s"
        private const val exhibitorTable = "e"

        // The sponsor and exhibitor logos are aliased logo and logo_exh, so the two columns stay
        // apart in the result rows.
        private val select: String by lazy {
            listOf(
                "$sponsorTable.id" to "id",
                "$sponsorTable.title" to "title",
                "$sponsorTable.website" to "web",
                "$sponsorTable.logo" to "logo",
                "$exhibitorTable.account" to "account",
                "$exhibitorTable.id" to "exhibitor",
                "$exhibitorTable.city" to "city",
                "$exhibitorTable.country" to "country",
                "$exhibitorTable.stand_title" to "stand_title",
                "$exhibitorTable.hall_title" to "hall_title",
                "$exhibitorTable.is_new" to "isNew",
                "$exhibitorTable.logo" to "logo_exh",
            ).joinToString { (column, alias) ->
                "$column AS $alias"
            }
        }
    }

    /**
     * Returns a fresh PagingSource on each call over the cached query. The SQL is built from the
     * constructor values, and config only decides when it is rebuilt.
     */
    override fun sponsorsSource(config: PagedAppConfig): PagingSource<Int, SponsorPagedDataModel> {
        if (queryParameters != config) {
            synchronized(lock) {
                queryParameters = config
                sqlQuery = generateSQL()
            }
        }
        return db.pagedDAO().sponsors(sqlQuery!!)
    }

    /**
     * Ordering uses the id alias from the select list, which is the sponsor id.
     */
    private fun generateSQL(): SimpleSQLiteQuery {
        val builder = createSQL()
        builder.addOrder("id")
        return builder.build()
    }

    /**
     * With a session, an inner join keeps only the sponsors linked to it. An exhibitor event does
     * the same through its own relation table, so with both set a sponsor must be linked to both.
     * Grouping by sponsor id collapses duplicate rows from the joins.
     */
    private fun createSQL(): SqlBuilder {
        val builder = SqlBuilder("sponsor $sponsorTable")
            .addSelectParameters(select)
            .addLeftJoinRelation("exhibitor $exhibitorTable", "${exhibitorTable}.id=$sponsorTable.exhibitor")

        session?.let {
            builder.addJoinRelation(
                "relation_sponsor_session rss",
                "rss" + ".sponsor=" + sponsorTable + ".id",
            )
            builder.addAndCondition("rss.session=?")
            builder.addArguments(it)
        }
        exhibitorEvent?.let {
            builder.addJoinRelation(
                "relation_exhibitorevent_sponsor rses",
                "rses" + ".sponsor=" + sponsorTable + ".id",
            )
            builder.addAndCondition("rses.session=?")
            builder.addArguments(it)
        }
        builder.addGroup("$sponsorTable.id")
        return builder
    }

    /**
     * Counts the rows the paging source would show, on the IO dispatcher.
     */
    override suspend fun countByFilters(
        filters: Map<Int, Set<FilterModel>>?,
        search: String?,
        parameters: PagingSourceParameters?,
    ): Int = withContext(Dispatchers.IO) {
        val builder = createSQL()
        val sql = "SELECT COUNT(*) FROM (${builder.toString()})"
        db.pagedDAO().count(
            SimpleSQLiteQuery(sql, builder.arguments.toTypedArray())
        )
    }

    /**
     * Gives the same count as a Flow, where distinctUntilChanged skips repeated equal values.
     */
    override fun countFlow(parameters: PagingSourceParameters?): Flow<Int> {
        val builder = createSQL()
        val sql = "SELECT COUNT(*) FROM (${builder.toString()})"
        return db.pagedDAO().countSponsorFlow(
            SimpleSQLiteQuery(sql, builder.arguments.toTypedArray())
        ).distinctUntilChanged()
    }
}
