package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntitySealed
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A scan of the user's list with the person it found: a local account or, for a co-located
 * event, an external account; and the products chosen for the lead.
 */
@Parcelize
data class ScanAccountDbModel(
    @Embedded val scan: ScanEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "account", entityColumn = "id")
    val account: Account? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val accountExternal: AccountExternalEntity? = null,
    @Relation(entity = ScanProductRelation::class, parentColumn = "id", entityColumn = "scanId", projection = ["product"])
    val products: List<Long> = emptyList(),
) : Parcelable {
    @IgnoredOnParcel val id: Long = scan.id

    /** The person found by the scan; null while the scan is not recognised. */
    @IgnoredOnParcel val accountInfo: AccountEntitySealed? = account?.account ?: accountExternal

    /** The person is known only as an account of a co-located event. */
    @IgnoredOnParcel val isCoLocated: Boolean = account == null && accountExternal != null

    @IgnoredOnParcel val signature: String? = accountInfo?.signature
}
