/*
 * Builds the stored analytic row. The secondary constructor turns any action item into JSON and
 * picks the send channel from the item's type, and Room persists the result in the analytic table.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.teldelor.demo.tools.analytics.AnalyticSponsorActionItem
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * One stored analytic action, waiting for the periodic worker. action is the action item as JSON;
 * prepared is set while the worker is sending the row.
 */
@Entity(tableName = AnalyticEntity.TableName)
data class AnalyticEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val account: Long?,
    val token: CryptedString.Token?,
    val event: Long?,
    @ColumnInfo(name = "account_types") val accountTypes: String?,
    val action: String,
    val channel: Channel,
    val prepared: Boolean = false,
) {
    /**
     * Selects which of the two send paths a row takes.
     */
    enum class Channel { Normal, Sponsor }

    /**
     * Room ignores this constructor and builds rows through the primary one. id stays 0 so that
     * the insert assigns one, and prepared starts false. Only an AnalyticSponsorActionItem goes to
     * Sponsor, and null object types leave account_types null.
     */
    @Ignore
    constructor(
        accountId: Long?,
        accountKey: CryptedString.Token?,
        eventId: Long?,
        eventObjectTypes: ObjectTypes?,
        data: Any,
    ) : this(
        account = accountId,
        token = accountKey,
        event = eventId,
        accountTypes = eventObjectTypes?.objectTypeDescription,
        action = Gson().toJson(data),
        channel = if (data is AnalyticSponsorActionItem) Channel.Sponsor else Channel.Normal,
    )

    companion object {
        // The entity annotation and the DAO queries both use this constant, so the table name is
        // defined once.
        const val TableName = "analytic"
    }
}
