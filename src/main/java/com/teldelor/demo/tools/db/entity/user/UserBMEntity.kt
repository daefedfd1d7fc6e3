package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserBMPojo

/**
 * One account the matchmaking (business matching) list proposes to the user, with its rank.
 */
@Keep
@Entity(tableName = UserBMEntity.TableName)
data class UserBMEntity(
    @PrimaryKey val account: Long,
    val rank: Int? = null
) {
    @Ignore
    constructor(pojo: UserBMPojo) : this(pojo.account, pojo.rank)

    companion object {
        const val TableName = "user_bm"
    }
}
