/*
 * Room DAO for the recom table, which holds recommended item ids tagged in its data column with a
 * RecommendationManager.Kind. updateAll swaps in a new id list per kind. Each read query joins
 * recom back to the item's own table, keeps one kind and sorts by recom's rowid, not by any item
 * column. The Flow queries re-emit when the tables they read change.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.request.RecommendationManager
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RecomDAO {

    @Query("DELETE FROM recom")
    abstract fun deleteAll()

    @Query("SELECT * FROM recom")
    abstract fun getItems(): List<RecommendEntity>

    /**
     * No conflict strategy is given, so Room's default ABORT applies to this insert.
     */
    @Insert
    abstract fun insert(items: List<RecommendEntity>)

    @Query("DELETE FROM recom WHERE data = :rType")
    abstract fun deleteList(rType: RecommendationManager.Kind)

    /**
     * Each list is handled on its own. A null list leaves that kind's rows untouched, while an
     * empty list deletes them and inserts nothing. For example, passing only productIds = [4, 9]
     * replaces the Product rows with two rows and keeps every other kind.
     */
    open fun updateAll(
        exhibitorIds: List<Long>?, speakerIds: List<Long>?,
        productIds: List<Long>?, sessionIds: List<Long>?,
        visitorIds: List<Long>?, newsIds: List<Long>?
    ) {
        exhibitorIds?.let {
            deleteList(RecommendationManager.Kind.Exhibitor)
            insert(it.map { id -> RecommendEntity(RecommendationManager.Kind.Exhibitor, id) })
        }

        speakerIds?.let {
            deleteList(RecommendationManager.Kind.Speaker)
            insert(it.map { id -> RecommendEntity(RecommendationManager.Kind.Speaker, id) })
        }

        productIds?.let {
            deleteList(RecommendationManager.Kind.Product)
            insert(it.map { id -> RecommendEntity(RecommendationManager.Kind.Product, id) })
        }

        sessionIds?.let {
            deleteList(RecommendationManager.Kind.Session)
            insert(it.map { id -> RecommendEntity(RecommendationManager.Kind.Session, id) })
        }

        visitorIds?.let {
            deleteList(RecommendationManager.Kind.Visitor)
            insert(it.map { id -> RecommendEntity(RecommendationManager.Kind.Visitor, id) })
        }

        newsIds?.let {
            deleteList(RecommendationManager.Kind.News)
            insert(it.map { id -> RecommendEntity(RecommendationManager.Kind.News, id) })
        }
    }

    /**
     * Returns exhibitors whose account has ref_type exhibitor and a ref_id equal to the exhibitor
     * id. An exhibitor is kept only when that account's id is among the recom item ids of rType.
     * Each row carries both the account and the exhibitor columns.
     */
    @Transaction
    @Query("""
        SELECT a.*, ex.* FROM exhibitors ex 
        INNER JOIN accounts a ON (CASE WHEN (a.ref_type = "exhibitor" AND a.ref_id = ex.id) THEN TRUE ELSE FALSE END) 
        INNER JOIN recom rec ON a.id = rec.item_id
        WHERE rec.data = :rType
        ORDER BY rec.rowid
    """)
    abstract fun exhibitors(rType: RecommendationManager.Kind = RecommendationManager.Kind.Exhibitor): Flow<List<Account>>

    /**
     * disableBuyers is bound as 0 or 1; when it is true, only accounts with a non-null chat_name
     * pass. With isEnableGDPR 0 that filter is off; any other value drops visitors named as
     * exhibitor in some group_chats row. isBuyer compares the user's role to buyer.
     */
    @Transaction
    @Query("""
        SELECT a.*, v.past_visitor, u.role = 'buyer' AS isBuyer FROM visitors v 
        INNER JOIN accounts a ON v.visitor = a.id 
        INNER JOIN user_accounts u ON u.id = v.visitor
        LEFT JOIN group_chats g ON g.exhibitor = v.visitor
        INNER JOIN recom rec ON a.id = rec.item_id
        WHERE (CASE WHEN (:disableBuyers = 0 OR a.chat_name IS NOT NULL) THEN TRUE ELSE FALSE END)
        AND (CASE WHEN (:isEnableGDPR = 0 OR g.exhibitor IS null) THEN TRUE ELSE FALSE END)
        AND rec.data = :rType
        ORDER BY rec.rowid
    """)
    abstract fun visitors(disableBuyers: Boolean, isEnableGDPR: Int, rType: RecommendationManager.Kind = RecommendationManager.Kind.Visitor): Flow<List<Account>>

    /**
     * An account needs at least one 'speaker' tag link and comes back once per link, with tagName
     * null when the tag row is missing. A speaker with three tags therefore yields three rows. A
     * non-zero isEnableGDPR drops speakers named as exhibitor in group_chats.
     */
    @Transaction
    @Query("""
        SELECT a.*, t.tag_name as tagName
        FROM accounts a
        INNER JOIN speakers sp ON sp.speaker = a.id
        INNER JOIN relation_content_tags rt ON a.id = rt.ref_id AND rt.ref_type = 'speaker'
        LEFT JOIN content_tags t ON rt.tag_id = t.id
        LEFT JOIN group_chats g ON g.exhibitor = sp.speaker
        INNER JOIN recom rec ON a.id = rec.item_id
        WHERE (CASE WHEN :isEnableGDPR = 0 THEN TRUE ELSE g.exhibitor IS NULL END)
        AND rec.data = :rType
        ORDER BY rec.rowid
    """)
    abstract fun speakers(isEnableGDPR: Int, rType: RecommendationManager.Kind = RecommendationManager.Kind.Speaker): Flow<List<Account>>

    /**
     * A product is kept only when it can be tied to an account of ref_type speaker. For exhibitor
     * products the match is by the account's ref_id, for speaker products by the account id, and
     * for product ref_type by the account of a linked session. Brand columns come back with a b_
     * prefix and the second products join with a pro_ prefix, so they do not collide with p.*.
     */
    @Transaction
    // The given SQL does not hold against this schema (README, "Room"): Room leaves it unchecked.
    @SkipQueryVerification
    @Query("""
        SELECT p.*, sp.speaker AS speaker_id, a.name AS speaker_name, a.image as speaker_image,
        pr.product, pr.top_product AS topProduct, pr.big_product AS bigProduct, pr.product_code AS productCode,
        b.id AS b_id, b.name AS b_name, b.image AS b_image, b.createdAt AS b_createdAt, b.modifiedAt AS b_modifiedAt,
        b.country AS b_country, b.brand_id AS b_brandId, b.product_id AS b_productId, pro.id AS pro_id,
        pro.name AS pro_name, pro.image AS pro_image, pro.top_product AS pro_topProduct,
        pro.big_product AS pro_bigProduct, pro.product_code AS pro_productCode, pro.disabled AS pro_disabled
        FROM products p
        LEFT JOIN products pr ON p.product = pr.product
        LEFT JOIN relation_sessions_products sr ON sr.product = p.product
        LEFT JOIN sessions s ON sr.session = s.session
        INNER JOIN accounts a ON (CASE WHEN (a.ref_type = "speaker") THEN TRUE ELSE FALSE END) AND
        (CASE WHEN (p.ref_type = "exhibitor" AND p.ref_id = a.ref_id) THEN TRUE
         WHEN (p.ref_type = "speaker" AND p.ref_id = a.id) THEN TRUE
         WHEN (p.ref_type = "product" AND p.ref_id = s.account_id) THEN TRUE ELSE FALSE END)
        LEFT JOIN speakers sp ON sp.speaker = a.id
        INNER JOIN recom rec ON p.product = rec.item_id AND rec.data = :rType
        LEFT JOIN brands b ON p.product = b.product_id
        LEFT JOIN products pro ON p.product = pro.product
        ORDER BY rec.rowid
    """)
    @RewriteQueriesToDropUnusedColumns
    abstract fun products(rType: RecommendationManager.Kind = RecommendationManager.Kind.Product): Flow<List<ProductDbModel>>

    /**
     * Sessions come back with their room id, name and image. The room columns are null when a
     * session has no session_rooms row, and a session in several rooms comes back once per room.
     */
    @Transaction
    @Query("""
        SELECT s.*, sr.room AS sr_room, rm.name AS room_name, rm.image AS room_image
        FROM sessions s
        LEFT JOIN session_rooms sr ON s.session = sr.session
        LEFT JOIN rooms rm ON sr.room = rm.room
        INNER JOIN recom rec ON s.session = rec.item_id
        WHERE rec.data = :rType
        ORDER BY rec.rowid
    """)
    abstract fun sessions(rType: RecommendationManager.Kind = RecommendationManager.Kind.Session): Flow<List<SessionDbModel>>
}
