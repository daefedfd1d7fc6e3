/*
 * Builds parameterized SQLite queries over the exhibitor table and hands them to the paged DAO for
 * paged lists, recommendations, sponsored entries and counts. createSQL assembles the shared base
 * query: joins for the favorite and progress columns, exclusion of the user's own account,
 * permission and filter conditions, text search, and grouping by exhibitor id. generateSQL adds
 * the ORDER BY clause and, when given a positive sponsor limit, restricts rows to the top
 * sponsors. Each of the three source methods caches its last query against a QueryParameters
 * value, so identical inputs reuse the built query, and the shared lock guards those cache writes.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.SqlBuilder
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.libraries.utils.extension.joinToStringWrapped
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * When userId is non-null, every query built here leaves out the exhibitor whose account equals
 * that id.
 */
class ExhibitorPagedRepositoryImpl(
    private val db: AppDatabase,
    private val userId: Long?
) : ExhibitorPagedRepository {
    /**
     * Cache keys for the three cached queries. Data-class equality means any change to config,
     * sort, direction, search, filters or limit causes the query to be rebuilt.
     */
    private var queryParameters: QueryParameters? = null
    private var queryRecommendParameters: QueryParameters? = null
    private var querySponsoredParameters: QueryParameters? = null
    private var sqlQuery: SimpleSQLiteQuery? = null
    private var sqlRecommendQuery: SimpleSQLiteQuery? = null
    private var sqlSponsoredQuery: SimpleSQLiteQuery? = null
    /**
     * Single monitor shared by all three caches, so a rebuild for one source also blocks the
     * others.
     */
    private val lock = Any()

    /**
     * Map entries are handled independently. Within an entry, values of one filter type become a
     * single IN list, so they match as OR. Every resulting condition goes through addAndCondition,
     * so different types and different entries must all hold. Example: Hall 3, Hall 5 and Country
     * 7 give the hall subquery with arguments [3, 5] followed by country_id IN (?) with [7]. Each
     * condition's arguments are added right after it, keeping them in step with its placeholders.
     */
    private fun createFiltersCondition(filters: Map<Int, Set<FilterModel>>?, builder: SqlBuilder) {
        filters
            ?.forEach {
                val requirementsHall = ArrayList<Long>()
                val requirementsCategory = ArrayList<Long>()
                val requirementsCountry = ArrayList<Long>()
                val requirementsTag = ArrayList<Long>()
                val requirementsParent = ArrayList<Long>()
                val requirementsField = HashMap<String, ArrayList<String>>()
                val requirementsProductCategory = ArrayList<Long>()
                val requirementsActivityCategory = ArrayList<Long>()
                val requirementsInterestCategory = ArrayList<Long>()
                val requirementsIsNew = ArrayList<String>()

                // The first matching branch wins. Field models lacking fieldName or value, IsNew
                // models lacking value, and any other type are dropped without adding a condition.
                it.value.forEach { model ->
                    when {
                        model.groupType == FilterModel.FilterType.Hall -> requirementsHall.add(model.id)
                        model.groupType == FilterModel.FilterType.ExhibitorCategory -> requirementsCategory.add(model.id)
                        model.groupType == FilterModel.FilterType.Country -> requirementsCountry.add(model.id)
                        model.groupType == FilterModel.FilterType.ExhibitorTag -> requirementsTag.add(model.id)
                        model.groupType == FilterModel.FilterType.ExhibitorParentRelation -> requirementsParent.add(
                            model.id
                        )
                        // Field is matched by type rather than by equality, so any Field instance
                        // with both fieldName and value set qualifies. Its values are grouped per
                        // field name.
                        model.groupType is FilterModel.FilterType.Field && model.fieldName != null && model.value != null -> {
                            val fieldValues =
                                requirementsField.getOrPut(model.fieldName!!) { arrayListOf() }
                            fieldValues.add(model.value!!)
                        }
                        model.groupType == FilterModel.FilterType.ProductCategory -> requirementsProductCategory.add(
                            model.id
                        )
                        model.groupType == FilterModel.FilterType.ActivityCategory -> requirementsActivityCategory.add(
                            model.id
                        )
                        model.groupType == FilterModel.FilterType.InterestCategory -> requirementsInterestCategory.add(
                            model.id
                        )
                        model.groupType == FilterModel.FilterType.IsNew && model.value != null -> requirementsIsNew.add(
                            model.value!!
                        )
                    }
                }

                if (requirementsHall.isNotEmpty()) {
                    // The EXISTS subquery tests the stand table without joining it, so an
                    // exhibitor with several matching stands still yields one row.
                    builder.addAndCondition("exists (SELECT 1 FROM stand s_ex WHERE s_ex.exhibitor=e.id AND s_ex.hall IN (${List(requirementsHall.size) { "?" }.joinToString(",")}) LIMIT 1)")
                    builder.addArguments(requirementsHall)
                }
                if (requirementsCategory.isNotEmpty()) {
                    builder.addAndCondition("e.category IN (${List(requirementsCategory.size) { "?" }.joinToString(",")})")
                    builder.addArguments(requirementsCategory)
                }
                if (requirementsCountry.isNotEmpty()) {
                    builder.addAndCondition("e.country_id IN (${List(requirementsCountry.size) { "?" }.joinToString(",")})")
                    builder.addArguments(requirementsCountry)
                }
                if (requirementsTag.isNotEmpty()) {
                    builder.addAndCondition("exists (SELECT 1 FROM relation_exhibitor_tag t_ex WHERE t_ex.exhibitor=e.id AND t_ex.tag IN (${List(requirementsTag.size) { "?" }.joinToString(",")}) LIMIT 1)")
                    builder.addArguments(requirementsTag)
                }

                // Each custom field name gets its own condition. The name argument is added before
                // the values to match the name=? placeholder that precedes the IN list. For
                // example, name "size" with values S and M gives arguments size, S, M.
                requirementsField.forEach { fields ->
                    builder.addAndCondition("exists (SELECT 1 FROM account_custom_field t_ex WHERE t_ex.account=e.account AND t_ex.name=? AND t_ex.value IN (${List(fields.value.size) { "?" }.joinToString(",")}) LIMIT 1)")
                    builder.addArguments(fields.key)
                    builder.addArguments(fields.value)
                }

                if (requirementsProductCategory.isNotEmpty()) {
                    builder.addAndCondition("exists (SELECT 1 FROM relation_exhibitor_category t_ex WHERE t_ex.exhibitor=e.id AND t_ex.category IN (${List(requirementsProductCategory.size) { "?" }.joinToString(",")}) LIMIT 1)")
                    builder.addArguments(requirementsProductCategory)
                }
                if (requirementsActivityCategory.isNotEmpty()) {
                    builder.addAndCondition("exists (SELECT 1 FROM relation_exhibitor_category_activity t_ex WHERE t_ex.exhibitor=e.id AND t_ex.category IN (${List(requirementsActivityCategory.size) { "?" }.joinToString(",")}) LIMIT 1)")
                    builder.addArguments(requirementsActivityCategory)
                }
                if (requirementsInterestCategory.isNotEmpty()) {
                    builder.addAndCondition("exists (SELECT 1 FROM relation_exhibitor_category_interest t_ex WHERE t_ex.exhibitor=e.id AND t_ex.category IN (${List(requirementsInterestCategory.size) { "?" }.joinToString(",")}) LIMIT 1)")
                    builder.addArguments(requirementsInterestCategory)
                }

                // Only the strings "on" and "off" produce a condition, and others are ignored.
                // Selecting both gives "e.is_new=1 OR e.is_new!=1".
                val isNewCondition = mutableListOf<String>()
                requirementsIsNew.forEach { isNew ->
                    when (isNew) {
                        "on" -> isNewCondition.add("e.is_new=1")
                        "off" -> isNewCondition.add("e.is_new!=1")
                    }
                }
                if (isNewCondition.isNotEmpty()) {
                    builder.addAndCondition(isNewCondition.joinToString(" OR "))
                }
            }
    }


    /**
     * Steps run in a fixed order: base joins, own-account exclusion, permissions, filters, then
     * the two callbacks, search and grouping. The builder is returned unbuilt so callers can add
     * ordering or wrap it in a count.
     */
    private fun createSQL(
        select: List<String>,
        config: PagedAppConfig?,
        filters: Map<Int, Set<FilterModel>>?,
        search: String? = null,
        onAction: ((SqlBuilder) -> Unit)? = null,
        onFiltering: ((SqlBuilder) -> Unit)? = null,
    ): SqlBuilder {
        val builder = SqlBuilder("exhibitor $exhibitorTable")
            .addSelectParameters(select)
            .addLeftJoinRelation("user_connection uf", "uf.id=$exhibitorTable.account")
            .addLeftJoinRelation("user_account_progress up", "up.id=$exhibitorTable.account")

        userId?.let {
            builder.addAndCondition("${exhibitorTable}.account!=?")
            builder.addArguments(it)
        }

        // Permission checks need the visitor row of the exhibitor's account, joined as acc.
        // createPermissionCondition returns condition strings and their arguments as a pair.
        config?.userPermissions?.also { perm ->
            builder.addLeftJoinRelation(
                "visitor $accountTable",
                "${exhibitorTable}.account=${accountTable}.id"
            )

            val (permissionsString, permissions) = createPermissionCondition(perm, accountTable)
            if (permissionsString.isNotEmpty()) {
                // The permission strings are combined with OR into one condition, so an exhibitor
                // passes if any single permission matches. Nothing is added when the combined
                // result is null.
                permissionsString.joinToStringWrapped(" OR ", "(%s)")
                    ?.let {
                        builder.addAndCondition(it)
                        builder.addArguments(permissions)
                    }
            }
        }

        createFiltersCondition(filters, builder)

        // onAction runs before onFiltering. generateSQL uses onAction for the recommendation join
        // and onFiltering for the sponsor restriction.
        onAction?.invoke(builder)
        onFiltering?.invoke(builder)

        // The concatenated city and country expression lets a search typed as city, comma, country
        // match a single row.
        if (!search.isNullOrEmpty()) {
            builder.searchCondition(
                listOf(
                    "$exhibitorTable.company",
                    "$exhibitorTable.city",
                    "$exhibitorTable.country",
                    "$exhibitorTable.city || ', ' || $exhibitorTable.country",
                ), search
            )
        }

        // Grouping by exhibitor id collapses duplicate rows that the left joins can produce, so
        // each exhibitor appears once in lists and counts.
        builder.addGroup("${exhibitorTable}.id")

        return builder
    }

    /**
     * The chosen sort comes first, with the remaining sort types appended as ascending
     * tie-breakers. Example: Newest with orderAscending false gives "e.is_new DESC,e.company
     * COLLATE NOCASE ASC".
     */
    private fun generateSQL(
        config: PagedAppConfig?,
        sortType: SortGroup.Exhibitors.ExhibitorsSortType,
        orderAscending: Boolean,
        search: String? = null,
        filters: Map<Int, Set<FilterModel>>? = null,
        sponsorsLimit: Int? = null,
        action: ((SqlBuilder) -> Unit)? = null
    ): SimpleSQLiteQuery {
        val first = Pair(sortType, orderAscending)
        val sortOrders = listOf(first) + SortGroup.Exhibitors.ExhibitorsSortType.values()
            .toList()
            .minus(sortType)
            .map { Pair(it, true) }
        val orderList = sortOrders
            .joinToString(",") { s ->
                val direction = if (s.second) "ASC" else "DESC"
                // The when must be exhaustive, so this enum has exactly the Name and Newest
                // entries.
                val field = when (s.first) {
                    SortGroup.Exhibitors.ExhibitorsSortType.Name -> "${exhibitorTable}.company COLLATE NOCASE"
                    SortGroup.Exhibitors.ExhibitorsSortType.Newest -> "${exhibitorTable}.is_new"
                }
                "$field $direction"
            }

        val builder: SqlBuilder

        if (sponsorsLimit != null && sponsorsLimit > 0) {
            // The sponsor subquery is interpolated into the condition as SQL text and has no
            // arguments, so nothing is added to the outer argument list. It keeps at most
            // sponsorsLimit enabled, search-marked sponsors, ranked by u.rank DESC then s.weight.
            // The inner join on sponsor sp supplies the weight column that sponsorSelect reads.
            builder = createSQL(
                sponsorSelect,
                config,
                filters,
                search,
                action,
                onFiltering = {
                    // ids of enabled sponsors marked for search, ordered by rank and weight
                    val query = SqlBuilder("exhibitor esp")
                        .addSelectParameters("esp.id")
                        .addJoinRelation(
                            "sponsor s",
                            "${"esp"}.id=s.exhibitor"
                        )
                        .addLeftJoinRelation(
                            "user_bm u",
                            "u.account=${"esp"}.account"
                        )
                        .addAndCondition("s.search_mark=1")
                        .addAndCondition("s.enabled=1")
                        .addOrder("u.rank DESC")
                        .addOrder("s.weight")
                        .setLimit(sponsorsLimit)
                    it.addJoinRelation(
                        "sponsor $sponsorTable",
                        "${exhibitorTable}.id=$sponsorTable.exhibitor"
                    )
                    it.addAndCondition("${exhibitorTable}.id IN ($query)")
                }
            )
            // Sponsored rows are ordered by these keys first and by the regular sort order only
            // after that. A limit of null, zero or less takes the plain branch below.
            builder.addOrder("sponsored DESC")
            builder.addOrder("weight")
        } else {
            builder = createSQL(
                select(orderList),
                config,
                filters,
                search,
                action
            )
        }
        // Both branches end with the user's sort order.
        builder.addOrder(orderList)
        return builder.build()
    }

    /**
     * Plain rows report sponsored and weight as the constants 0. This keeps the same column set as
     * sponsorSelect, so both queries map onto ExhibitorPagedDataModel.
     */
    private fun select(orderList: String?): List<String> {
        val exhibitorSelect = listOf(
            "$exhibitorTable.id" to "id",
            "$exhibitorTable.account" to "account",
            "$exhibitorTable.company" to "company",
            "$exhibitorTable.city" to "city",
            "$exhibitorTable.country" to "country",
            "$exhibitorTable.is_new" to "isNew",
            "$exhibitorTable.logo" to "logo",
            "$exhibitorTable.header_image_mobile_url" to "header",
            "$exhibitorTable.stand_title" to "stand_title",
            "$exhibitorTable.hall_title" to "hall_title",
            "0" to "sponsored",
            "0" to "weight",
            "uf.id" to "favorite",
            "up.id" to "progress",
        ).map { "${it.first} AS ${it.second}" }
        return exhibitorSelect
    }

    override suspend fun countByFilters(
        filters: Map<Int, Set<FilterModel>>?,
        search: String?,
        parameters: PagingSourceParameters?
    ): Int {
        // The count runs on Dispatchers.IO. No ORDER BY is added, because ordering does not change
        // the count.
        return withContext(Dispatchers.IO) {
            val builder = createSQL(
                select(null),
                parameters?.config,
                filters,
                search,
            )
            // Wrapping the grouped query in SELECT COUNT(*) counts one row per exhibitor rather
            // than per joined row. The builder's arguments are passed along in the same order.
            val query = "SELECT COUNT(*) FROM (${builder.toString()})"
            db.pagedDAO().count(SimpleSQLiteQuery(query, builder.arguments.toTypedArray()))
        }
    }

    override fun countFlow(
        parameters: PagingSourceParameters?
    ): Flow<Int> {
        // No filters or search are applied here, so the flow emits the number of exhibitors
        // visible under the config alone.
        val builder = createSQL(
            select(null),
            parameters?.config,
            null,
            null,
        )

        val query = "SELECT COUNT(*) FROM (${builder.toString()})"
        // distinctUntilChanged drops repeated emissions of an unchanged count when the underlying
        // tables invalidate the query.
        return db.pagedDAO()
            .countExhibitorFlow(SimpleSQLiteQuery(query, builder.arguments.toTypedArray()))
            .distinctUntilChanged()
    }

    override fun exhibitorsRecommendSource(
        config: PagedAppConfig?
    ): Flow<List<ExhibitorPagedDataModel>> {
        // Recommendations always sort by name ascending, so only the config can change the cache
        // key.
        val sort = SortGroup.Exhibitors.ExhibitorsSortType.Name
        val asc = true

        val params = QueryParameters(config, sort, asc, null, null, 0)
        if (queryRecommendParameters != params) {
            synchronized(lock) {
                queryRecommendParameters = params
                // The inner join on user_recomendations with kind Exhibitor limits the result to
                // exhibitors present in that table.
                sqlRecommendQuery = generateSQL(
                    config,
                    sort,
                    asc,
                    action = {
                        it.addJoinRelation(
                            "user_recomendations rc",
                            "rc.id=${"e"}.id AND rc.kind='Exhibitor'"
                        )
                    }
                )
            }
        }

        val dao = db.pagedDAO()
        // The first call always builds the query, because the stored parameters start as null
        // while params is non-null.
        return dao.exhibitorsRecommend(sqlRecommendQuery!!)
    }

    override fun exhibitorsSource(
        config: PagedAppConfig?,
        sortType: SortGroup.Exhibitors.ExhibitorsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, ExhibitorPagedDataModel> {
        val params = QueryParameters(config, sortType, orderAscending, search, filters, 0)
        // The comparison, the rebuild and the read all happen inside the lock, so the returned
        // query always matches the parameters just stored.
        val query = synchronized(lock) {
            if (queryParameters != params) {
                queryParameters = params
                sqlQuery = generateSQL(
                    config,
                    sortType,
                    orderAscending,
                    search,
                    filters
                )
            }
            sqlQuery!!
        }

        val dao = db.pagedDAO()
        // A new PagingSource is returned on every call while the cached query is reused. Paging
        // needs a fresh source after each invalidation.
        return dao.exhibitors(query)
    }

    override fun sponsoredExhibitors(
        config: PagedAppConfig?,
        sponsorsLimit: Int
    ): PagingSource<Int, ExhibitorPagedDataModel> {
        val sort = SortGroup.Exhibitors.ExhibitorsSortType.Name
        val asc = true

        // sponsorsLimit is part of the key, so changing the limit rebuilds the query.
        val params = QueryParameters(config, sort, asc, null, null, sponsorsLimit)
        if (querySponsoredParameters != params) {
            synchronized(lock) {
                querySponsoredParameters = params
                sqlSponsoredQuery = generateSQL(config, sort, asc, null, null, sponsorsLimit)
            }
        }

        val dao = db.pagedDAO()
        return dao.sponsoredExhibitors(sqlSponsoredQuery!!)
    }

    /**
     * These are the same columns as select(), except that sponsored is the constant 1 and weight
     * comes from the joined sponsor row aliased sp.
     */
    private val sponsorSelect by lazy {
        listOf(
            "$exhibitorTable.id" to "id",
            "$exhibitorTable.account" to "account",
            "$exhibitorTable.company" to "company",
            "$exhibitorTable.city" to "city",
            "$exhibitorTable.country" to "country",
            "$exhibitorTable.is_new" to "isNew",
            "$exhibitorTable.logo" to "logo",
            "$exhibitorTable.header_image_mobile_url" to "header",
            "$exhibitorTable.stand_title" to "stand_title",
            "$exhibitorTable.hall_title" to "hall_title",
            "1" to "sponsored",
            "$sponsorTable.weight" to "weight",
            "uf.id" to "favorite",
            "up.id" to "progress",
        ).map { "${it.first} AS ${it.second}" }
    }

    /**
     * Filter conditions and lambdas write e.id and e.account literally, so exhibitorTable has to
     * stay "e" for those clauses to resolve.
     */
    companion object {
        private const val accountTable = "acc"
        private const val exhibitorTable = "e"
        private const val sponsorTable = "sp"
    }

    /**
     * Cache key for built queries. Equality compares config and filters with their own equals, so
     * those types decide when a query counts as unchanged. sponsorsLimit is 0 for the
     * non-sponsored sources.
     */
    data class QueryParameters(
        val config: PagedAppConfig?,
        val sortType: SortGroup.Exhibitors.ExhibitorsSortType,
        val orderAscending: Boolean,
        val search: String?,
        val filters: Map<Int, Set<FilterModel>>?,
        val sponsorsLimit: Int
    )
}
