package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.ProductPojo
import kotlinx.parcelize.Parcelize

@Keep
@Entity(tableName = ProductEntity.TableName)
@Parcelize
data class ProductEntity(
    @PrimaryKey @ColumnInfo(name = "product") val id: Long,
    @ColumnInfo(name = "name") val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val ref_type: String? = null,
    val ref_id: Long? = null
) : Parcelable {

    @Ignore
    constructor(pojo: ProductPojo) : this(
        pojo.id,
        pojo.name,
        pojo.description,
        pojo.image,
        pojo.ref_type,
        pojo.ref_id
    )

    /** The owning exhibitor's id (ref_id, which the product's exhibitor relation joins on). */
    val exhibitor: Long? get() = ref_id

    companion object {
        const val TableName = "products"
    }
}
