package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserChatCardPojo
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * A chat of the user. isCreated is false while a new chat waits for its first message to be sent;
 * isDeleted marks a chat whose deletion the server has still to confirm.
 */
@Keep
@Parcelize
@Entity(tableName = UserChatCardEntity.TableName)
data class UserChatCardEntity(
    @PrimaryKey val id: String,
    val name: String? = null,
    val isGroup: Boolean = false,
    val dateTime: ZonedDateTime? = null,
    val lastMessage: String? = null,
    val isCreated: Boolean = true,
    val isDeleted: Boolean = false,
) : Parcelable {
    @Ignore
    constructor(pojo: UserChatCardPojo) : this(pojo.id, pojo.name, pojo.isGroup, pojo.dateTime, pojo.lastMessage)

    companion object {
        const val TableName = "user_chat_cards"
    }
}
