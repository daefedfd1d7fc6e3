/*
 * Builds raw SQLite queries over products joined to their exhibitors and passes them to the paged
 * DAO, serving a paged product list, a recommendation list, a sponsored list and row counts. Every
 * query goes through createSQL, which adds the favourite join, the exhibitor restriction, filter
 * conditions, caller hooks and a title/company search, then groups by product id. generateSQL adds
 * the sort order and, when given a positive sponsor limit, keeps only top-ranked sponsored
 * products. Cached queries sit in fields keyed by a QueryParameters value and are rebuilt only
 * when those parameters change.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.SqlBuilder
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.libraries.utils.extension.joinToStringWrapped
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Constructor values are fixed per instance and apply to every query: isFavorite true adds an
 * inner join on user_product, and a non-null exhibitorId restricts rows to that exhibitor's
 * products.
 */
class ProductPagedRepositoryImpl(
    private val db: AppDatabase,
    private val userId: Long?,
    private val exhibitorId: Long?,
    private val isFavorite: Boolean?
): ProductPagedRepository {
    /**
     * Each QueryParameters field records the parameters that produced the matching
     * SimpleSQLiteQuery field below it, and data class equality decides whether that query is
     * reused.
     */
    private var queryParameters: QueryParameters? = null
    private var queryRecommendParameters: QueryParameters? = null
    private var querySponsoredParameters: QueryParameters? = null
    private var sqlQuery: SimpleSQLiteQuery? = null
    private var sqlRecommendQuery: SimpleSQLiteQuery? = null
    private var sqlSponsoredQuery: SimpleSQLiteQuery? = null
    /**
     * Guards the rebuilding of the cached parameter/query pairs.
     */
    private val lock = Any()

    companion object {
        // Table aliases reused in every query string and subquery condition, so renaming one means
        // changing all of its references together.
        private const val exhibitorTable = "e"
        private const val productTable = "p"
        private const val sponsorTable = "sp"

        // Columns for ordinary rows, joined with the default ", " separator into text such as
        // "p.id AS id, p.title AS title, ...". The constants 0 give the same sponsored and weight
        // columns the sponsor list has, so both map to ProductPagedDataModel.
        private val select by lazy {
            listOf(
                "$productTable.id"  to "id",
                "$productTable.title" to "title",
                "$exhibitorTable.company" to "company",
                "$productTable.logo" to "logo",
                "0" to "sponsored",
                "0" to "weight"
            ).joinToString { "${it.first} AS ${it.second}" }
        }

        // Marks rows as sponsored with 1 and reads weight from the sponsor alias, which exists
        // only when the sponsor join is added.
        private val selectSponsors by lazy {
            listOf(
                "$productTable.id"  to "id",
                "$productTable.title" to "title",
                "$exhibitorTable.company" to "company",
                "$productTable.logo" to "logo",
                "1" to "sponsored",
                "$sponsorTable.weight_product" to "weight"
            ).joinToString { "${it.first} AS ${it.second}" }
        }
    }

    /**
     * Sorts the selected models of each filter group into buckets by type and emits one condition
     * per non-empty bucket. Each condition's values are added to the builder right after its text,
     * so placeholder order matches argument order. For example, halls 3 and 7 give "s_ex.hall IN
     * (?,?)" with arguments 3 and 7. A null or empty map gives an empty list.
     */
    private fun createFiltersCondition(filters: Map<Int, Set<FilterModel>>?, action: SqlBuilder): List<String> {
        val filterCondition = mutableListOf<String>()
        // Buckets are reset for each map entry, so two groups that both select halls produce two
        // separate hall conditions, and a row must satisfy both.
        filters?.values?.forEach { set ->
            val hall = mutableListOf<Long>()
            val exhibitorCategory = mutableListOf<Long>()
            val country = mutableListOf<Long>()
            val exhibitorTag = mutableListOf<Long>()
            val customField = mutableMapOf<String, MutableList<String>>()
            val productCategory = mutableListOf<Long>()

            set.forEach { model ->
                when {
                    model.groupType == FilterModel.FilterType.Hall -> hall += model.id
                    model.groupType == FilterModel.FilterType.ExhibitorCategory -> exhibitorCategory += model.id
                    model.groupType == FilterModel.FilterType.Country -> country += model.id
                    model.groupType == FilterModel.FilterType.ExhibitorTag -> exhibitorTag += model.id
                    // Field is matched with `is` rather than equality. Models without a fieldName
                    // or value are dropped, and values are grouped per field name.
                    model.groupType is FilterModel.FilterType.Field -> {
                        val fieldName = model.fieldName
                        if (fieldName != null) {
                            val value = model.value
                            if (value != null) {
                                customField.getOrPut(fieldName) { mutableListOf() }
                                    .add(value)
                            }
                        }
                    }
                    model.groupType == FilterModel.FilterType.ProductCategory -> productCategory += model.id
                    // Activity and interest categories share the product category bucket, so all
                    // three match against relation_product_category.
                    model.groupType == FilterModel.FilterType.ActivityCategory -> productCategory += model.id
                    model.groupType == FilterModel.FilterType.InterestCategory -> productCategory += model.id
                }
            }
            if (hall.isNotEmpty()) {
                filterCondition += "exists (SELECT 1 FROM stand s_ex " +
                        "WHERE s_ex.exhibitor=$productTable.exhibitor AND s_ex.hall IN (${hall.map { "?" }.joinToString(",")}) " +
                        "LIMIT 1" +
                        ")"
                action.addArguments(hall)
            }

            if (exhibitorCategory.isNotEmpty()) {
                filterCondition += "$exhibitorTable.category IN (${exhibitorCategory.map { "?" }.joinToString(",")})"
                action.addArguments(exhibitorCategory)
            }

            if (country.isNotEmpty()) {
                filterCondition += "$exhibitorTable.country_id IN (${country.map { "?" }.joinToString(",")})"
                action.addArguments(country)
            }

            if (exhibitorTag.isNotEmpty()) {
                filterCondition += "exists (SELECT 1 FROM relation_exhibitor_tag t_ex " +
                        "WHERE t_ex.exhibitor=$productTable.exhibitor AND t_ex.tag IN (${exhibitorTag.map { "?" }.joinToString(",")}) " +
                        "LIMIT 1" +
                        ")"
                action.addArguments(exhibitorTag)
            }

            if (customField.isNotEmpty()) {
                // Emits one condition per field name and adds the name before its values, matching
                // "name=?" ahead of the IN list. For example, color with red and blue binds color,
                // red, blue.
                customField.forEach { (key, value) ->
                    filterCondition += "exists (SELECT 1 FROM product_custom_field t_ex " +
                            "WHERE t_ex.product=$productTable.id AND t_ex.name=? AND t_ex.value IN (${value.map { "?" }.joinToString(",")}) " +
                            "LIMIT 1" +
                            ")"
                    action.addArguments(key)
                    action.addArguments(value)
                }
            }
            if (productCategory.isNotEmpty()) {
                filterCondition += "exists (SELECT 1 FROM relation_product_category t_ex " +
                        "WHERE t_ex.product=$productTable.id AND t_ex.category IN (${productCategory.map { "?" }.joinToString(",")}) " +
                        "LIMIT 1" +
                        ")"
                action.addArguments(productCategory)
            }
        }
        return filterCondition
    }

    /**
     * The also steps run in order and append arguments to the same builder in that order:
     * exhibitor id, filter values, action, sponsorsAction, then search. Grouping by p.id merges
     * the duplicate rows that the user_product or sponsor joins can produce.
     */
    private fun createSQL(
        selectFields: String,
        filters: Map<Int, Set<FilterModel>>?,
        search: String? = null,
        action: ((SqlBuilder) -> Unit)? = null,
        sponsorsAction: ((SqlBuilder) -> Unit)? = null
    ) =
        SqlBuilder("product $productTable")
            .addSelectParameters(selectFields)
            .also {
                // The inner join keeps only products that have a user_product row; null or false
                // adds nothing.
                if(isFavorite == true)
                    it.addJoinRelation("user_product upe", "upe.id=$productTable.id")
            }
            .addLeftJoinRelation("exhibitor $exhibitorTable", "$productTable.exhibitor=$exhibitorTable.id")
            .also { if(exhibitorId != null) it.addAndCondition("$productTable.exhibitor=?", exhibitorId) }
            .also { it.addAndCondition(createFiltersCondition(filters, it).joinToStringWrapped(" AND ", "(%s)")) }
            .also { action?.invoke(it) }
            .also { sponsorsAction?.invoke(it) }
            .also { sqlBuilder ->
                search?.let inSearch@{
                    // An empty search adds no condition, the same as null.
                    if(it.isEmpty()) return@inSearch
                    sqlBuilder.searchCondition(listOf("$productTable.title", "$exhibitorTable.company"), it)
                }
            }
            .addGroup("$productTable.id")

    /**
     * Returns a finished query whose ordering is the sponsor columns (when used) followed by the
     * title sort.
     */
    private fun generateSQL(
        sortType: SortGroup.Products.ProductsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?,
        sponsorsLimit: Int?,
        action: ((SqlBuilder) -> Unit)? = null,
    ): SimpleSQLiteQuery {
        // requested sort first, the remaining sort types ascending as tie-breakers
        val sort = mutableListOf(sortType to orderAscending)
        // With Name as the only sort type, rest is empty and sortText becomes "title COLLATE
        // NOCASE ASC" or "title COLLATE NOCASE DESC".
        val rest = SortGroup.Products.ProductsSortType.values().asList() - sortType
        sort += rest.map { it to true }
        val sortText = sort.joinToString(",") {
            val first = if(it.second) "COLLATE NOCASE ASC" else "COLLATE NOCASE DESC"
            // The when covers every enum value, so a new sort type needs a branch here.
            when (it.first) {
                SortGroup.Products.ProductsSortType.Name -> "title $first"
            }
        }

        // A positive limit switches to the sponsor columns plus the sponsor subquery and orders
        // rows by sponsored DESC, then weight. A null or zero limit uses the plain columns. The
        // subquery is embedded through toString, so only its text is used, and its conditions are
        // literals with no placeholders.
        val sqlBuilder = if(sponsorsLimit != null && sponsorsLimit > 0)
            createSQL(
                selectSponsors,
                filters,
                search,
                action = action,
                sponsorsAction = {
                    // limited set of sponsored product ids, ranked by owner rank and sponsor weight
                    val sponsored = SqlBuilder("product pp")
                        .addSelectParameters("pp.id")
                        .addJoinRelation("exhibitor es", "pp.exhibitor=es.id")
                        .addJoinRelation("sponsor s", "es.id=s.exhibitor")
                        .addLeftJoinRelation("user_bm u", "u.account=es.account")
                        .addAndCondition("s.search_mark_product=1")
                        .addAndCondition("s.enabled=1")
                        .addAndCondition("pp.is_sponsored=1")
                        .addOrder("u.rank DESC")
                        .addOrder("s.weight_product")
                        .setLimit(sponsorsLimit)
                        .toString()
                    it.addJoinRelation("sponsor $sponsorTable", "$productTable.exhibitor=$sponsorTable.exhibitor")
                    it.addAndCondition("$productTable.id IN ($sponsored)")
                }
            ).addOrder("sponsored DESC").addOrder("weight")
        else
            createSQL(select, filters, search, action = action)

        // Added after any sponsored/weight order, so here the title sort only breaks ties.
        sqlBuilder.addOrder(sortText)
        return sqlBuilder.build()
    }

    /**
     * Builds "p.id IN (ids)" or "p.id NOT IN (ids)" from the given id text. The sponsor join is
     * added only for IN, where the sponsor columns are read.
     */
    private fun sponsorsLimitQuery(builder: SqlBuilder, ids: String, inList: Boolean) {
        val cnd = listOfNotNull(
            "$productTable.id",
            if (inList) null else "NOT",
            "IN",
            "($ids)"
        ).joinToString(" ")

        if (inList) {
            builder.addJoinRelation("sponsor $sponsorTable", "$productTable.exhibitor=$sponsorTable.exhibitor")
        }
        builder.addAndCondition(cnd)
    }

    /**
     * Wraps the grouped query in COUNT(*), so each product counts once, and runs the DAO call on
     * the IO dispatcher.
     */
    override suspend fun countByFilters(
        filters: Map<Int, Set<FilterModel>>?,
        search: String?,
        parameters: PagingSourceParameters?
    ): Int {
        return withContext(Dispatchers.IO) {
            val sqlBuilder = createSQL(select, filters, search)
            val sql = "SELECT COUNT(*) FROM (${sqlBuilder})"
            db.pagedDAO().count(SimpleSQLiteQuery(sql, sqlBuilder.arguments.toTypedArray()))
        }
    }

    override fun countFlow(parameters: PagingSourceParameters?): Flow<Int> {
        // Counts without filters or search, but the favourite and exhibitor restrictions from the
        // constructor still apply.
        val sqlBuilder = createSQL(select, null)
        val sql = "SELECT COUNT(*) FROM (${sqlBuilder})"
        return db.pagedDAO().countProductFlow(SimpleSQLiteQuery(sql, sqlBuilder.arguments.toTypedArray()))
    }

    override fun products(
        sortType: SortGroup.Products.ProductsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, ProductPagedDataModel> {
        // Uses a sponsor limit of 0, so the query is the plain list. The comparison and the
        // rebuild both happen inside the lock, so the returned query matches param.
        val param = QueryParameters(sortType, orderAscending, search, filters)
        val query = synchronized(lock) {
            if(queryParameters != param) {
                queryParameters = param
                sqlQuery = generateSQL(sortType, orderAscending, search, filters, sponsorsLimit = 0)
            }
            sqlQuery!!
        }

        return db.pagedDAO().products(query)
    }

    override fun productsRecommend(): Flow<List<ProductPagedDataModel>> {
        val sortType = SortGroup.Products.ProductsSortType.Name
        val param = QueryParameters(sortType, true, null, null)
        // The parameters are constant, so the query is built on the first call and reused after
        // that. The extra join keeps only products that have a user_recomendations row of kind
        // 'Product'.
        if(queryRecommendParameters != param) {
            synchronized(lock) {
                queryRecommendParameters = param
                sqlRecommendQuery = generateSQL(
                    sortType,
                    true,
                    null,
                    null,
                    sponsorsLimit = 0,
                    action = {
                        it.addJoinRelation("user_recomendations rc", "rc.id=$productTable.id AND rc.kind='Product'")
                    }
                )
            }
        }

        return db.pagedDAO().productsRecommend(sqlRecommendQuery!!)
    }

    override fun sponsored(sponsorsLimit: Int): PagingSource<Int, ProductPagedDataModel> {
        val sortType = SortGroup.Products.ProductsSortType.Name
        // sponsorsLimit is part of the key, so a different limit rebuilds the query.
        val param = QueryParameters(sortType, true, null, null, sponsorsLimit)
        if(querySponsoredParameters != param) {
            synchronized(lock) {
                querySponsoredParameters = param
                sqlSponsoredQuery = generateSQL(sortType, true, null, null, sponsorsLimit)
            }
        }

        return db.pagedDAO().sponsoredProducts(sqlSponsoredQuery!!)
    }

    /**
     * Cache key: equality compares every field, including the nested filter map and sets, through
     * their own equals.
     */
    data class QueryParameters(
        val sortType: SortGroup.Products.ProductsSortType,
        val orderAscending: Boolean,
        val search: String?,
        val filters: Map<Int, Set<FilterModel>>?,
        val sponsorsLimit: Int = 0
    )
}
