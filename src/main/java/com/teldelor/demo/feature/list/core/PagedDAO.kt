/*
 * Declares the Room DAO that runs caller-built SQL and returns paged lists, live lists, day lists
 * and counts for brands, products, sponsors, exhibitors, events, sessions and participants. Every
 * method takes a finished query object, so the SQL text, filters, ordering and bind arguments all
 * come from the caller. Room checks none of this SQL at compile time, and each query's columns
 * must match the fields of the model it returns. Each method's observed entities name the tables
 * whose writes make Room invalidate a paging source or re-emit a flow, so a list refreshes only
 * when one of those tables changes.
 */
package com.teldelor.demo.feature.list.core

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitorEventProgressEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SponsorPagedDataModel
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the concrete subclass, so every member stays abstract and carries the query and
 * its observed tables.
 */
@Dao
abstract class PagedDAO {

    @RawQuery(observedEntities = [BrandEntity::class, UserBrandEntity::class])
    abstract fun brands(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, BrandPagedDataModel>

    /**
     * A write to any of the four observed tables invalidates the source, so a change to a related
     * exhibitor or sponsor refreshes the product pages as well.
     */
    @RawQuery(observedEntities = [ProductEntity::class, ExhibitorEntity::class, SponsorEntity::class, UserProductEntity::class])
    abstract fun products(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ProductPagedDataModel>

    @RawQuery(observedEntities = [ProductEntity::class, ExhibitorEntity::class, SponsorEntity::class, UserProductEntity::class])
    abstract fun sponsoredProducts(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ProductPagedDataModel>

    /**
     * The query's columns must fill SponsorPagedDataModel, and joins to the stand table only cause
     * refreshes because that table is listed here.
     */
    @RawQuery(observedEntities = [SponsorEntity::class, ExhibitorEntity::class, StandEntity::class])
    abstract fun sponsors(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, SponsorPagedDataModel>

    /**
     * Exhibitor pages also refresh on writes to the account, connection and account progress
     * tables, which the query is expected to join.
     */
    @RawQuery(observedEntities = [ExhibitorEntity::class, StandEntity::class, SponsorEntity::class, AccountEntity::class, UserConnectionEntity::class, UserAccountProgressEntity::class])
    abstract fun exhibitors(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitorPagedDataModel>

    @RawQuery(observedEntities = [ExhibitorEntity::class, StandEntity::class, SponsorEntity::class, AccountEntity::class, UserConnectionEntity::class, UserAccountProgressEntity::class])
    abstract fun sponsoredExhibitors(sql : SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitorPagedDataModel>

    /**
     * Returns the whole result as one list rather than pages, and it re-emits after any write to
     * the listed tables, the recommendation table among them.
     */
    @RawQuery(observedEntities = [ProductEntity::class, ExhibitorEntity::class, SponsorEntity::class, UserProductEntity::class, RecommendEntity::class])
    abstract fun productsRecommend(sql: SupportSQLiteQuery): Flow<List<ProductPagedDataModel>>

    @RawQuery(observedEntities = [ExhibitorEntity::class, StandEntity::class, SponsorEntity::class, AccountEntity::class, UserConnectionEntity::class, UserAccountProgressEntity::class, RecommendEntity::class])
    abstract fun exhibitorsRecommend(sql: SupportSQLiteQuery): Flow<List<ExhibitorPagedDataModel>>

    /**
     * Takes a SimpleSQLiteQuery, which is a concrete SupportSQLiteQuery. The recommendation table
     * is not observed here, so changes to it alone do not invalidate this source.
     */
    @RawQuery(observedEntities = [ExhibitoreventEntity::class, UserExhibitoreventEntity::class, UserExhibitorEventProgressEntity::class])
    abstract fun eventsRecommend(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitoreventPagedDataModel>

    @RawQuery(observedEntities = [ExhibitoreventEntity::class, UserExhibitoreventEntity::class, UserExhibitorEventProgressEntity::class])
    abstract fun eventsRecommendFlow(query: SimpleSQLiteQuery): Flow<List<ExhibitoreventPagedDataModel>>

    @RawQuery(observedEntities = [ExhibitoreventEntity::class, UserExhibitoreventEntity::class, UserExhibitorEventProgressEntity::class])
    abstract fun events(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, ExhibitoreventPagedDataModel>

    @RawQuery(observedEntities = [SessionEntity::class, UserSessionEntity::class, UserSessionProgressEntity::class, UserSessionBasketEntity::class, UserSessionBoughtEntity::class])
    abstract fun sessions(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, SessionPagedDataModel>

    /**
     * As with eventsRecommend, the recommendation table is absent from this list, while
     * sessionsRecommendFlow below does observe it.
     */
    @RawQuery(observedEntities = [SessionEntity::class, UserSessionEntity::class, UserSessionProgressEntity::class, UserSessionBasketEntity::class, UserSessionBoughtEntity::class])
    abstract fun sessionsRecommend(query: SimpleSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, SessionPagedDataModel>

    @RawQuery(observedEntities = [SessionEntity::class, UserSessionEntity::class, UserSessionProgressEntity::class, UserSessionBasketEntity::class, UserSessionBoughtEntity::class, RecommendEntity::class])
    abstract fun sessionsRecommendFlow(query: SimpleSQLiteQuery): Flow<List<SessionPagedDataModel>>

    @RawQuery(observedEntities = [SessionEntity::class, UserSessionEntity::class, UserSessionProgressEntity::class, UserSessionBasketEntity::class, UserSessionBoughtEntity::class])
    abstract fun sessionsDays(sql : SupportSQLiteQuery) : Flow<List<@JvmSuppressWildcards Long>>

    /**
     * Uses the same single-Long-column contract as sessionsDays, and it re-emits whenever an event
     * or a user-event table changes.
     */
    @RawQuery(observedEntities = [ExhibitoreventEntity::class, UserExhibitoreventEntity::class, UserExhibitorEventProgressEntity::class])
    abstract fun eventsDays(sql : SupportSQLiteQuery) : Flow<List<@JvmSuppressWildcards Long>>

    /**
     * The flow observes the recommendation table, while the paged participantsRecommend below
     * observes only accounts and connections.
     */
    @RawQuery(observedEntities = [AccountEntity::class, UserConnectionEntity::class, RecommendEntity::class])
    abstract fun participantsRecommendFlow(sql: SupportSQLiteQuery): Flow<List<PersonPagedModel>>

    @RawQuery(observedEntities = [AccountEntity::class, UserConnectionEntity::class])
    abstract fun participantsRecommend(sql: SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, PersonPagedModel>

    @RawQuery(observedEntities = [AccountEntity::class, UserConnectionEntity::class])
    abstract fun participants(sql: SupportSQLiteQuery): PagingSource<@JvmSuppressWildcards Int, PersonPagedModel>

    /**
     * The query must return one row with one integer column, such as a COUNT, and it re-emits
     * after each write to the brand or user-brand tables.
     */
    @RawQuery(observedEntities = [BrandEntity::class, UserBrandEntity::class])
    abstract fun countBrandFlow(sql : SupportSQLiteQuery): Flow<Int>

    @RawQuery(observedEntities = [ProductEntity::class, ExhibitorEntity::class, SponsorEntity::class, UserProductEntity::class])
    abstract fun countProductFlow(sql : SupportSQLiteQuery): Flow<Int>

    @RawQuery(observedEntities = [SponsorEntity::class, ExhibitorEntity::class, StandEntity::class])
    abstract fun countSponsorFlow(sql : SupportSQLiteQuery): Flow<Int>

    /**
     * Unlike exhibitors, the count observes neither the account nor the connection tables, so
     * writes there alone do not re-emit it.
     */
    @RawQuery(observedEntities = [ExhibitorEntity::class, StandEntity::class, SponsorEntity::class])
    abstract fun countExhibitorFlow(sql : SupportSQLiteQuery): Flow<Int>

    /**
     * Runs once and returns its value directly instead of through a flow, so the observed entities
     * give no live updates and Room rejects the call on the main thread by default.
     */
    @RawQuery(observedEntities = [ExhibitorEntity::class, StandEntity::class, SponsorEntity::class])
    @RewriteQueriesToDropUnusedColumns
    abstract fun count(sql : SupportSQLiteQuery): Int

    /**
     * Counts participants with the same single-integer-column rule, re-emitting on account or
     * connection writes.
     */
    @RawQuery(observedEntities = [AccountEntity::class, UserConnectionEntity::class])
    abstract fun countPersonFlow(sql : SupportSQLiteQuery): Flow<Int>
}
