package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.ExhibitorRole

/**
 * A group chat of an exhibitor (or of one account), with its last message, as the account queries
 * read it to leave out people reached through an exhibitor's chat.
 */
@Entity(tableName = GroupChatEntity.TableName)
data class GroupChatEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: Long? = null,
    val exhibitor: Long? = null,
    @ColumnInfo(name = "exhibitor_type") val exhibitorType: String? = null,
    @ColumnInfo(name = "exhibitor_role") val exhibitorRole: ExhibitorRole? = null,
    @ColumnInfo(name = "last_message") val lastMessage: String? = null,
    @ColumnInfo(name = "last_timestamp") val lastTimestamp: Long? = null,
) {
    companion object {
        const val TableName = "group_chats"
    }
}

/**
 * A team member of an exhibitor's group chat.
 */
@Entity(tableName = GroupChatTeammemberEntity.TableName, primaryKeys = ["exhibitor", "teammember"])
data class GroupChatTeammemberEntity(
    val exhibitor: Long,
    val teammember: Long,
) {
    companion object {
        const val TableName = "group_chat_teammembers"
    }
}
