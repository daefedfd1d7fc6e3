/*
 * Runs the session list queries of SessionPagedRepositoryImpl over exhibitor events. createSQL
 * builds each query from the overridden tables, select, extend and speakerCondition, and the built
 * query goes to the paged DAO's event methods. With no type column and no online type column, the
 * type filter and the scheduled/on-demand split are skipped.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.SqlBuilder
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel as E
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel as S
import kotlinx.coroutines.flow.Flow

/**
 * The session list queries over the exhibitor events. An event keeps no exhibitor of its own:
 * the exhibitor is the one its first contact with an exhibitor belongs to. With favoriteOnly only
 * the events in the user's schedule are listed.
 */
class ExhibitoreventPagedRepositoryImpl(
    db: AppDatabase,
    accountId: Long?,
    speakerAccountId: Long? = null,
    private val favoriteOnly: Boolean = false,
) : SessionPagedRepositoryImpl(db, accountId, speakerAccountId) {

    /**
     * The id column is id, so the favourite, progress and tag joins all match on s.id.
     */
    override val tables = Tables(
        "exhibitorevents", "id", "user_exhibitorevent", "user_exhibitorevent_progress",
        "relation_exhibitorevent_tag", "exhibitorevent",
    )

    // Exhibitor events keep no type column,
    override val typeColumn: String? = null

    // nor an online type.
    override val onlineTypeColumn: String? = null

    /**
     * There are no price, basket or bought columns here, and the online type comes out NULL too.
     */
    override fun select(): List<String> = commonSelect() + listOf(
        "NULL AS ${S.typeTitleField}",
        "ex.account AS ${E.exhibitorAccountIdField}",
        "ex.company AS ${E.exhibitorCompanyField}",
        "ex.logo AS ${E.exhibitorLogoField}",
        "ex.stand_title AS ${E.exhibitorStandField}",
    )

    override fun extend(builder: SqlBuilder) {
        // As a left join, an event whose contacts belong to no exhibitor is still listed, with
        // NULL exhibitor columns.
        builder.addLeftJoinRelation(
            "exhibitor ex",
            "ex.id=(SELECT a.exhibitor FROM rel_exhibitorevent_contact rc JOIN accounts a ON a.id=rc.contact " +
                    "WHERE rc.session=$T.id AND a.exhibitor IS NOT NULL LIMIT 1)"
        )
        // uf is the favourites join that createSQL adds before extend runs.
        if (favoriteOnly) builder.addAndCondition("uf.id IS NOT NULL")
    }

    override fun speakerCondition(builder: SqlBuilder, speaker: Long) {
        // Only moderators are matched, so one argument is bound where the session query binds two.
        builder.addAndCondition(
            "exists (SELECT 1 FROM relation_exhibitorevent_moderator rm WHERE rm.session=$T.id AND rm.moderator=?)",
            speaker
        )
    }

    /**
     * The events query's source is handed to the base class's list methods as a session source.
     */
    @Suppress("UNCHECKED_CAST")
    override fun pagingSource(query: SimpleSQLiteQuery): PagingSource<Int, SessionPaged> =
        db.pagedDAO().events(query) as PagingSource<Int, SessionPaged>

    @Suppress("UNCHECKED_CAST")
    override fun recommendSource(query: SimpleSQLiteQuery): PagingSource<Int, SessionPaged> =
        db.pagedDAO().eventsRecommend(query) as PagingSource<Int, SessionPaged>

    override fun recommendFlow(query: SimpleSQLiteQuery): Flow<List<SessionPaged>> =
        db.pagedDAO().eventsRecommendFlow(query)

    /**
     * Feeds both the day strip and countFlow, which counts the rows.
     */
    override fun days(query: SimpleSQLiteQuery): Flow<List<Long>> = db.pagedDAO().eventsDays(query)
}
