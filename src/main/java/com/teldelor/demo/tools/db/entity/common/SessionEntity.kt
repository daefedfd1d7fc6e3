/*
 * Holds one programme session row and builds it from the parsed feed object, filling missing
 * values with defaults. The online and hybrid flags are stored under the columns isOnline and
 * isHybrid while the Kotlin properties drop the prefix, and the isOnline() and isHybrid()
 * functions give the prefixed names back. addToBasketInProgress is the only var and the feed
 * constructor never sets it, so rows built from the feed always start with it false.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.Converters.Companion.toZonedDateTime
import com.teldelor.demo.tools.db.pojo.SessionPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.time.ZonedDateTime

/**
 * A session of the event programme. The key column is named session, as the given SQL reads it.
 */
@Keep
@Parcelize
@Entity(tableName = SessionEntity.TableName)
data class SessionEntity(
    @PrimaryKey @ColumnInfo(name = "session") val id: Long,
    val title: String? = null,
    val description: String? = null,
    val start: ZonedDateTime = 0L.toZonedDateTime(),
    val end: ZonedDateTime = 0L.toZonedDateTime(),
    val language: String? = null,
    val price: Double? = null,
    val logo: String? = null,
    val category: Long? = null,
    val room: Long? = null,
    @ColumnInfo(name = "isOnline") val online: Boolean = false,
    @ColumnInfo(name = "isHybrid") val hybrid: Boolean = false,
    val visibleAll: Boolean = true,
    @ColumnInfo(name = "add_to_basket_in_progress") var addToBasketInProgress: Boolean = false,
    @ColumnInfo(name = "type_id") val typeId: String? = null,
    val uid: String? = null,
    val signature: String? = null,
    // the id of the session's SessionOnlineType
    @ColumnInfo(name = "online_type") val onlineType: Int? = null,
    /** The account a session's products belong to, as the product recommendations read it; no feed fills it. */
    @ColumnInfo(name = "account_id") val accountId: Long? = null,
) : Parcelable {

    /**
     * A missing start or end becomes 0L converted, the same default the primary constructor uses;
     * a price that does not parse as a number, e.g. "12,5", becomes null instead of throwing;
     * missing online, hybrid and visibleAll become false, false and true. accountId keeps its null
     * default, and onlineType stores only the nested type's id, or null when the type is absent.
     */
    @Ignore
    constructor(pojo: SessionPojo) : this(
        pojo.id,
        pojo.title,
        pojo.description,
        (pojo.start ?: 0L).toZonedDateTime(),
        (pojo.end ?: 0L).toZonedDateTime(),
        pojo.language,
        pojo.price?.toDoubleOrNull(),
        pojo.logo,
        pojo.category,
        pojo.room,
        pojo.isOnline ?: false,
        pojo.isHybrid ?: false,
        pojo.visibleAll ?: true,
        typeId = pojo.typeId,
        uid = pojo.uid,
        signature = pojo.signature,
        onlineType = pojo.onlineType?.id,
    )

    @Ignore
    fun isOnline() = online

    @Ignore
    fun isHybrid() = hybrid

    companion object {
        const val TableName = "sessions"
    }
}

val SessionEntity.Companion.CREATOR: Parcelable.Creator<SessionEntity> get() = parcelableCreator()
