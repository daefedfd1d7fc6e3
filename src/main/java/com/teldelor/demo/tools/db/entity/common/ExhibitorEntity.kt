package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.ExhibitorPojo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = ExhibitorEntity.TableName)
data class ExhibitorEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val description: String? = null,
    val slug: String? = null,
    val logo: String? = null,
    val account: Long? = null,
    @ColumnInfo(name = "category") val categoryId: Long? = null,
    val country: String? = null,
    @ColumnInfo(name = "country_id") val countryId: Long? = null,
    @ColumnInfo(name = "is_new") val isNew: Boolean = false,
    val city: String? = null,
    @ColumnInfo(name = "header_image_mobile_url") val headerImageMobileUrl: String? = null,
    /** The exhibitor this one belongs to (a co-exhibitor on its stand); null for a main exhibitor. */
    @ColumnInfo(name = "parent_exhibitor") val parentExhibitor: Long? = null,
    val signature: String? = null,
) : Parcelable {

    val isParent: Boolean get() = parentExhibitor == null

    /** Where the exhibitor comes from, country before city as the account gives it ("France, Lyon"). */
    val location: String
        get() = arrayOf(
            country?.takeIf { it.isNotEmpty() },
            city?.takeIf { it.isNotEmpty() }
        ).filterNotNull().joinToString(", ")

    /** The stand and hall titles the `exhibitor` view adds; the table keeps none (the stands hold them). */
    @Ignore @IgnoredOnParcel var standTitle: String? = null
    @Ignore @IgnoredOnParcel var hallTitle: String? = null

    @Ignore
    constructor(pojo: ExhibitorPojo) : this(
        pojo.id,
        pojo.name,
        pojo.description,
        pojo.slug,
        pojo.logo,
        pojo.account,
        pojo.category,
        pojo.country,
        pojo.countryId,
        pojo.isNew,
        pojo.city,
        pojo.headerImageMobileUrl,
        pojo.parentExhibitor,
        pojo.signature,
    )

    companion object {
        const val TableName = "exhibitors"
    }
}

val ExhibitorEntity.Companion.CREATOR: Parcelable.Creator<ExhibitorEntity> get() = parcelableCreator()
