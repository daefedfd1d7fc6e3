/*
 * Joins a product row through Room relations with its exhibitor, categories, favourite and
 * progress rows and custom fields. It adapts the result to the shared favourite, image, analytics
 * and search contracts. The derived values are computed at construction from the related rows.
 * They are marked @Ignore and @IgnoredOnParcel, so neither Room nor parceling treats them as
 * stored data. A favourite toggle goes to the server through favoriteChangeRequest and to the
 * local repository through updateDBFavouriteState.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.models.Searchable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserProductProgressEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A product row with its owning exhibitor, categories and favourite state, as the lists and the
 * product profile show it.
 */
@Parcelize
data class ProductDbModel(
    @Embedded val product: ProductEntity,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "ref_id", entityColumn = "id")
    override val exhibitor: ExhibitorAccountCategoryHelper? = null,
    @Relation(
        parentColumn = "product",
        entityColumn = "id",
        associateBy = Junction(RelationProductCategoryEntity::class, parentColumn = "product", entityColumn = "category")
    )
    val categories: List<CategoryEntity>? = null,
    @Relation(parentColumn = "product", entityColumn = "id")
    val favorite: UserProductEntity? = null,
    @Relation(parentColumn = "product", entityColumn = "id")
    val progress: UserProductProgressEntity? = null,
    @Relation(parentColumn = "product", entityColumn = "product")
    val customFields: List<CustomFieldProductEntity>? = null,
) : Favorite(), Searchable, Parcelable {

    /**
     * The product's id serves as the favourite id, so favoriteChangeRequest and
     * updateDBFavouriteState address the product.
     */
    @IgnoredOnParcel @Ignore
    override val id: Long = product.id

    /**
     * A copy of the product title taken at construction; the search methods read product.title
     * directly.
     */
    @IgnoredOnParcel @Ignore
    val title: String? = product.title

    /**
     * True whenever a user favourite row is joined for the product; the row's contents are not
     * inspected.
     */
    @IgnoredOnParcel @Ignore
    override val isFavorite: Boolean = favorite != null

    /**
     * True whenever a progress row is joined for the product.
     */
    @IgnoredOnParcel @Ignore
    override val progressUpdate: Boolean = progress != null

    /**
     * Null when the exhibitor relation found no row; analyticsAdditionalId takes the same value.
     */
    @IgnoredOnParcel @Ignore
    override val exhibitorId: Long? = exhibitor?.id

    /**
     * The product has no country of its own, so the exhibitor's country is used.
     */
    @IgnoredOnParcel @Ignore
    override val country: String? = exhibitor?.exhibitor?.country

    /**
     * Initials and the person, speaker and moderator flags are fixed values for a non-person item.
     */
    @IgnoredOnParcel @Ignore
    override val initials: String? = null
    @IgnoredOnParcel @Ignore
    override val isPerson: Boolean = false
    @IgnoredOnParcel @Ignore
    override val isSpeaker: Boolean = false
    @IgnoredOnParcel @Ignore
    override val isModerator: Boolean = false
    /**
     * Starts off; as a var it can be switched after construction.
     */
    @IgnoredOnParcel @Ignore
    override var showPlaceholder: Boolean = false
    /**
     * Starts empty; as a var it can be set once the bucket is known.
     */
    @IgnoredOnParcel @Ignore
    override var imageBucket: String = ""
    /**
     * The product's image path, or empty when it has none.
     */
    @IgnoredOnParcel @Ignore
    override val photoSuffix: String = product.image ?: ""

    /**
     * Analytics record the product type, with the exhibitor, when present, as the additional id
     * and object type.
     */
    @IgnoredOnParcel @Ignore
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Product
    @IgnoredOnParcel @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = null
    @IgnoredOnParcel @Ignore
    override val analyticsAdditionalId: Long? = exhibitor?.id
    /**
     * Without an exhibitor both additional fields are null.
     */
    @IgnoredOnParcel @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = if (exhibitor != null) ObjectTypes(exhibitor = true) else null

    /** Asks the server for the opposite of the current state. */
    override suspend fun favoriteChangeRequest() =
        if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.productFavoriteClear(id)
        else ApiServiceRepository.apiAuthorizedRepository.productFavoriteSet(id)

    /**
     * Writes the favourite and progress state locally under the product id.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        // With a null repository nothing is written.
        repository?.updateProductConnection(id, favorite, progress)
    }

    /**
     * Compares only the product row, categories and exhibitor. Two rows that differ only in
     * favourite or progress therefore count as equal.
     */
    override fun equalData(other: FavoriteInterface?): Boolean {
        if (this === other) return true
        if (other !is ProductDbModel) return false
        return product == other.product && categories == other.categories && exhibitor == other.exhibitor
    }

    /**
     * Case-insensitive match on the product title or the exhibitor title; a null title never
     * matches.
     */
    override fun searchBaseFields(text: String): Boolean =
        product.title?.contains(text, true) == true || exhibitor?.title?.contains(text, true) == true

    /**
     * Case-insensitive match on the description; a null description gives false.
     */
    override fun searchCustomFields(text: String): Boolean =
        product.description?.contains(text, true) == true
}
