/*
 * Holds one product row for a paged list, plus display state that is filled in after loading. The
 * fields marked Ignore are not mapped to columns. imageInfo, titlePresent and companyPresent stay
 * null until updateImageInfo and updateSearch are called. isEqualItem matches rows by id alone.
 * isEqualContent decides whether a matched row needs redrawing, using those derived display values
 * rather than the raw title and company. payloadBy reports only the parts that differ.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.feature.list.products.ProductPagedPayload
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.extension.highlightSearchPartText
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

data class ProductPagedDataModel(
    val id: Long,
    val title: String?,
    val company: String?,
    @ColumnInfo(name = logoField) val photo: String?,
    val sponsored: Boolean,
    val weight: Int,
    val favorite: Long? = null,
    val progress: Long? = null
): EqualsInterface, FavouriteAnalyticInterface {

    companion object {
        const val idField = "id"
        const val titleField = "title"
        const val companyField = "company"
        const val logoField = "logo"
        const val sponsoredField = "sponsored"
        const val weightField = "weight"
    }

    @Ignore
    var imageInfo: ImaginableImpl? = null
        private set

    @Ignore
    var titlePresent: CharSequence? = null
        private set
    @Ignore
    var companyPresent: CharSequence? = null
        private set

    /**
     * This is computed once at construction from the nullable columns; for example, favorite = 5
     * and progress = null give isFavorite true and inProgress false.
     */
    @Ignore
    override val favoriteState: FavoriteState = FavoriteState(
        isFavorite = favorite != null,
        inProgress = progress != null
    )

    @Ignore
    override val idFavorite: Long = id

    /**
     * The annotation targets the lazy delegate's backing field, so Room does not try to map that
     * field as a column.
     */
    @delegate:Ignore
    override val analyticInfo: AnalyticInfo by lazy {
        AnalyticInfo(
            analyticObjectType = AnalyticObjectType.Product,
            analyticElementObjectTypes = null,
            analyticsAdditionalId = null,
            analyticsAdditionalObjectTypes = null,
        )
    }

    /**
     * Only display state is compared, so two rows that differ only in weight or sponsored count as
     * equal content.
     */
    override fun isEqualContent(other: Any?): Boolean {
        if (this === other) return true
        if (other is ProductPagedDataModel) {
            return titlePresent == other.titlePresent
                    && companyPresent == other.companyPresent
                    && photo == other.photo
                    && imageInfo == other.imageInfo
                    && favoriteState == other.favoriteState
        }
        return false
    }

    override fun isEqualItem(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPagedDataModel) return false
        return id == other.id
    }

    /**
     * When other is a product, each payload field is set only if it differs from the other row,
     * and is null otherwise. For any other input, including null, every current value is sent.
     */
    override fun payloadBy(other: EqualsInterface?): Any {
        return if (other is ProductPagedDataModel) {
            val titleToChange = titlePresent ?: ""
            val companyToChange = companyPresent ?: ""
            ProductPagedPayload(
                title = (titleToChange).takeIf { it != other.titlePresent },
                company = (companyToChange).takeIf { it != other.companyPresent },
                imageInfo = imageInfo.takeIf { it != other.imageInfo },
                favoriteState = favoriteState.takeIf { it != other.favoriteState },
            )
        } else ProductPagedPayload(
            title = titlePresent,
            company = companyPresent,
            imageInfo = imageInfo,
            favoriteState = favoriteState,
        )
    }

    /**
     * Rebuilds the image descriptor from photo with the given bucket and watermark flag. Until
     * this runs, imageInfo is null and compares equal between rows.
     */
    fun updateImageInfo(imageBucket: String, isWatermark: Boolean) {
        imageInfo = ImaginableImpl(
            photo,
            null,
            false,
            false,
            imageBucket,
            isWatermark
        )
    }

    /**
     * The title uses textPrimary and the company uses textSecondary, with matches in brand1. A
     * null title or company leaves its display value null.
     */
    fun updateSearch(search: String?, colors: ColorsConfig) {
        titlePresent = title?.highlightSearchPartText(
            search = search,
            textColor = colors.textPrimary,
            searchColor = colors.brand1
        )
        companyPresent = company?.highlightSearchPartText(
            search = search,
            textColor = colors.textSecondary,
            searchColor = colors.brand1
        )
    }
}
