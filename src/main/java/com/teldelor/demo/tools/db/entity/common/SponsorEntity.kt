/*
 * Holds one sponsor row, storing name, image and web under the columns title, logo and website, so
 * the Kotlin names differ from the SQL ones and queries must use the column names. It is
 * Parcelable, with the generated creator exposed as CREATOR.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.SponsorPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = SponsorEntity.TableName)
data class SponsorEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "title") val name: String? = null,
    @ColumnInfo(name = "logo") val image: String? = null,
    @ColumnInfo(name = "website") val web: String? = null,
    // The exhibitor comes with the sync feed; the other columns, read by the paged sponsor, exhibitor
    // and product queries, the sync feed does not send.
    val exhibitor: Long? = null,
    val enabled: Boolean? = null,
    val weight: Int? = null,
    @ColumnInfo(name = "weight_product") val weightProduct: Int? = null,
    @ColumnInfo(name = "search_mark") val searchMark: Boolean? = null,
    @ColumnInfo(name = "search_mark_product") val searchMarkProduct: Boolean? = null
) : Parcelable {

    /**
     * Room ignores this constructor; it copies id, name, image, web and exhibitor, and the other
     * five fields keep their null defaults.
     */
    @Ignore
    constructor(pojo: SponsorPojo) : this(
        pojo.id,
        pojo.name,
        pojo.image,
        pojo.web,
        pojo.exhibitor
    )

    companion object {
        const val TableName = "sponsor"
    }
}

val SponsorEntity.Companion.CREATOR: Parcelable.Creator<SponsorEntity> get() = parcelableCreator()
