/*
 * A Room result that loads a brand row together with its categories, its exhibitor container and
 * that exhibitor's stands, and whether user favourite and progress rows exist for the brand. The
 * favourite, search and analytics properties are derived from these loaded values, mostly lazily.
 * Favourite toggling calls the API with the opposite of the current state, and
 * updateDBFavouriteState writes the new state locally through the given repository. Parcelling
 * writes the fields in a fixed order with presence flags, and CREATOR must read them back in
 * exactly that order.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.models.Searchable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CREATOR
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandProgressEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository

/**
 * Categories and the exhibitor are linked through their junction tables on the brand id. Stands
 * use the brand-exhibitor junction but match StandEntity's exhibitor column, so they are the
 * stands of the brand's linked exhibitors. favorite and progress load only the id of a matching
 * user row, so each is null when no such row exists.
 */
data class BrandDbModel  (@Embedded val brand: BrandEntity,
                          @Relation(
                              parentColumn = "id", entityColumn = "id",
                              associateBy = Junction(RelationBrandCategoryEntity::class, parentColumn = "brand", entityColumn = "category")
                          )
                          val categories: List<CategoryEntity>?,
                          @Relation(
                              entity = ExhibitorEntity::class, parentColumn = "id", entityColumn = "id",
                              associateBy = Junction(RelationBrandExhibitorEntity::class, parentColumn = "brand", entityColumn = "exhibitor")
                          )
                          val exhibitorContainer: ExhibitorAccountCategoryHelper?,
                          @Relation(
                              entity = StandEntity::class, parentColumn = "id", entityColumn = "exhibitor",
                              associateBy = Junction(RelationBrandExhibitorEntity::class, parentColumn = "brand", entityColumn = "exhibitor")
                          )
                          val stands: List<StandDetail>? = null,
                          @Relation(entity = UserBrandEntity::class, parentColumn = "id", entityColumn = "id", projection = ["id"])
                          val favorite: Long? = null,
                          @Relation(entity = UserBrandProgressEntity::class, parentColumn = "id", entityColumn = "id", projection = ["id"])
                          val progress: Long? = null): com.teldelor.demo.tools.db.entity.helpers.Favorite(), Searchable, Parcelable {



    @Ignore
    override val isModerator: Boolean = false
    // Delegated properties are marked with @delegate:Ignore so Room does not treat the delegate as
    // a column.
    @delegate:Ignore
    override val id: Long by lazy {
        brand.id
    }
    @delegate:Ignore
    override val isFavorite: Boolean by lazy {
        favorite != null
    }
    @delegate:Ignore
    override val progressUpdate:
            Boolean by lazy {
        progress != null
    }

    @Ignore
    override val initials: String? = null
    @Ignore
    override val isPerson: Boolean = false
    @Ignore
    override val isSpeaker: Boolean = false

    @Ignore
    override var showPlaceholder: Boolean = false
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = null
    @Ignore
    override var imageBucket: String = ""

    @Ignore
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Brand

    @delegate:Ignore
    override val exhibitor: Exhibitor? by lazy {
        exhibitorContainer
    }
    // This is computed once, at construction, from the container's id, and is null when the brand
    // has no exhibitor.
    @Ignore
    override val exhibitorId: Long? = exhibitorContainer?.id

    @delegate:Ignore
    override val country: String? by lazy {
        exhibitorContainer?.exhibitor?.country
    }
    @Ignore
    val signature: String? = brand.signature

    @delegate:Ignore
    override val photoSuffix: String by lazy{
        brand.image ?: ""
    }

    @delegate:Ignore
    override val analyticsAdditionalId: Long? by lazy {
        exhibitor?.id
    }

    // The exhibitor flag is set only when an exhibitor is loaded, so analytics gets an additional
    // type only together with a non-null analyticsAdditionalId.
    @delegate:Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? by lazy {
        if (exhibitor != null)
            ObjectTypes(exhibitor = true)
        else
            null
    }




    // The request asks the server for the opposite of the loaded favourite state.
    override suspend fun favoriteChangeRequest() =
        ApiServiceRepository.apiAuthorizedRepository.brandConnection(id, !isFavorite)

    // Only brand and categories are compared. Differences in exhibitor, stands, favorite or
    // progress still count as equal data.
    override fun equalData(other: FavoriteInterface?): Boolean {
        if (this === other) return true
        if (other !is BrandDbModel) return false

        if (this.brand != other.brand) return false
        if (this.categories != other.categories) return false
        return true

    }

    override fun searchBaseFields(text: String): Boolean {
        return brand.searchBaseFields(text)
    }

    // Custom fields never match, so text search relies only on the brand's own fields.
    override fun searchCustomFields(text: String): Boolean {
        return false
    }


    override fun updateDBFavouriteState(
        repository: RepositoryUpdate?,
        favorite: Boolean?,
        progress: Boolean
    ) {
        // Nothing happens when the repository is null.
        repository?.updateBrandConnection(id, favorite, progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    // For example, two categories are written as 1, 2 and then two category records, while null
    // categories are written as a lone 0. createFromParcel depends on this exact order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            brand.writeToParcel(this, flags)
            categories?.let {
                writeInt(1)
                writeInt(categories.size)
                categories.forEach {
                    it.writeToParcel(out, flags)
                }
            } ?: writeInt(0)
            exhibitorContainer?.let {
                writeInt(1)
                exhibitorContainer.writeToParcel(out, flags)
            } ?: writeInt(0)
            stands?.let {
                writeInt(1)
                writeInt(stands.size)
                stands.forEach {
                    it.writeToParcel(out, flags)
                }
            } ?: writeInt(0)
            favorite?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            progress?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BrandDbModel> {
        override fun createFromParcel(parcel: Parcel): BrandDbModel {
            val brand = BrandEntity.CREATOR.createFromParcel(parcel)
            // A flag of 0 means the list was null. Otherwise, the next int is the element count,
            // and that many records follow.
            val categories = if (parcel.readInt() == 0) null else
                ArrayList<CategoryEntity>().apply {
                    repeat(parcel.readInt()) { add(CategoryEntity.CREATOR.createFromParcel(parcel)) }
                }
            val containerHelper = if (parcel.readInt() == 0) null else
                ExhibitorAccountCategoryHelper.createFromParcel(parcel)
            val stands = if (parcel.readInt() == 0) null else
                ArrayList<StandDetail>().apply {
                    repeat(parcel.readInt()) { add(StandDetail.CREATOR.createFromParcel(parcel)) }
                }
            val favorite = if (parcel.readInt() == 0) null else parcel.readLong()
            val progress = if (parcel.readInt() == 0) null else parcel.readLong()

            return BrandDbModel(brand, categories, containerHelper, stands, favorite, progress)
        }

        override fun newArray(size: Int): Array<BrandDbModel?> {
            return arrayOfNulls(size)
        }
    }
}
