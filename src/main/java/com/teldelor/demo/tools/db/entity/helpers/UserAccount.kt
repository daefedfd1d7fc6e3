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
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * The logged-in user's own account with its exhibitor, categories, custom fields and roles, and
 * the session kinds ("a,b") its accreditation opens. Room reads the account columns that the user
 * account query selects into [Row]; the account is built from them and the exhibitor role,
 * category, company and message of its own row, its other fields at their defaults. The query selects no category, so the visitor category stays empty.
 */
data class UserAccount(
    @Embedded val row: Row?,
    val kinds: String? = null,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "exhibitor", entityColumn = "id")
    val exhibitor: ExhibitorAccountCategoryHelper? = null,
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
    /** The account's own row, for what the query leaves out: the exhibitor role, category, company and message. */
    @Relation(parentColumn = "id", entityColumn = "id")
    val stored: AccountEntity? = null,
) {
    /** The columns of the user's account that the user account query selects. */
    data class Row(
        val id: Long,
        val account: Long?,
        val email: CryptedString.Email?,
        val role: String?,
        val phone: CryptedString.Phone?,
        val exhibitor: Long?,
        val status: AccountStatus?,
        val name: String?,
        val extra: String?,
        val barcode: String?,
        val title: String?,
        val firstName: String?,
        val lastName: String?,
        val phoneCode: String?,
        val phonePrefix: String?,
        val phoneNumber: String?,
    )

    /** An account fetched from the server, before the database holds it. */
    @Ignore
    constructor(account: AccountEntity) : this(row = null) {
        this.account = account
    }

    @Ignore val visitorCategory: VisitorCategoryEntity? = null

    /** user_accounts holds the persons only, so the account is a person's. */
    @Ignore var account: AccountEntity = AccountEntity(
        id = row?.id ?: 0L, _id = row?.account, refType = "user", email = row?.email, role = row?.role,
        phone = row?.phone, exhibitor = row?.exhibitor, status = row?.status, name = row?.name, extra = row?.extra,
        barCode = row?.barcode, position = row?.title, firstName = row?.firstName, lastName = row?.lastName,
        phoneCode = row?.phoneCode, phonePrefix = row?.phonePrefix, phoneNumber = row?.phoneNumber,
        exhibitorRole = stored?.exhibitorRole, category = stored?.category, companyname = stored?.companyname, message = stored?.message,
    )
        private set
    val id: Long get() = account.id
    val signature: String? get() = account.signature
    val company: String? get() = account.companyname
    val position: String? get() = account.position
    val isSpeaker: Boolean get() = account.isSpeaker
    val isPerson: Boolean get() = account.isPerson
}
