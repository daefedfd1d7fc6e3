package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity

/**
 * The logged-in user's own account with its exhibitor, categories, custom fields and roles, and
 * the session kinds ("a,b") its accreditation opens.
 */
data class UserAccount(
    @Embedded val account: AccountEntity,
    val kinds: String? = null,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "exhibitor", entityColumn = "id")
    val exhibitor: ExhibitorAccountCategoryHelper? = null,
    @Relation(parentColumn = "category", entityColumn = "id")
    val visitorCategory: VisitorCategoryEntity? = null,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryOwnEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categoriesOwn: List<VisitorCategoryEntity>? = null,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryInterestEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categoriesInterest: List<VisitorCategoryEntity>? = null,
    @Relation(parentColumn = "id", entityColumn = "account")
    val customFields: List<CustomFieldEntity>? = null,
    @Relation(parentColumn = "id", entityColumn = "account")
    val roles: List<RelationAccountRolesEntity>? = null,
) {
    @Ignore val id: Long = account.id
    @Ignore val signature: String? = account.signature
    @Ignore val company: String? = account.companyname
    @Ignore val position: String? = account.position
    @Ignore val isSpeaker: Boolean = account.isSpeaker
    @Ignore val isPerson: Boolean = account.isPerson
}
