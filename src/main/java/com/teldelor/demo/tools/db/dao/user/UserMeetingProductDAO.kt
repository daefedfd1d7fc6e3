/*
 * Room DAO for user_meeting_product rows. deleteByProducts removes rows by product id, binding one
 * SQL parameter per list element, and getAll streams the table in no set order.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingProductDAO : BaseDAOInterface<UserMeetingProductEntity>() {

    @Query("DELETE FROM user_meeting_product WHERE product IN (:products)")
    abstract fun deleteByProducts(products: List<Long>)

    @Query("SELECT * FROM user_meeting_product")
    abstract override fun getAll(): Flow<List<UserMeetingProductEntity>>
}
