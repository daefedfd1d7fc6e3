/*
 * Room DAO for category and its links in relation_content_categories. In each link, ref_type says
 * what the category is tied to and ref_id names the product or speaker. Each list read has one
 * overload filtered by a list of ids and one without, both sorted by title ignoring case.
 * getPersonCategories streams the categories of one account for one link kind.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory
import com.teldelor.demo.tools.db.entity.views.ProductCategory
import com.teldelor.demo.tools.db.entity.views.ProductFavoriteCategory
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CategoryDAO: BaseDAOInterface<CategoryEntity>() {

    @Query("DELETE FROM category WHERE id = :id")
    abstract fun delete(id: Long)

    @Query("DELETE FROM category WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM category")
    abstract override fun getAll(): Flow<List<CategoryEntity>>

    /**
     * Returns categories linked to products in list. GROUP BY c.id returns each category once,
     * even when several products share it.
     */
    @Query("""
        SELECT DISTINCT(c.id), c.*
        FROM relation_content_categories AS rc
        LEFT JOIN products AS p ON p.product = rc.ref_id
        LEFT JOIN category AS c ON rc.category_id = c.id
        WHERE rc.ref_type = 'product' AND p.product IN (:list)
        GROUP BY c.id
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getProductCategoriesList(list: List<Long>?): List<ProductCategory>

    /**
     * Without a list, returns categories with any product link; the INNER JOIN drops links to
     * missing categories. DISTINCT leaves one row per category.
     */
    @Query("""
        SELECT DISTINCT(c.id), c.*
        FROM relation_content_categories AS rc
        INNER JOIN category AS c ON rc.category_id = c.id
        WHERE rc.ref_type = 'product'
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getProductCategoriesList(): List<ProductCategory>

    /**
     * Returns activity categories linked to speakers in list. With GROUP BY, each category appears
     * once, and its speaker column holds one of its linked speakers.
     */
    @Query("""
        SELECT DISTINCT(c.id), c.*, sp.speaker 
        FROM relation_content_categories AS rc
        LEFT JOIN speakers AS sp ON rc.ref_id = sp.speaker
        LEFT JOIN category AS c ON rc.category_id = c.id
        WHERE rc.ref_type = 'activity' AND sp.speaker IN (:list)
        GROUP BY c.id
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getPersonActivityCategoriesList(list: List<Long>?): List<PersonCategory>

    /**
     * Without a list, the LEFT JOIN keeps activity links whose ref_id has no speakers row, so
     * speaker can be null.
     */
    @Query("""
        SELECT DISTINCT(c.id), c.*, sp.speaker 
        FROM relation_content_categories AS rc
        LEFT JOIN speakers AS sp ON rc.ref_id = sp.speaker
        LEFT JOIN category AS c ON rc.category_id = c.id
        WHERE rc.ref_type = 'activity'
        GROUP BY c.id
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getPersonActivityCategoriesList(): List<PersonCategory>

    /**
     * Same as the activity query above, but for ref_type interest links.
     */
    @Query("""
        SELECT DISTINCT(c.id), c.*, sp.speaker 
        FROM relation_content_categories AS rc
        LEFT JOIN speakers AS sp ON rc.ref_id = sp.speaker
        LEFT JOIN category AS c ON rc.category_id = c.id
        WHERE rc.ref_type = 'interest' AND sp.speaker IN (:list)
        GROUP BY c.id
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getPersonInterestCategoriesList(list: List<Long>?): List<PersonCategory>

    @Query("""
        SELECT DISTINCT(c.id), c.*, sp.speaker 
        FROM relation_content_categories AS rc
        LEFT JOIN speakers AS sp ON rc.ref_id = sp.speaker
        LEFT JOIN category AS c ON rc.category_id = c.id
        WHERE rc.ref_type = 'interest'
        GROUP BY c.id
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getPersonInterestCategoriesList(): List<PersonCategory>

    /**
     * Returns categories of favoriteProduct links whose product id is also a speaker in list. When
     * custom_data holds add_all_to_favorite for ref_id -1 and kind exhibitor, every
     * favoriteProduct link passes. DISTINCT covers the speaker together with all category columns,
     * so a category can repeat once per speaker.
     */
    @Query("""
        SELECT DISTINCT(sp.speaker), c.*
        FROM relation_content_categories AS rc
        LEFT JOIN products AS p ON p.product = rc.ref_id
        LEFT JOIN category AS c ON rc.category_id = c.id
        LEFT JOIN speakers sp ON p.product = sp.speaker
        WHERE rc.ref_type = 'favoriteProduct' AND (sp.speaker IN (:list) OR
        (CASE WHEN 'add_all_to_favorite' IN (SELECT cd.data_key FROM custom_data as cd WHERE cd.ref_id = -1 AND cd.data_kind = 'exhibitor')
        THEN TRUE ELSE FALSE END))
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getProductFavoriteCategoriesList(list: List<Long>?): List<ProductFavoriteCategory>

    /**
     * Without a list, rows appear only when the add_all_to_favorite entry exists; otherwise the
     * result is empty.
     */
    @Query("""
        SELECT DISTINCT(sp.speaker), c.*
        FROM relation_content_categories AS rc
        LEFT JOIN products AS p ON p.product = rc.ref_id
        LEFT JOIN category AS c ON rc.category_id = c.id
        LEFT JOIN speakers sp ON p.product = sp.speaker
        WHERE rc.ref_type = 'favoriteProduct' AND (
        (CASE WHEN 'add_all_to_favorite' IN 
        (SELECT cd.data_key FROM custom_data as cd WHERE cd.ref_id = -1 AND cd.data_kind = 'exhibitor')
        THEN TRUE ELSE FALSE END))
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getProductFavoriteCategoriesList(): List<ProductFavoriteCategory>

    /**
     * A person's categories of one link kind ('activity' for its own, 'interest' for its
     * interests), sorted by title ignoring case.
     */
    @Query("""
        SELECT c.*
        FROM relation_content_categories AS rc
        INNER JOIN category AS c ON rc.category_id = c.id
        WHERE rc.ref_type = :type AND rc.ref_id = :accountId
        ORDER BY c.title COLLATE NOCASE ASC
    """)
    abstract fun getPersonCategories(accountId: Long, type: String): Flow<List<CategoryEntity>>
}
