/*
 * Room row of the user_session_basket table, keyed by session id so a session is in the basket at
 * most once; Parcelable, so it can be put in a Bundle or Intent.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserSessionBasketPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * A session in the user's basket.
 */
@Keep
@Parcelize
@Entity(tableName = UserSessionBasketEntity.TableName)
data class UserSessionBasketEntity(
    @PrimaryKey val sessionId: Long
) : Parcelable {

    /**
     * Ignored by Room; builds a row from the server's basket record by its sessionId.
     */
    @Ignore
    constructor(pojo: UserSessionBasketPojo) : this(pojo.sessionId)

    companion object {
        const val TableName = "user_session_basket"
    }
}

val UserSessionBasketEntity.Companion.CREATOR: Parcelable.Creator<UserSessionBasketEntity> get() = parcelableCreator()
