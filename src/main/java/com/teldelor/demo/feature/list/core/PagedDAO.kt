package com.teldelor.demo.feature.list.core

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SponsorPagedDataModel
import kotlinx.coroutines.flow.Flow

/**
 * Every method runs SQL that the caller builds, so the column names and aliases must match the
 * result model's fields.
 */
@Dao
abstract class PagedDAO {

    /**
     * The observedEntities tables decide when Room drops this PagingSource so the pager reloads.
     * Adding a join to another table needs that entity listed here too, or changes to it will not
     * reach the list.
     */
    @RawQuery(observedEntities = [BrandPagedDataModel::class])
    abstract fun brands(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, BrandPagedDataModel>

    @RawQuery(observedEntities = [ProductPagedDataModel::class])
    abstract fun products(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ProductPagedDataModel>

    @RawQuery(observedEntities = [ProductPagedDataModel::class])
    abstract fun sponsoredProducts(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ProductPagedDataModel>

    @RawQuery(observedEntities = [SponsorPagedDataModel::class])
    abstract fun sponsors(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, SponsorPagedDataModel>

    @RawQuery(observedEntities = [ExhibitorPagedDataModel::class])
    abstract fun exhibitors(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitorPagedDataModel>

    @RawQuery(observedEntities = [ExhibitorPagedDataModel::class])
    abstract fun sponsoredExhibitors(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitorPagedDataModel>

    @RawQuery(observedEntities = [ProductPagedDataModel::class])
    abstract fun productsRecommend(sql: SupportSQLiteQuery): Flow<List<ProductPagedDataModel>>

    @RawQuery(observedEntities = [ExhibitorPagedDataModel::class])
    abstract fun exhibitorsRecommend(sql: SupportSQLiteQuery): Flow<List<ExhibitorPagedDataModel>>

    /**
     * With no observedEntities here, Room has no table to watch for this query.
     */
    @RawQuery
    abstract fun eventsRecommend(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitoreventPagedDataModel>

    @RawQuery
    abstract fun eventsRecommendFlow(query: SimpleSQLiteQuery): Flow<List<ExhibitoreventPagedDataModel>>

    @RawQuery
    abstract fun events(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitoreventPagedDataModel>

    @RawQuery
    abstract fun sessions(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, SessionPagedDataModel>

    @RawQuery
    abstract fun sessionsRecommend(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, SessionPagedDataModel>

    @RawQuery
    abstract fun sessionsRecommendFlow(query: SimpleSQLiteQuery): Flow<List<SessionPagedDataModel>>

    /**
     * Each row must hold a single integer column, which is read as one Long of the list. A change
     * to the observed table re-runs the query and emits the whole list again.
     */
    @RawQuery(observedEntities = [SessionPagedDataModel::class])
    abstract fun sessionsDays(sql : SupportSQLiteQuery) : Flow<List<@JvmSuppressWildcards Long>>

    @RawQuery(observedEntities = [ExhibitoreventPagedDataModel::class])
    abstract fun eventsDays(sql : SupportSQLiteQuery) : Flow<List<@JvmSuppressWildcards Long>>

    @RawQuery(observedEntities = [PersonPagedModel::class])
    abstract fun participantsRecommendFlow(sql: SupportSQLiteQuery): Flow<List<PersonPagedModel>>

    @RawQuery(observedEntities = [PersonPagedModel::class])
    abstract fun participantsRecommend(sql: SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, PersonPagedModel>

    @RawQuery(observedEntities = [PersonPagedModel::class])
    abstract fun participants(sql: SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, PersonPagedModel>

    /**
     * The query must return one row with one numeric column. The Flow emits it again whenever the
     * observed table changes.
     */
    @RawQuery(observedEntities = [BrandPagedDataModel::class])
    abstract fun countBrandFlow(sql : SupportSQLiteQuery): Flow<Int>

    @RawQuery(observedEntities = [ProductPagedDataModel::class])
    abstract fun countProductFlow(sql : SupportSQLiteQuery): Flow<Int>

    @RawQuery(observedEntities = [SponsorPagedDataModel::class])
    abstract fun countSponsorFlow(sql : SupportSQLiteQuery): Flow<Int>

    @RawQuery(observedEntities = [ExhibitorPagedDataModel::class])
    abstract fun countExhibitorFlow(sql : SupportSQLiteQuery): Flow<Int>

    @RawQuery(observedEntities = [ExhibitorPagedDataModel::class])
    @RewriteQueriesToDropUnusedColumns
    abstract fun count(sql : SupportSQLiteQuery): Int

    @RawQuery(observedEntities = [PersonPagedModel::class])
    abstract fun countPersonFlow(sql : SupportSQLiteQuery): Flow<Int>
}
