package com.teldelor.demo.tools.db.scan

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.scanstore.ScanError
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * One scanned badge or code of a user at an event. The same table holds the app's scan list
 * (AppDatabase) and the queue of scans still to be sent (ScanDatabase). scanId is the server's id,
 * null until the server has stored the scan; hot is the lead's star rating.
 */
@Keep
@Parcelize
@Entity(tableName = ScanEntity.TableName, indices = [Index("event", "user")])
data class ScanEntity(
    val event: Long,
    val place: Long,
    val user: Long,
    val token: String,
    val scanId: Long?,
    val time: ZonedDateTime,
    val account: Long?,
    val barcode: String?,
    val isLead: Boolean = false,
    val uuid: String? = null,
    val userScan: Long = user,
    val category: Int? = null,
    val statusNew: Boolean? = null,
    val contacted: Boolean? = null,
    val hot: Int = 0,
    val note: String? = null,
    val badgeId: Long? = null,
    val sendProgress: ScanError = ScanError.InProgress,
    val created: ZonedDateTime = ZonedDateTime.now(),
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
) : Parcelable {

    /**
     * A scan loaded from the user's data file (already stored on the server).
     */
    @Ignore
    constructor(event: Long, place: Long, user: Long, token: String, isLead: Boolean, scan: UserScanPojo) : this(
        event, place, user, token, scan.scanId, scan.time, scan.account?.id ?: scan.accountId, scan.barcode,
        isLead = isLead, sendProgress = ScanError.Success
    )

    /**
     * Badges of the second version carry their own id, which the server edits instead of the local row.
     */
    fun useVersion2() = badgeId != null

    val toStringShort: String
        get() = "ScanEntity(id=$id, scanId=$scanId, account=$account, barcode=$barcode, progress=$sendProgress)"

    @Keep
    data class ScanProgressUpdate(val id: Long, val sendProgress: ScanError)

    @Keep
    data class UpdateAccount(val id: Long, val account: Long)

    companion object {
        const val TableName = "scan_store"
    }
}
