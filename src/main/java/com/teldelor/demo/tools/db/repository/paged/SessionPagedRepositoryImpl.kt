package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup.Sessions.SessionsSortType
import com.teldelor.demo.feature.list.sessions.SessionListPresentType
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.SqlBuilder
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel as S
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Builds the paged session queries: the sessions of a day range with search, filters and sort,
 * the recommended ones, and the start times that make the day strip. With a speaker account only
 * the sessions that account speaks at or moderates are listed. The exhibitor-event lists take the
 * same queries over their own tables (ExhibitoreventPagedRepositoryImpl).
 */
open class SessionPagedRepositoryImpl(
    protected val db: AppDatabase,
    // The user's own state comes from the user tables, which hold only this account's rows.
    accountId: Long?,
    private val speakerAccountId: Long? = null,
) : SessionPagedRepository {

    /**
     * The tables one list reads: the item table and its id column, the user's favourites and
     * progress, and the tag links with their item column.
     */
    protected class Tables(
        val items: String,
        val id: String,
        val favorite: String,
        val progress: String,
        val tagRelation: String,
        val tagItem: String,
    )

    /**
     * The column holding the item's type, for the filters by type (null where none is kept).
     */
    protected open val typeColumn: String? = "$T.type_id"

    /**
     * The column holding the id of the item's online type (null where none is kept); the paged
     * model reads the type by its name.
     */
    protected open val onlineTypeColumn: String? = "$T.online_type"

    protected open val tables = Tables(
        "sessions", "session", "user_session", "user_session_progress",
        "relation_session_tag", "session",
    )

    /**
     * The columns of the item row, aliased as the paged model reads them.
     */
    protected open fun select(): List<String> = commonSelect() + listOf(
        "$T.price AS ${S.priceField}",
        "ub.sessionId AS ${S.inBasketField}",
        "ubt.session AS ${S.isBoughtField}",
        "st.name AS ${S.typeTitleField}",
    )

    protected fun commonSelect(): List<String> = listOf(
        "$T.${tables.id} AS ${S.idField}",
        "$T.start AS ${S.startField}",
        "$T.`end` AS ${S.endField}",
        "$T.title AS ${S.titleField}",
        "$T.description AS ${S.descriptionField}",
        "$T.logo AS ${S.logoField}",
        "$T.isOnline AS ${S.isOnlineField}",
        "$T.isHybrid AS ${S.isHybridField}",
        "uf.id AS ${S.favoriteField}",
        "up.id AS ${S.progressField}",
        "c.name AS ${S.categoryTitleField}",
        "c.color AS ${S.categoryColorField}",
        "sc.name AS ${S.sectorTitleField}",
        "h.name AS ${S.hallTitleField}",
        (onlineTypeColumn?.let { column ->
            "CASE $column " + SessionOnlineType.values().joinToString(" ") { "WHEN ${it.id} THEN '${it.name}'" } + " END"
        } ?: "NULL") + " AS ${S.onlineTypeField}",
    )

    /**
     * The joins of select() and the list's own conditions. No join takes an argument, so the
     * arguments stay in the order of the conditions.
     */
    protected open fun extend(builder: SqlBuilder) {
        builder.addLeftJoinRelation("user_session_basket ub", "ub.sessionId=$T.session")
        builder.addLeftJoinRelation("user_session_bought ubt", "ubt.session=$T.session")
        builder.addLeftJoinRelation("session_types st", "st.id=$T.type_id")
    }

    protected open fun speakerCondition(builder: SqlBuilder, speaker: Long) {
        builder.addAndCondition(
            "exists (SELECT 1 FROM relation_speaker_session rs WHERE rs.session=$T.session AND rs.speaker=?) OR " +
                    "exists (SELECT 1 FROM relation_sessions_moderators rm WHERE rm.session=$T.session AND rm.moderator=?)",
            speaker, speaker
        )
    }

    /**
     * The day range is the pair of epoch seconds; a session is in it when it overlaps it, so a
     * range of one instant gives the sessions running at that instant.
     */
    private fun createSQL(
        select: List<String>,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?,
        diapason: Pair<Long, Long>?,
        presentType: SessionListPresentType? = null,
    ): SqlBuilder {
        val t = tables
        val builder = SqlBuilder("${t.items} $T").addSelectParameters(select)
            .addLeftJoinRelation("${t.favorite} uf", "uf.id=$T.${t.id}")
            .addLeftJoinRelation("${t.progress} up", "up.id=$T.${t.id}")
            .addLeftJoinRelation("session_category c", "c.id=$T.category")
            .addLeftJoinRelation("sectors sc", "sc.id=$T.room")
            .addLeftJoinRelation("halls h", "h.id=sc.hall")
        extend(builder)
        speakerAccountId?.let { speakerCondition(builder, it) }
        // Scheduled sessions only, or on-demand ones only; the other types take both.
        onlineTypeColumn?.let { column ->
            when (presentType) {
                SessionListPresentType.SessionOnly -> builder.addAndCondition("$column IS NULL OR $column!=?", SessionOnlineType.OnDemand.id)
                SessionListPresentType.OnDemandOnly -> builder.addAndCondition("$column=?", SessionOnlineType.OnDemand.id)
                else -> Unit
            }
        }
        diapason?.let {
            builder.addAndCondition("$T.start<=? AND $T.`end`>=?", it.second, it.first)
        }
        filters?.values?.forEach { group -> createFilterCondition(group, builder) }
        builder.searchCondition(listOf("$T.title", "$T.description"), search)
        builder.addGroup("$T.${t.id}")
        return builder
    }

    /**
     * Within a group the filters are alternatives (OR); the groups narrow one another (AND).
     */
    private fun createFilterCondition(group: Set<FilterModel>, builder: SqlBuilder) {
        val t = tables
        val conditions = ArrayList<String>()
        val arguments = ArrayList<Any?>()
        fun add(type: FilterModel.FilterType, condition: (String) -> String) {
            val ids = group.filter { it.groupType == type }.map { it.id }
            if (ids.isNotEmpty()) {
                conditions.add(condition(ids.joinToString(",") { "?" }))
                arguments.addAll(ids)
            }
        }
        add(FilterModel.FilterType.SessionTrack) { "$T.category IN ($it)" }
        add(FilterModel.FilterType.Hall) { "sc.hall IN ($it)" }
        typeColumn?.let { column -> add(FilterModel.FilterType.SessionType) { "$column IN ($it)" } }
        add(FilterModel.FilterType.SessionTag) {
            "exists (SELECT 1 FROM ${t.tagRelation} tr WHERE tr.${t.tagItem}=$T.${t.id} AND tr.tag IN ($it))"
        }
        if (conditions.isNotEmpty()) {
            builder.addAndCondition(conditions.joinToString(" OR "))
            builder.addArguments(arguments)
        }
    }

    private fun order(sortType: SessionsSortType): String = when (sortType) {
        SessionsSortType.StartTime -> "$T.start ASC, $T.`end` ASC, $T.title COLLATE NOCASE ASC"
        SessionsSortType.EndTime -> "$T.`end` ASC, $T.start ASC, $T.title COLLATE NOCASE ASC"
    }

    private fun listQuery(
        search: String?, filters: Map<Int, Set<FilterModel>>?, diapason: Pair<Long, Long>?,
        sortType: SessionsSortType, presentType: SessionListPresentType, recommended: Boolean = false,
    ): SimpleSQLiteQuery {
        val builder = createSQL(select(), search, filters, diapason, presentType)
        if (recommended) {
            builder.addJoinRelation("user_recomendations rc", "rc.id=$T.${tables.id} AND rc.kind='Session'")
        }
        builder.addOrder(order(sortType))
        return builder.build()
    }

    protected open fun pagingSource(query: SimpleSQLiteQuery): PagingSource<Int, SessionPaged> =
        @Suppress("UNCHECKED_CAST")
        (db.pagedDAO().sessions(query) as PagingSource<Int, SessionPaged>)

    protected open fun recommendSource(query: SimpleSQLiteQuery): PagingSource<Int, SessionPaged> =
        @Suppress("UNCHECKED_CAST")
        (db.pagedDAO().sessionsRecommend(query) as PagingSource<Int, SessionPaged>)

    protected open fun recommendFlow(query: SimpleSQLiteQuery): Flow<List<SessionPaged>> =
        db.pagedDAO().sessionsRecommendFlow(query)

    protected open fun days(query: SimpleSQLiteQuery): Flow<List<Long>> = db.pagedDAO().sessionsDays(query)

    override fun sessions(
        userCategory: Long?, listPresentType: SessionListPresentType, search: String, filters: Map<Int, Set<FilterModel>>,
        diapason: Pair<Long, Long>, userAccountKinds: List<String>, sortType: SessionsSortType,
    ): PagingSource<Int, SessionPaged> = pagingSource(listQuery(search, filters, diapason, sortType, listPresentType))

    override fun sessionsRecommend(
        userCategory: Long?, listPresentType: SessionListPresentType, userAccountKinds: List<String>, sortType: SessionsSortType,
    ): PagingSource<Int, SessionPaged> = recommendSource(listQuery(null, null, null, sortType, listPresentType, recommended = true))

    override fun sessionsRecommendFlow(
        userCategory: Long?, listPresentType: SessionListPresentType, userAccountKinds: List<String>, sortType: SessionsSortType,
    ): Flow<List<SessionPaged>> = recommendFlow(listQuery(null, null, null, sortType, listPresentType, recommended = true))

    /**
     * The start of every matching item, one per row, for the day strip.
     */
    override fun sessionsStartList(
        userCategory: Long?, listPresentType: SessionListPresentType, search: String,
        filters: Map<Int, Set<FilterModel>>, userAccountKinds: List<String>,
    ): Flow<List<Long>> = days(startsBuilder(search, filters, null, listPresentType).build())

    /**
     * One row per matching item; with an end date only the items not ended before it.
     */
    private fun startsBuilder(search: String?, filters: Map<Int, Set<FilterModel>>?, endDate: Long?, presentType: SessionListPresentType?): SqlBuilder {
        val builder = createSQL(listOf("$T.start"), search, filters, null, presentType)
        endDate?.let { builder.addAndCondition("$T.`end`>=?", it) }
        return builder
    }

    override suspend fun countByFilters(
        filters: Map<Int, Set<FilterModel>>?, search: String?, parameters: PagingSourceParameters?,
    ): Int = withContext(Dispatchers.IO) {
        val session = parameters as? PagingSourceParameters.Session
        val builder = startsBuilder(search, filters, session?.endDate, session?.listPresentType)
        db.pagedDAO().count(SimpleSQLiteQuery("SELECT COUNT(*) FROM ($builder)", builder.arguments.toTypedArray()))
    }

    override fun countFlow(parameters: PagingSourceParameters?): Flow<Int> =
        (parameters as? PagingSourceParameters.Session).let { days(startsBuilder(null, null, it?.endDate, it?.listPresentType).build()) }
            .map { it.size }
            .distinctUntilChanged()

    companion object {
        /**
         * The alias of the item table in every query.
         */
        const val T = "s"
    }
}
