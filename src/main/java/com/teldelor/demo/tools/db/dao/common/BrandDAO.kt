/*
 * Room DAO for brands. Simple reads return the brand columns alone. Detail reads join countries on
 * the country column, adding that country's name, currency and type, aliased as ccountry and cname
 * so they do not collide with b.country and b.name. Because the join is INNER, a brand whose
 * country has no countries row is left out.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BrandDAO : BaseDAOInterface<BrandEntity>() {

    @Query("DELETE FROM brands WHERE id = :id")
    abstract fun delete(id: Long)

    @Query("DELETE FROM brands WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM brands")
    abstract override fun getAll(): Flow<List<BrandEntity>>

    /**
     * Returns brands of products owned by the given exhibitor, that is, products with ref_type
     * exhibitor and a ref_id equal to it.
     */
    @Query("SELECT DISTINCT * FROM brands WHERE product_id IN (SELECT product FROM products WHERE ref_type = \"exhibitor\" AND ref_id = :exhibitor)")
    abstract fun getAllByExhibitor(exhibitor: Long): Flow<List<BrandDbModel>>

    @Transaction
    @Query("SELECT * FROM brands WHERE product_id = :product")
    abstract fun getAllByProduct(product: Long): Flow<List<BrandDbModel>>

    @Transaction
    @Query("""
        SELECT b.id, b.name, b.image, b.country, b.brand_id, b.product_id, b.modifiedAt, b.createdAt, c.country as ccountry, 
        c.name as cname, c.currencySymbol, c.currencyCode, c.type 
        FROM brands b
        INNER JOIN countries c ON b.country = c.country
    """)
    abstract fun getAllDetail() : Flow<List<BrandDbModel>>

    /**
     * Returns brands of products whose ref_type is user or group, skipping product_id -1. There is
     * one row per product_id.
     */
    @Transaction
    @Query("""
        SELECT b.id, b.modifiedAt, b.createdAt, b.product_id, b.brand_id, b.name, b.image, c.country as ccountry, 
        c.name as cname, c.currencySymbol, c.currencyCode, c.type 
        FROM brands b
        INNER JOIN countries c ON b.country = c.country
        WHERE product_id IN (SELECT product FROM products WHERE ref_type = "user" OR ref_type = "group") AND product_id <> -1
        GROUP BY product_id
    """)
    abstract fun connections(): Flow<List<BrandDbModel>>

    @Query("""
        SELECT b.id, b.name, b.image, b.country, b.brand_id, b.product_id, b.modifiedAt, b.createdAt, c.country as ccountry, 
        c.name as cname, c.currencySymbol, c.currencyCode, c.type 
        FROM brands b 
        INNER JOIN countries c ON b.country = c.country
        WHERE id = :id
    """)
    abstract fun get(id: Long): Flow<BrandDbModel>

    /**
     * Unlike get above, this is read once. It returns null when the id is absent or the brand's
     * country has no countries row.
     */
    @Query("""
        SELECT b.id, b.name, b.image, b.country, b.brand_id, b.product_id, b.modifiedAt, b.createdAt, c.country as ccountry, 
        c.name as cname, c.currencySymbol, c.currencyCode, c.type 
        FROM brands b
        INNER JOIN countries c ON b.country = c.country
        WHERE id = :id
        LIMIT 1
    """)
    abstract fun getById(id: Long): BrandDbModel?
}
