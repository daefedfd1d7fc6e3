/*
 * Room row of the user_scanned_me table, built from the server's scan record.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserScanMePojo

/**
 * A scan of the user's badge by another account.
 */
@Keep
@Entity(tableName = UserScanMeEntity.TableName)
data class UserScanMeEntity(
    @PrimaryKey val id: Long,
    val accountId: Long? = null,
    val created: Long? = null
) {

    /**
     * Room skips this constructor and uses the primary one; it copies id, accountId and created
     * from the record unchanged.
     */
    @Ignore
    constructor(pojo: UserScanMePojo) : this(pojo.id, pojo.accountId, pojo.created)

    companion object {
        const val TableName = "user_scanned_me"
    }
}
