package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import android.util.Size
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.entity.helpers.VideoFieldsInterface
import com.teldelor.demo.tools.db.entity.helpers.VideoType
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
    val ref_id: Long? = null,
    @ColumnInfo(name = "video_type") override val videoType: VideoType? = null,
    @ColumnInfo(name = "video_embed") override val videoEmbed: String? = null,
    @ColumnInfo(name = "video_link") override val videoLink: String? = null,
    /** The product's id again, under the name the product recommendations read it by. */
    @ColumnInfo(name = "id") val productId: Long = id,
    /** The marks the product recommendations read; no feed fills them. */
    @ColumnInfo(name = "top_product") val topProduct: Boolean? = null,
    @ColumnInfo(name = "big_product") val bigProduct: Boolean? = null,
    @ColumnInfo(name = "product_code") val productCode: String? = null,
    val disabled: Boolean? = null,
) : Parcelable, VideoFieldsInterface {

    @Ignore
    constructor(pojo: ProductPojo) : this(
        pojo.id,
        pojo.name,
        pojo.description,
        pojo.image,
        pojo.ref_type,
        pojo.ref_id,
        pojo.videoType,
        pojo.videoEmbed,
        pojo.videoLink,
    )

    /** The width and height attributes of the embed code (its iframe), when it gives both. */
    override fun getEmbedVideoDimension(): Size? {
        val embed = videoEmbed ?: return null
        val width = Regex("width=[\"']?(\\d+)").find(embed)?.groupValues?.get(1)?.toIntOrNull()
        val height = Regex("height=[\"']?(\\d+)").find(embed)?.groupValues?.get(1)?.toIntOrNull()
        return if (width != null && height != null) Size(width, height) else null
    }

    /** The owning exhibitor's id (ref_id, which the product's exhibitor relation joins on). */
    val exhibitor: Long? get() = ref_id

    companion object {
        const val TableName = "products"
    }
}
