/*
 * A sponsor row read by Room together with the account whose "account" column holds this sponsor's
 * id, or null when no such account row exists. It is Parcelable through kotlinx.parcelize.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * A sponsor with the account that stands for it.
 */
@Parcelize
data class AccountSponsor(
    @Embedded val sponsor: SponsorEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "id", entityColumn = "account")
    val account: Account? = null,
) : Parcelable {
    /**
     * Empty companion, kept so the CREATOR extension below has a receiver.
     */
    companion object
}

/**
 * Exposes the creator built by parcelableCreator as AccountSponsor.CREATOR; each read of the
 * getter asks for it again.
 */
val AccountSponsor.Companion.CREATOR: Parcelable.Creator<AccountSponsor> get() = parcelableCreator()
