/*
 * Builds raw SQLite queries over the visitor table and hands them to the paged DAO as paging
 * sources, flows and counts. createSQL assembles the shared WHERE clause from the constructor's
 * person type and ids, the app config, permission rules, filter groups and search text.
 * generateSQL then adds the sort order and builds the query, while the count methods wrap the same
 * SQL in a COUNT subquery. Built queries are cached under one lock, with one cache for
 * participants and one shared by both recommendation methods. createPermissionCondition turns
 * view-profile permissions into an OR condition for createSQL.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionModel
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.SqlBuilder
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.libraries.utils.extension.joinToStringWrapped
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * The constructor values fix the person type and the scope for the lifetime of the instance. Only
 * the per-call arguments, plus userId, go into the cache keys.
 */
internal class PersonPagedRepositoryImpl(
    internal val db: AppDatabase,
    private val personType: PersonType?,
    private val eventId: Long,
    private val userId: Long?,
    private val exhibitorId: Long?,
    private val sessionId: Long?,
    private val exhibitorEventId: Long? = null
) : PersonPagedRepository {
    /**
     * Holds the last participants query and the parameters it was built from. Both are read and
     * written only inside synchronized(lock) in participants.
     */
    private var sqlQuery: SimpleSQLiteQuery? = null
    private var queryParameters: QueryParameters? = null
    /**
     * This recommendation cache is shared by personsRecommend and personsRecommendFlow. They build
     * the same query for the same config, so either one can reuse what the other built.
     */
    private var sqlRecommendQuery: SimpleSQLiteQuery? = null
    private var queryRecommendParameters: QueryParameters? = null
    /**
     * Guards the rebuilding of both query caches.
     */
    private val lock = Any()

    /**
     * For each group, adds one AND condition to sql per filter kind present, binds that kind's ids
     * as arguments, and also returns the condition strings. Ids of the same kind are matched with
     * IN, so they act as OR within the kind. Different kinds and different groups all narrow the
     * result. Null or empty filters add nothing and return an empty list.
     */
    private fun createFiltersCondition(
        filters: Map<Int, Set<FilterModel>>?,
        sql: SqlBuilder
    ): List<String> {
        val filtersConditions = mutableListOf<String>()
        // Each group is bucketed by filter type first, so each kind yields a single condition
        // carrying all of its ids.
        filters?.values?.forEach { filterGroup ->
            val categories = mutableListOf<Long>()
            val interests = mutableListOf<Long>()
            val countries = mutableListOf<Long>()
            val participantCategories = mutableListOf<Long>()
            val customFields = hashMapOf<String, ArrayList<String>>()

            // Session filters
            val sessionTags = mutableListOf<Long>()
            val sessionTrack = mutableListOf<Long>()
            val sessionType = mutableListOf<Long>()

            // Filter types not listed in this when add nothing.
            filterGroup.forEach { filter ->
                when (filter.groupType) {
                    FilterModel.FilterType.ActivityCategory -> {
                        categories.add(filter.id)
                    }
                    FilterModel.FilterType.InterestCategory -> {
                        interests.add(filter.id)
                    }
                    FilterModel.FilterType.Country -> {
                        countries.add(filter.id)
                    }
                    FilterModel.FilterType.ParticipantCategory -> {
                        participantCategories.add(filter.id)
                    }
                    is FilterModel.FilterType.Field -> {
                        // Custom field filters are keyed by field name, and values for the same
                        // name are collected into one IN list. A filter with a null name or a null
                        // value is dropped.
                        filter.fieldName?.let { fieldName ->
                            filter.value?.let { value ->
                                customFields.getOrPut(fieldName) { arrayListOf() }.add(value)
                            }
                        }
                    }
                    is FilterModel.FilterType.SessionTag -> {
                        sessionTags.add(filter.id)
                    }
                    FilterModel.FilterType.SessionTrack -> {
                        sessionTrack.add(filter.id)
                    }
                    FilterModel.FilterType.SessionType -> {
                        sessionType.add(filter.id)
                    }
                    else -> {}
                }
            }

            // Replaces the %s in condition with one ? per id, so [5, 7] gives IN (?,?). The
            // condition and its ids are then added to sql back to back, so the arguments line up
            // with the placeholders in the order they were added.
            fun addMultiFilter(condition: String, filterItems: List<Long>) {
                val placeholders = Array(filterItems.size) { "?" }.joinToString(",")
                val conditionSql = condition.format(placeholders)
                filtersConditions.add(conditionSql)
                sql.addAndCondition(conditionSql)
                sql.addArguments(filterItems)
            }

            // Matches accounts that have at least one of the chosen categories in
            // relation_visitor_category_own. LIMIT 1 inside EXISTS stops at the first hit.
            if (categories.isNotEmpty()) {
                addMultiFilter(
                    "exists (SELECT 1 FROM relation_visitor_category_own t WHERE t.account=$accountTable.id AND t.category IN (%s) LIMIT 1)",
                    categories
                )
            }
            if (interests.isNotEmpty()) {
                addMultiFilter(
                    "exists (SELECT 1 FROM relation_visitor_category_interest t WHERE t.account=$accountTable.id AND t.category IN (%s) LIMIT 1)",
                    interests
                )
            }
            // Countries and participant categories are columns on the account row itself, so no
            // subquery is needed.
            if (countries.isNotEmpty()) {
                addMultiFilter(
                    "$accountTable.country_id IN (%s)",
                    countries
                )
            }
            if (participantCategories.isNotEmpty()) {
                addMultiFilter(
                    "$accountTable.category IN (%s)",
                    participantCategories
                )
            }
            if (customFields.isNotEmpty()) {
                customFields.forEach { field ->
                    val fieldValues = field.value

                    // Each field name gets its own condition. The name is bound first and its
                    // values after, matching the order of t.name=? and IN (...). For example, size
                    // with [S, M] binds size, S, M.
                    val placeholders = Array(fieldValues.size) { "?" }.joinToString(",")
                    val condition =
                        "exists (SELECT 1 FROM account_custom_field t WHERE t.account=$accountTable.id AND t.name=? AND t.value IN ($placeholders) LIMIT 1)"

                    filtersConditions.add(condition)
                    sql.addAndCondition(condition)
                    sql.addArguments(field.key)
                    sql.addArguments(fieldValues)
                }
            }
            // Session filters match a person through the sessions they speak at. Tags go through
            // relation_session_tag, types through session.type_id and tracks through
            // session.category.
            if (sessionTags.isNotEmpty()) {
                addMultiFilter(
                    "EXISTS (SELECT 1 FROM relation_speaker_session rss_ex " +
                            "JOIN relation_session_tag rst_ex on rst_ex.session=rss_ex.session " +
                            "WHERE rss_ex.speaker=$accountTable.id AND rst_ex.tag IN (%s) LIMIT 1)",
                    sessionTags
                )
            }
            if (sessionType.isNotEmpty()) {
                addMultiFilter(
                    "EXISTS (SELECT 1 FROM relation_speaker_session rss_ex " +
                            "JOIN session s_ex on s_ex.id=rss_ex.session " +
                            "WHERE rss_ex.speaker=$accountTable.id AND s_ex.type_id IN (%s) LIMIT 1)",
                    sessionType
                )
            }
            if (sessionTrack.isNotEmpty()) {
                addMultiFilter(
                    "EXISTS (SELECT 1 FROM relation_speaker_session rss_ex " +
                            "JOIN session s_ex on s_ex.id=rss_ex.session " +
                            "WHERE rss_ex.speaker=$accountTable.id AND s_ex.category IN (%s) LIMIT 1)",
                    sessionTrack
                )
            }
        }
        // The returned strings are already part of sql as conditions.
        return filtersConditions
    }

    /**
     * Builds the shared query (select, joins, WHERE and GROUP BY) without ordering. It is used
     * through generateSQL by the paging methods and directly by both count methods. Conditions are
     * added in this order: exhibitor scope, the exhibitor-account check, GDPR, scan or permission
     * access, person type rules, filter groups, then search. Each condition's arguments are added
     * right after it.
     */
    internal fun createSQL(
        config: PagedAppConfig?,
        filters: Map<Int, Set<FilterModel>>?,
        search: String? = null
    ): SqlBuilder {
        "#$personType#"
        // Every person row is visitor aliased v, and em is the exhibitor the person belongs to.
        // The join is a left join so people without an exhibitor stay in the list.
        val sql = SqlBuilder("visitor $accountTable").addSelectParameters(select)
        sql.addLeftJoinRelation("exhibitor $exhibitorTable", "$exhibitorTable.id=$accountTable.exhibitor")
        // With an exhibitorId, only that exhibitor's people remain.
        exhibitorId?.let {
            sql.addAndCondition("$exhibitorTable.id=?", it)
        }
        // Left joins any exhibitor whose own account is this person and keeps only rows with no
        // such match. This leaves out accounts that serve as an exhibitor's main account.
        sql.addLeftJoinRelation("exhibitor e", "e.account=$accountTable.id")
        sql.addAndCondition("e.id IS NULL")
        // GDPR filtering applies only when the config explicitly enables it; a null config adds
        // nothing.
        if (config?.isEnableGDPR == true) {
            sql.addAndCondition("$accountTable.gdpr=1")
        }

        run {
            // Level 2 holds access rules, which are OR-ed together and then ANDed to the query.
            // Level 1 holds person-type alternatives, which are OR-ed together.
            val conditionsLevel1 = mutableListOf<String>()
            val conditionsLevel1Arguments = mutableListOf<Any>()
            val conditionsLevel2 = mutableListOf<String>()
            val conditionsLevel2Arguments = mutableListOf<Any>()

            (userId?.takeIf { it != 0L }?.let {
                conditionsLevel2.add("$accountTable.id IN (SELECT DISTINCT s.account FROM scan_store s WHERE s.user=? AND s.event=?)")
                conditionsLevel2Arguments.add(it)
                conditionsLevel2Arguments.add(eventId)
            })
            // Permission rules join the scan rule in the same OR. A person passes if they were
            // scanned or are covered by a view-profile permission.
            config?.userPermissions?.let {
                val permissionResult = createPermissionCondition(it, accountTable)
                conditionsLevel2.addAll(permissionResult.first)
                conditionsLevel2Arguments.addAll(permissionResult.second)
            }
            // When there is neither a scanning user nor a usable permission, no access restriction
            // is added.
            if (conditionsLevel2.isNotEmpty()) {
                val conditions = conditionsLevel2.joinToString(" OR ")
                sql.addAndCondition(conditions)
                sql.addArguments(conditionsLevel2Arguments)
            }
            val delegateListConfig = config?.delegateListConfig

            // A null personType, or any type not listed here, adds no type condition.
            when(personType) {
                PersonType.Participant -> {
                    // Inactive people are hidden unless showInactive is explicitly true.
                    if (delegateListConfig?.showInactive != true) {
                        sql.addAndCondition("$accountTable.status=1")
                    }
                    // Each enabled role adds one alternative. These are pure speakers and pure
                    // moderators without an exhibitor, and exhibitor team members who are neither.
                    if (delegateListConfig?.showSpeakers == true) conditionsLevel1.add("$exhibitorTable.id IS NULL AND $accountTable.speaker=1 AND $accountTable.moderator!=1")
                    if (delegateListConfig?.showModerators == true) conditionsLevel1.add("$exhibitorTable.id IS NULL AND $accountTable.speaker!=1 AND $accountTable.moderator=1")
                    if (delegateListConfig?.showMembers == true) conditionsLevel1.add("$exhibitorTable.id IS NOT NULL AND $accountTable.speaker!=1 AND $accountTable.moderator!=1")

                    val conditionsVisitor = mutableListOf<String>()
                    val conditionsVisitorArguments = mutableListOf<Any>()

                    // Plain visitors (not speaker, not moderator, no exhibitor) are always an
                    // alternative. The optional category list and exclusions below narrow them
                    // further.
                    conditionsVisitor.add("$accountTable.speaker!=1 AND $accountTable.moderator!=1 AND $exhibitorTable.id IS NULL")
                    // Custom categories narrow visitors only when the setting is active and the
                    // list is non-empty. Each category gets one placeholder.
                    delegateListConfig?.showCustomCategories?.also { config ->
                        if (config.isActive) {
                            config.categories?.also { categories ->
                                if (categories.isNotEmpty()) {
                                    val participantIdsString = List(categories.size) { "?" }.joinToString(",")
                                    conditionsVisitor.add("$accountTable.category IN ($participantIdsString)")
                                    conditionsVisitorArguments.addAll(categories)
                                }
                            }
                        }
                    }

                    val conditionsExclude = mutableListOf<String>()
                    val conditionsExcludeArguments = mutableListOf<Any>()
                    // Each entry of filtersMap is a map of field to values. The fields in one
                    // entry are ANDed into one exclusion, the exclusions are OR-ed, and the whole
                    // is negated. For example, [{category_id: [3]}, {dept: [a, b]}] drops visitors
                    // in category 3 and also those whose dept custom field is a or b.
                    delegateListConfig?.excludeFilters?.filtersMap?.also { filtersMap ->
                        if(filtersMap.isNotEmpty()) {
                            filtersMap.forEach { map ->
                                val conditions = map.mapNotNull { (field, values) ->
                                    if (values.isNotEmpty()) {
                                        val fieldValuesPlaceholders = List(values.size) { "?" }.joinToString(",")
                                        // category_id is checked against the visitor's category
                                        // column and binds only the values. Any other key is a
                                        // custom field name, bound before its values to match
                                        // cf.name=? followed by IN (...).
                                        if (field == "category_id") {
                                            conditionsExcludeArguments.addAll(values)
                                            "EXISTS (SELECT 1 FROM visitor $excludeAccountTable WHERE $excludeAccountTable.id=$accountTable.id AND $excludeAccountTable.category IN ($fieldValuesPlaceholders) LIMIT 1)"
                                        } else {
                                            conditionsExcludeArguments.add(field)
                                            conditionsExcludeArguments.addAll(values)
                                            "EXISTS (SELECT 1 FROM account_custom_field cf WHERE cf.account=$accountTable.id AND cf.name=? AND cf.value IN ($fieldValuesPlaceholders) LIMIT 1)"
                                        }
                                    } else {
                                        null
                                    }
                                }
                                if (conditions.isNotEmpty()) {
                                    conditionsExclude.add(conditions.joinToString(" AND "))
                                }
                            }
                        }
                    }
                    if (conditionsExclude.isNotEmpty()) {
                        // Arguments were collected in the same order as the conditions, so they
                        // match the placeholders of the negated OR.
                        conditionsVisitor.add("NOT (${conditionsExclude.joinToStringWrapped(" OR ", "(%s)")})")
                        conditionsVisitorArguments.addAll(conditionsExcludeArguments)
                    }

                    // This is always true here, because the plain visitor condition was added
                    // above. The visitor parts are ANDed into one level 1 alternative.
                    if (conditionsVisitor.isNotEmpty()) {
                        val conditions = conditionsVisitor.joinToString(" AND ")
                        conditionsLevel1.add(conditions)
                        conditionsLevel1Arguments.addAll(conditionsVisitorArguments)
                    }
                }
                PersonType.SpeakerModerator -> {
                    // Any speaker or moderator qualifies.
                    sql.addAndCondition("$accountTable.speaker=1 OR $accountTable.moderator=1")
                }
                PersonType.TeamMember -> {
                    // Keeps only people attached to an exhibitor.
                    sql.addAndCondition("$exhibitorTable.id IS NOT NULL")
                }
                PersonType.Buyer -> {
                    sql.addAndCondition("$accountTable.is_buyer=1")
                }
                // With an exhibitor event, moderators come from its relation table and the
                // moderator flag is not checked. Otherwise the flag is required, and a sessionId
                // further limits the list to that session's moderators. The inner join drops
                // people with no matching row.
                PersonType.Moderator -> {
                    exhibitorEventId?.also {
                        sql.addJoinRelation("relation_exhibitorevent_moderator rsm", "rsm.moderator=$accountTable.id")
                        sql.addAndCondition("rsm.session=?", it)
                    } ?: kotlin.run {
                        sql.addAndCondition("$accountTable.moderator=1")
                        sessionId?.also {
                            sql.addJoinRelation("relation_session_moderator rsm", "rsm.moderator=$accountTable.id")
                            sql.addAndCondition("rsm.session=?", it)
                        }
                    }
                }
                // Follows the same pattern as moderators, but both branches join
                // relation_speaker_session. In the exhibitor event branch, the exhibitor event id
                // is matched against its session column.
                PersonType.Speaker -> {
                    exhibitorEventId?.also {
                        sql.addJoinRelation("relation_speaker_session rss", "rss.speaker=$accountTable.id")
                        sql.addAndCondition("rss.session=?", it)
                    } ?: kotlin.run {
                        sql.addAndCondition("$accountTable.speaker=1")
                        sessionId?.also {
                            sql.addJoinRelation("relation_speaker_session rss", "rss.speaker=$accountTable.id")
                            sql.addAndCondition("rss.session=?", it)
                        }
                    }
                }
                // Without an exhibitorEventId, no contact restriction is added.
                PersonType.ExhibitorEventContact -> {
                    exhibitorEventId?.also {
                        sql.addJoinRelation("rel_exhibitorevent_contact rec", "rec.contact=$accountTable.id")
                        sql.addAndCondition("rec.session=?", it)
                    }
                }
                else -> Unit
            }
            // Only the Participant branch fills level 1. Each alternative is wrapped with the (%s)
            // pattern before OR-ing, which keeps its inner ANDs grouped.
            if (conditionsLevel1.isNotEmpty()) {
                val conditions = conditionsLevel1.joinToStringWrapped(" OR ", "(%s)")
                "#$personType#conditionsLevel1: $conditions"
                sql.addAndCondition(conditions)
                "#$personType#arguments conditionsLevel1Arguments: $conditionsLevel1Arguments"
                sql.addArguments(conditionsLevel1Arguments)
            }
        }

        // Filter conditions come after the type rules, so their arguments follow the ones already
        // bound.
        createFiltersCondition(filters, sql)

        // An empty search is treated like null. The concatenated first and last name column lets
        // text containing both names match as well.
        search?.takeIf { it.isNotEmpty() }?.also {
            sql.searchCondition(listOf("$accountTable.firstName", "$accountTable.lastName", "$accountTable.company", "$accountTable.position", "$accountTable.firstName || ' ' || $accountTable.lastName"), it)
        }
        // The relation joins can produce several rows per person. Grouping by id keeps one row
        // each, which also makes the COUNT wrappers count people.
        sql.addGroup("$accountTable.id")
        return sql
    }

    /**
     * Adds ORDER BY to createSQL's query and builds it. The chosen field comes first in the chosen
     * direction, then every other field ascending as tie-breakers, all case-insensitive. For
     * example, LastName descending gives v.lastName COLLATE NOCASE DESC, followed by the other
     * three ASC in enum declaration order. block lets a caller add to the builder, such as an
     * extra join, before the query is built.
     */
    private fun generateSQL(
        config: PagedAppConfig?,
        type: SortGroup.Participants.ParticipantsSortType,
        orderAscending: Boolean,
        search: String? = null,
        filters: Map<Int, Set<FilterModel>>? = null,
        block: ((SqlBuilder) -> Unit)? = null
    ): SimpleSQLiteQuery {
        val sql = createSQL(config, filters, search)

        val groups = mutableListOf(type to orderAscending)
        groups.addAll((SortGroup.Participants.ParticipantsSortType.values().toList() - type).map { it to true })
        val orderString = groups.joinToString(",") { pair ->
            val (type, asc) = pair
            "$accountTable.${
                when (type) {
                    SortGroup.Participants.ParticipantsSortType.FirstName -> "firstName"
                    SortGroup.Participants.ParticipantsSortType.LastName -> "lastName"
                    SortGroup.Participants.ParticipantsSortType.Company -> "company"
                    SortGroup.Participants.ParticipantsSortType.Position -> "position"
                }
            } ${if (asc) "COLLATE NOCASE ASC" else "COLLATE NOCASE DESC"}"
        }
        block?.invoke(sql)

        sql.addOrder(orderString)
        return sql.build()
    }

    /**
     * Counts people for the instance's scope without filters or search. config is taken only when
     * parameters is a Person set and is null otherwise. Counting id over the grouped subquery
     * gives one row per person, and distinctUntilChanged stops equal consecutive counts from being
     * emitted again.
     */
    override fun countFlow(parameters: PagingSourceParameters?): Flow<Int> {
        val config = (parameters as? PagingSourceParameters.Person)?.config
        val sql = createSQL(config, null, null)
        val countResultSQL = "SELECT COUNT(id) FROM (${sql.toString()})"
        return db.pagedDAO().countPersonFlow(SimpleSQLiteQuery(countResultSQL, sql.arguments.toTypedArray())).distinctUntilChanged()
    }

    /**
     * Gives the same count with filters and search applied, run on the IO dispatcher. parameters
     * must be a PagingSourceParameters.Person, because the cast throws for anything else,
     * including null.
     */
    override suspend fun countByFilters(
        filters: Map<Int, Set<FilterModel>>?,
        search: String?,
        parameters: PagingSourceParameters?
    ): Int = withContext(Dispatchers.IO) {
        val config = (parameters as PagingSourceParameters.Person).config
        val sql = createSQL(config, filters, search)
        val countResultSQL = "SELECT COUNT(id) FROM (${sql.toString()})"
        return@withContext db.pagedDAO().count(SimpleSQLiteQuery(countResultSQL, sql.arguments.toTypedArray()))
    }

    /**
     * Returns a fresh PagingSource on each call but rebuilds its SQL only when the QueryParameters
     * differ from the last call. The check, update and read happen in one synchronized block, so
     * the returned query always matches qp.
     */
    override fun participants(
        config: PagedAppConfig?,
        sortType: SortGroup.Participants.ParticipantsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, PersonPagedModel> {
        val qp = QueryParameters(userId, config, sortType, orderAscending, search, filters)
        val query = synchronized(lock) {
            if (queryParameters != qp) {
                queryParameters = qp
                sqlQuery = generateSQL(config, sortType, orderAscending, search, filters)
            }
            sqlQuery!!
        }
        return db.pagedDAO().participants(query)
    }

    /**
     * Returns recommended people, always sorted by first name ascending, with no search or
     * filters. When personType maps to a recommendation kind, an inner join on user_recomendations
     * keeps only the ids recommended for that kind. SpeakerModerator uses Speaker, while
     * Participant and Buyer use Visitor. Other types get no join and so no recommendation
     * restriction.
     */
    override fun personsRecommend(
        config: PagedAppConfig?
    ): PagingSource<Int, PersonPagedModel> {
        val sortType = SortGroup.Participants.ParticipantsSortType.FirstName
        val orderAscending = true
        val qp = QueryParameters(userId, config, sortType, orderAscending)
        // Only config varies in this key, because sort and direction are fixed and userId is set
        // at construction.
        if (queryRecommendParameters != qp) {
            synchronized(lock) {
                queryRecommendParameters = qp
                sqlRecommendQuery = generateSQL(config, sortType, orderAscending) {
                    (when (personType) {
                        PersonType.SpeakerModerator -> RecommendationManager.Kind.Speaker
                        PersonType.Participant, PersonType.Buyer -> RecommendationManager.Kind.Visitor
                        else -> null
                    })?.also { kind ->
                        it.addJoinRelation("user_recomendations rc", "rc.id=$accountTable.id AND rc.kind='${kind.name}'")
                    }
                }
            }
        }
        return db.pagedDAO().participantsRecommend(sqlRecommendQuery!!)
    }

    /**
     * Uses the same query and cache as personsRecommend, but the DAO returns it as a Flow of whole
     * lists instead of a PagingSource.
     */
    override fun personsRecommendFlow(
        config: PagedAppConfig?
    ): Flow<List<PersonPagedModel>> {
        val sortType = SortGroup.Participants.ParticipantsSortType.FirstName
        val orderAscending = true
        val qp = QueryParameters(userId, config, sortType, orderAscending)
        if (queryRecommendParameters != qp) {
            synchronized(lock) {
                queryRecommendParameters = qp
                sqlRecommendQuery = generateSQL(config, sortType, orderAscending) {
                    (when (personType) {
                        PersonType.SpeakerModerator -> RecommendationManager.Kind.Speaker
                        PersonType.Participant, PersonType.Buyer -> RecommendationManager.Kind.Visitor
                        else -> null
                    })?.also { kind ->
                        it.addJoinRelation("user_recomendations rc", "rc.id=$accountTable.id AND rc.kind='${kind.name}'")
                    }
                }
            }
        }
        return db.pagedDAO().participantsRecommendFlow(sqlRecommendQuery!!)
    }

    /**
     * These table aliases are shared by every condition string. excludeAccountTable gives the
     * exclusion subquery its own alias for visitor, so it does not clash with v.
     */
    companion object {
        private const val accountTable = "v"
        private const val exhibitorTable = "em"
        private const val excludeAccountTable = "vexcl"

        /**
         * The select list is built once, on first use, as "v.id AS id, v.gender AS gender, ..."
         * using joinToString's default ", " separator.
         */
        private val select by lazy {
            listOf(
                "$accountTable.id" to "id",
                "$accountTable.gender" to "gender",
                "$accountTable.firstName" to "firstName",
                "$accountTable.lastName" to "lastName",
                "$accountTable.company" to "company",
                "$accountTable.position" to "position",
                "$accountTable.speaker" to "speaker",
                "$accountTable.moderator" to "moderator",
                "$accountTable.photo" to "photo"
            ).joinToString { (column, alias) -> "$column AS $alias" }
        }
    }

    /**
     * Serves as the cache key. Data class equality compares every field, so config and the filter
     * map are compared through their own equals, and any change in search, sort or filters forces
     * a rebuild.
     */
    data class QueryParameters(
        val userId: Long?,
        val config: PagedAppConfig?,
        val sortType: SortGroup.Participants.ParticipantsSortType,
        val orderAscending: Boolean,
        val search: String? = null,
        val filters: Map<Int, Set<FilterModel>>? = null
    )
}

/**
 * Turns the user's permissions into at most one condition string. Permissions without
 * viewProfileEnable are dropped, the rest are grouped by model, each model becomes one condition
 * over its ids, and the conditions are OR-ed. It returns the conditions with their arguments in
 * placeholder order, or two empty lists when nothing applies. For example, Role ids [1, 2] and
 * AccountCategories [9] give the role EXISTS with IN (?,?) OR v.category IN (?), with arguments 1,
 * 2, 9.
 */
fun createPermissionCondition(userPermissions: List<PermissionItem>, accountTable: String): Pair<List<String>, List<Any>> {
    val conditions = ArrayList<String>()
    val arguments = ArrayList<Any>()

    // Group by permission type
    val permissionById = HashMap<PermissionModel, MutableList<Long>>()
    for (permission in userPermissions) {
        // Only permissions that allow viewing profiles are used
        if (!permission.permissions.viewProfileEnable) continue
        permissionById.getOrPut(permission.model) { ArrayList() }.add(permission.id)
    }
    if (permissionById.isEmpty()) {
        // Do not add any conditions
        return conditions to arguments
    }

    val orConditions = ArrayList<String>()
    // HashMap order is not fixed, but each model's ids are appended together with its condition,
    // so arguments always follow their placeholders.
    for ((model, ids) in permissionById) {
        if (ids.isEmpty()) continue
        val joined = ids.indices.joinToString(",") { "?" }
        val condition = when (model) {
            // NotLoggedUser yields no condition, and its ids are not bound.
            PermissionModel.NotLoggedUser -> {
                // Not applicable here
                null
            }

            PermissionModel.Role -> {
                "EXISTS (SELECT 1 FROM relation_account_role r_ex WHERE r_ex.account=${accountTable}.id AND r_ex.role IN ($joined))"
            }

            PermissionModel.AccountCategories -> {
                "${accountTable}.category IN ($joined)"
            }

            // ExhibitorCategories match through the exhibitor the person belongs to.
            PermissionModel.ExhibitorCategories -> {
                "EXISTS (SELECT 1 FROM exhibitor ex_ex WHERE ex_ex.id=${accountTable}.exhibitor AND ex_ex.category IN ($joined))"
            }
        }
        if (condition != null) {
            arguments.addAll(ids)
            orConditions.add(condition)
        }
    }
    if (orConditions.isNotEmpty()) {
        conditions.add(orConditions.joinToString(" OR "))
    }
    return conditions to arguments
}
