/*
 * Builds brand list SQL and passes it to the paged DAO as raw queries. brands() sends its
 * parameters through generateSQL, which takes createSQL's columns, relation join, exhibitor
 * restriction, filter and search conditions and GROUP BY, then appends ORDER BY. The parameters of
 * the last call and the query built from them are cached together under a lock, so equal
 * parameters reuse one query object. The count calls reuse createSQL without ordering and wrap it
 * in SELECT COUNT(*).
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.SqlBuilder
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.sqlite.db.SimpleSQLiteQuery

class BrandPagedRepositoryImpl(
    private val db: AppDatabase,
    private val userId: Long?,
    private val exhibitorId: Long?,
) : BrandPagedRepository {
    private val lock = Any()
    /**
     * Cache key for brands(). As a data class it compares all four values, the filter map by
     * content, so a new but equal map still reuses the cached query.
     */
    data class QueryParameters(
        val sortType: SortGroup.Brands.BrandsSortType,
        val orderAscending: Boolean,
        val search: String?,
        val filters: Map<Int, Set<FilterModel>>?
    )

    private var queryParameters: QueryParameters? = null
    private var sqlQuery: SimpleSQLiteQuery? = null

    private fun generateSQL(
        sortType: SortGroup.Brands.BrandsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): SqlBuilder {
        val builder = createSQL(
            filters,
            search
        )

        // The chosen sort goes first with the requested direction, and every other sort type
        // follows ascending as a tie-breaker; with Name as the only type, (Name, false) gives just
        // [(Name, false)].
        val sorting = mutableListOf(
            sortType to orderAscending,
            *SortGroup.Brands.BrandsSortType.values().toList()
                .minus(sortType)
                .map { it to true }
                .toTypedArray()
        )

        // Each pair becomes a case-insensitive order term, e.g. (Name, false) gives b.name COLLATE
        // NOCASE DESC, and the terms are joined with commas.
        val sortText = sorting.joinToString(",") { (sortType, orderAscending) ->
            val order = if (orderAscending) "COLLATE NOCASE ASC" else "COLLATE NOCASE DESC"
            // This when is the lambda's value, so it must cover every sort type; a new
            // BrandsSortType constant needs its own branch here.
            when (sortType) {
                SortGroup.Brands.BrandsSortType.Name -> "$brandTable.name $order"
            }
        }

        builder.addOrder(sortText)

        return builder
    }

    /**
     * Builds the part shared by the listing and count queries: columns, joins, conditions with
     * their bound arguments, and grouping, but no ordering.
     */
    private fun createSQL(filters: Map<Int, Set<FilterModel>>?, search: String?): SqlBuilder {
        val builder = SqlBuilder("brand $brandTable")
            .addSelectParameters(select)

        // A brand can have several exhibitor relation rows, so this join can repeat a brand; the
        // GROUP BY below folds them back into one row. Brands with no relation row stay in, with
        // NULL er columns.
        builder.addLeftJoinRelation("relation_brand_exhibitor $exhRelationTable", "$exhRelationTable.brand=$brandTable.id")

        // With an exhibitor id, only brands linked to that exhibitor remain, because a NULL
        // er.exhibitor from the left join never equals the bound id.
        exhibitorId?.let {
            builder.addAndCondition("$exhRelationTable.exhibitor=?", it)
        }

        createFiltersCondition(filters, builder)

        // An empty search string adds no condition, just like null; otherwise only the brand name
        // is searched.
        if (search != null) {
            var s: String? = search
            if (s.isNullOrEmpty()) {
                s = null
            }
            if (s != null) {
                builder.searchCondition(
                    listOf(
                        "$brandTable.name"
                    ), s
                )
            }
        }
        // Gives one row per brand however many relation rows matched, so the outer COUNT(*) in the
        // count calls counts brands.
        builder.addGroup("$brandTable.id")
        return builder
    }

    /**
     * Turns filter groups into EXISTS conditions. Within one group, ids of the same type are
     * alternatives in one IN list; each resulting condition, across types and groups, is added
     * with AND.
     */
    private fun createFiltersCondition(
        map: Map<Int, Set<FilterModel>>?,
        builder: SqlBuilder
    ) {
        // the exhibitor table is joined only for exhibitor category and country filters
        var joinExhibitor = false
        map?.values?.map {
            val hallIds = mutableListOf<Long>()
            val exhibitorCategory = mutableListOf<Long>()
            val country = mutableListOf<Long>()
            val exhibitorTag = mutableListOf<Long>()
            val exhibitorCustomField = HashMap<String, MutableList<String>>()
            val productCategory = mutableListOf<Long>()
            val interestCategory = mutableListOf<Long>()

            for (model in it) {
                // Ids come from model.id as Long. A Field filter instead files its value under its
                // field name and is skipped if either is null. ActivityCategory and
                // InterestCategory share one bucket, and any other type adds nothing.
                when (model.groupType) {
                    FilterModel.FilterType.Hall -> hallIds.add(model.id.toLong())
                    FilterModel.FilterType.ExhibitorCategory -> exhibitorCategory.add(model.id.toLong())
                    FilterModel.FilterType.Country -> country.add(model.id.toLong())
                    FilterModel.FilterType.ExhibitorTag -> exhibitorTag.add(model.id.toLong())
                    is FilterModel.FilterType.Field -> model.fieldName?.let { fieldName ->
                        model.value?.let { value ->
                            exhibitorCustomField.getOrPut(fieldName) { mutableListOf() }.add(value)
                        }
                    }
                    FilterModel.FilterType.ProductCategory -> productCategory.add(model.id.toLong())
                    FilterModel.FilterType.ActivityCategory,
                    FilterModel.FilterType.InterestCategory -> interestCategory.add(model.id.toLong())
                    else -> {}
                }
            }

            if (hallIds.isNotEmpty()) {
                // One placeholder per id, e.g. three halls give ?,?,?; the ids are added right
                // after the condition so they fill its ? marks in order.
                val placeholders = hallIds.size.let { List(it) { "?" } }.joinToString(",")
                builder.addAndCondition("exists (SELECT 1 FROM stand s_ex WHERE s_ex.exhibitor=$exhRelationTable.exhibitor AND s_ex.hall IN ($placeholders) LIMIT 1)")
                builder.addArguments(hallIds)
            }

            if (exhibitorCategory.isNotEmpty()) {
                val placeholders = exhibitorCategory.size.let { List(it) { "?" } }.joinToString(",")
                builder.addAndCondition("exists (SELECT 1 FROM exhibitor exh_ex WHERE exh_ex.id=$exhRelationTable.exhibitor AND exh_ex.category IN ($placeholders) LIMIT 1)")
                builder.addArguments(
                    exhibitorCategory
                )
                joinExhibitor = true
            }

            if (country.isNotEmpty()) {
                val placeholders = country.size.let { List(it) { "?" } }.joinToString(",")
                builder.addAndCondition("exists (SELECT 1 FROM exhibitor exh_ex WHERE exh_ex.id=$exhRelationTable.exhibitor AND exh_ex.country_id IN ($placeholders) LIMIT 1)")
                builder.addArguments(
                    country
                )
                joinExhibitor = true
            }

            if (exhibitorTag.isNotEmpty()) {
                val placeholders = exhibitorTag.size.let { List(it) { "?" } }.joinToString(",")
                builder.addAndCondition("exists (SELECT 1 FROM relation_exhibitor_tag t_ex WHERE t_ex.exhibitor=$exhRelationTable.exhibitor AND t_ex.tag IN ($placeholders) LIMIT 1)")
                builder.addArguments(
                    exhibitorTag
                )
            }

            if (exhibitorCustomField.isNotEmpty()) {
                // Each field name gets its own condition, so different fields must all match while
                // the values of one field are alternatives; the name is bound before the values
                // because name=? comes before the IN list.
                exhibitorCustomField.forEach { (key, value) ->
                    val placeholders = value.size.let { List(it) { "?" } }.joinToString(",")
                    val exhibitorCustomField =
                        "exists (SELECT 1 FROM exhibitor exc_ex JOIN account_custom_field t_ex ON exc_ex.account=t_ex.account WHERE exc_ex.id=$exhRelationTable.exhibitor AND t_ex.name=? AND t_ex.value IN ($placeholders) LIMIT 1)"
                    builder.addAndCondition(exhibitorCustomField)
                    builder.addArguments(key)
                    builder.addArguments(value)
                }
            }

            if (productCategory.isNotEmpty()) {
                val placeholders = productCategory.size.let { List(it) { "?" } }.joinToString(",")
                builder.addAndCondition("exists (SELECT 1 FROM relation_brand_category t_ex WHERE t_ex.brand=$brandTable.id AND t_ex.category IN ($placeholders) LIMIT 1)")
                builder.addArguments(
                    productCategory
                )
            }

            if (interestCategory.isNotEmpty()) {
                val placeholders = interestCategory.size.let { List(it) { "?" } }.joinToString(",")
                builder.addAndCondition("exists (SELECT 1 FROM relation_brand_category t_ex WHERE t_ex.brand=$brandTable.id AND t_ex.category IN ($placeholders) LIMIT 1)")
                builder.addArguments(
                    interestCategory
                )
            }
        }

        // Runs once after all groups, so the exhibitor table is joined at most once, on the
        // brand's own exhibitor column, however many filters set the flag.
        if (joinExhibitor) {
            builder.addLeftJoinRelation("exhibitor $exhibitorTable", "$exhibitorTable.id=$brandTable.exhibitor")
        }
    }

    /**
     * Returns a new PagingSource from the DAO on every call, but rebuilds the SQL only when the
     * parameters differ from the previous call's.
     */
    override fun brands(
        sortType: SortGroup.Brands.BrandsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, BrandPagedDataModel> {
        val params = QueryParameters(sortType, orderAscending, search, filters)
        val query = synchronized(lock) {
            if (queryParameters != params) {
                queryParameters = params
                sqlQuery = generateSQL(
                    sortType,
                    orderAscending,
                    search,
                    filters
                ).build()
            }
            // Not null here: the first call always differs from the initial null parameters, so a
            // query is built before it is read.
            sqlQuery!!
        }

        return db.pagedDAO().brands(query)
    }

    override suspend fun countByFilters(
        filters: Map<Int, Set<FilterModel>>?,
        search: String?,
        parameters: PagingSourceParameters?
    ): Int = withContext(Dispatchers.IO) {
        val builder = createSQL(filters, search)
        // The builder's string form becomes a subquery with one row per brand, and its arguments
        // are bound to the outer query in the same order.
        val query = "SELECT COUNT(*) FROM (${builder})"
        return@withContext db.pagedDAO().count(SimpleSQLiteQuery(query, builder.arguments.toTypedArray()))
    }

    override fun countFlow(parameters: PagingSourceParameters?): Flow<Int> {
        // Counts with no filters or search, so only the exhibitor restriction applies;
        // distinctUntilChanged drops an emission that repeats the previous count.
        val builder = createSQL(null, null)
        val query = "SELECT COUNT(*) FROM (${builder})"
        return db.pagedDAO().countBrandFlow(SimpleSQLiteQuery(query, builder.arguments.toTypedArray())).distinctUntilChanged()
    }

    companion object {
        /**
         * Yields b.id AS id, b.name AS title, b.image AS photo. The aliases come from
         * BrandPagedDataModel property names, so renaming a property renames its alias too.
         */
        private val select: String =
            listOf(
                "$brandTable.id" to BrandPagedDataModel::id.name,
                "$brandTable.name" to BrandPagedDataModel::title.name,
                "$brandTable.image" to BrandPagedDataModel::photo.name,
            ).joinToString { (t, k) -> "$t AS $k" }

        private const val brandTable = "b"
        private const val exhRelationTable = "er"
        private const val exhibitorTable = "e"
    }
}
