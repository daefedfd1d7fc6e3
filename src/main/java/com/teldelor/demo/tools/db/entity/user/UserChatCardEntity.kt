package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.entity.helpers.ChatUser
import com.teldelor.demo.tools.db.pojo.UserChatCardPojo
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * A chat of the user. isCreated is true while a new local chat waits for its first message to be sent;
 * isDeleted marks a chat whose deletion the server has still to confirm; accountInfo holds its members and their roles.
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
    val isCreated: Boolean = false,
    val isDeleted: Boolean = false,
    val accountInfo: List<ChatUser>? = null,
) : Parcelable {
    @Ignore
    constructor(pojo: UserChatCardPojo) : this(pojo.id, pojo.name, pojo.isGroup, pojo.dateTime, pojo.lastMessage,
        accountInfo = pojo.accountInfo?.map { it.copy(correspondent = pojo.id) })

    companion object {
        const val TableName = "user_chat_cards"
    }
}
