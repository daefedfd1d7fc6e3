package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity

/**
 * An exhibitor with its own account, the account's roles, and the user's connection (favourite)
 * to that account and its pending change, and the exhibitors that belong to it (its children).
 */
data class ExhibitorInfo(
    @Embedded val exhibitor: ExhibitorEntity,
    @Relation(parentColumn = "account", entityColumn = "id")
    val account: AccountEntity? = null,
    @Relation(parentColumn = "account", entityColumn = "account", entity = RelationAccountRolesEntity::class, projection = ["role"])
    val roles: List<Long>? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val favorite: UserConnectionEntity? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val progress: UserAccountProgressEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "parent_exhibitor", entity = ExhibitorEntity::class)
    val children: List<ExhibitorChildren> = emptyList(),
) {
    val accountId: Long? get() = account?._id
    val accountCategory: Long? get() = account?.category
    val exhibitorCategory: Long? get() = exhibitor.categoryId
    val title: String get() = exhibitor.name.orEmpty()
    /** Where the exhibitor comes from, as its account gives it ("country, city"). */
    val location: String? get() = account?.location
}
