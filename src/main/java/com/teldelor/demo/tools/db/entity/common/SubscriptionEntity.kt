package com.teldelor.demo.tools.db.entity.common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A subscription (accreditation or account) to an exhibition, as the user account query reads it.
 */
@Entity(tableName = SubscriptionEntity.TableName)
data class SubscriptionEntity(
    @PrimaryKey val id: Long,
    val exhibitionId: Long? = null,
    val relationChannels: String? = null,
    val type: String? = null,
    val settingsId: Long? = null,
    val status: String? = null,
    val checkDate: String? = null,
    val registered: Boolean = false,
) {
    companion object {
        const val TableName = "subscriptions"
    }
}
