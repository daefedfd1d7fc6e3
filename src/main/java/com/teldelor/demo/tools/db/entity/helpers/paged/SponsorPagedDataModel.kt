/*
 * Room result row for a paged sponsor list, whose constructor takes query columns named by the
 * companion constants plus stands and categories fetched through relations on the exhibitor
 * column. At construction it derives display values (location, sorted tags, the stand and hall
 * list, favorite state), all marked ignored so Room does not map them. Callers then run
 * updateImageInfo and updateSearch to fill the image and the styled texts, which start null or
 * empty. Equality and hashing cover only the stored columns, while isEqualItem, isEqualContent and
 * payloadBy compare identity and the derived display values.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.feature.list.sponsors.SponsorPagedPayload
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.helpers.StandDetail
import com.teldelor.demo.tools.extension.highlightSearchPartText
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

/**
 * Room fills each parameter from the column of the same name, or from the name given in
 * ColumnInfo; standsList holds stands whose exhibitor matches this row's exhibitor, and
 * categoriesList is reached through the exhibitor–category junction table.
 */
data class SponsorPagedDataModel(
    val id: Long,
    val title: String?,
    val web: String?,
    @ColumnInfo(name = logoField) val photo: String?,
    val account: Long?,
    val exhibitor: Long?,
    val city: String?,
    val country: String?,
    @ColumnInfo(name = standTitleField) val standName: String?,
    @ColumnInfo(name = hallTitleField) val hallName: String?,
    val isNew: Boolean,
    @ColumnInfo(name = logoExhibitorField) val logoExhibitor: String?,

    @Relation(entity = StandEntity::class, parentColumn = "exhibitor", entityColumn = "exhibitor")
    val standsList: List<StandDetail>,
    @Relation(
        parentColumn = "exhibitor", entityColumn = "id",
        associateBy = Junction(RelationExhibitorCategoryEntity::class, parentColumn = "exhibitor", entityColumn = "category")
    )
    val categoriesList: List<CategoryEntity>?,

    val favorite: Long?,
    val progress: Long?
): EqualsInterface, FavouriteAnalyticInterface {
    /**
     * Names queries must give their columns; the ColumnInfo annotations above take logo,
     * stand_title, hall_title and logo_exh from here.
     */
    companion object {
        const val idField = "id"
        const val titleField = "title"
        const val webField = "web"
        const val logoField = "logo"
        const val accountField = "account"
        const val exhibitorField = "exhibitor"
        const val cityField = "city"
        const val countryField = "country"
        const val hallTitleField = "hall_title"
        const val standTitleField = "stand_title"
        const val isNewField = "isNew"
        const val logoExhibitorField = "logo_exh"
    }

    /**
     * Stays null until updateImageInfo runs.
     */
    @Ignore
    var imageInfo: ImaginableImpl? = null
        private set

    @Ignore
    val location: LocationInfo = LocationInfo(city, country)

    /**
     * Sorting on the upper-cased title makes the order ignore case; a null title sorts before any
     * text, and a null categoriesList yields an empty list.
     */
    @Ignore
    val tags: List<TagPresenter> = categoriesList?.sortedBy { it.title?.uppercase() }
        ?.map { TagPresenter(it.title, null) }.orEmpty()

    @Ignore
    var showNew: Boolean = isNew
        private set

    /**
     * Built from presence alone: favorite 5 with progress null gives FavoriteState(true, false).
     */
    @Ignore
    override val favoriteState: FavoriteState = FavoriteState(favorite != null, progress != null)

    /**
     * The account id serves as the favorite id, so it is null whenever account is.
     */
    @Ignore
    override val idFavorite: Long? = account

    /**
     * The delegate annotation target makes Room skip the hidden field that lazy creates; the value
     * is built on first access and then reused.
     */
    @delegate:Ignore
    override val analyticInfo: AnalyticInfo by lazy {
        AnalyticInfo(
            analyticObjectType = AnalyticObjectType.Sponsor,
            analyticElementObjectTypes = ObjectTypes(
                true,
                true,
                false,
                false,
                false,
                false,
            ),
            null,
            null,
        )
    }


    /**
     *  Loaded with updateSearch()
     */
    @Ignore
    var titlePresent: CharSequence = ""
        private set
    @Ignore
    var locationPresent: CharSequence = ""
        private set

    /**
     * Related stands take priority: each becomes a presenter with hallId -1 when it has no hall,
     * sorted by StandHallPresenter.comparator. With no related stands the flat columns give one
     * presenter, so standName "A1" with hallName null yields one entry with both ids -1; if both
     * are null the list is empty.
     */
    @Ignore
    val stands: List<StandHallPresenter> = standsList.takeIf { it.isNotEmpty() }
        ?.map {
            StandHallPresenter(
                standId = it.stand.id,
                standTitle = it.stand.title,
                hallId = it.hall?.id ?: -1,
                hallTitle = it.hall?.title,
            )
        }
        ?.sortedWith(StandHallPresenter.comparator)
        ?: if(standName != null || hallName != null) {
            listOf(
                StandHallPresenter(
                    standId = -1,
                    standTitle = standName,
                    hallId = -1,
                    hallTitle = hallName,
                )
            )
        } else emptyList()

    /**
     * Uses the sponsor's own photo and falls back to the exhibitor logo; since isEqualContent and
     * payloadBy compare imageInfo, an item that has run this differs from one that has not.
     */
    fun updateImageInfo(imageBucket: String, isThumb: Boolean) {
        imageInfo = ImaginableImpl(
            (photo ?: logoExhibitor),
            null,
            false,
            false,
            imageBucket,
            isThumb,
        )
    }

    /**
     * Fills titlePresent and locationPresent using the given colors; a null title gives empty
     * text, and location is styled only when isSponsor is true, otherwise left empty.
     */
    fun updateSearch(colors: ColorsConfig, isSponsor: Boolean) {
        titlePresent = title?.highlightSearchPartText(
            null,
            textColor = colors.textPrimary,
            searchColor = colors.brand1,
        ) ?: ""

        locationPresent = if(isSponsor) location.value.highlightSearchPartText(
            null,
            textColor = colors.textSecondary,
            searchColor = colors.brand1,
        ) else ""
    }

    /**
     * Only constructor columns count; derived fields such as imageInfo, titlePresent and
     * locationPresent play no part, so rows equal here can still differ in isEqualContent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsorPagedDataModel) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (web != other.web) return false
        if (photo != other.photo) return false
        if (account != other.account) return false
        if (exhibitor != other.exhibitor) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (standName != other.standName) return false
        if (hallName != other.hallName) return false
        if (isNew != other.isNew) return false
        if (logoExhibitor != other.logoExhibitor) return false
        if (standsList != other.standsList) return false
        if (categoriesList != other.categoriesList) return false
        if (favorite != other.favorite) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * Combines the same fields as equals with factor 31, counting null as 0 and isNew as 1 or 0,
     * so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (web?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (account?.hashCode() ?: 0)
        result = 31 * result + (exhibitor?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (standName?.hashCode() ?: 0)
        result = 31 * result + (hallName?.hashCode() ?: 0)
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (logoExhibitor?.hashCode() ?: 0)
        result = 31 * result + standsList.hashCode()
        result = 31 * result + (categoriesList?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result    }

    /**
     * Compares what is shown rather than stored columns, and account only by presence: accounts 7
     * and 9 match, 7 and null do not.
     */
    override fun isEqualContent(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SponsorPagedDataModel) return false

        if( titlePresent != other.titlePresent
            || locationPresent != other.locationPresent
            || showNew != other.showNew
            || stands != other.stands
            || tags != other.tags
            || imageInfo != other.imageInfo
            || favoriteState != other.favoriteState
            || (account == null) != (other.account == null) ) return false

        return true
    }

    /**
     * An item's identity is its id alone, whatever else changed.
     */
    override fun isEqualItem(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsorPagedDataModel) return false

        return id == other.id
    }

    /**
     * Each field holds this item's value only where it differs from other, else null; account 7
     * here against null in other gives hasCompany true. If other is null or another type, every
     * field is filled from this item.
     */
    override fun payloadBy(other: EqualsInterface?): Any? {
        val otherModel = other as? SponsorPagedDataModel
        return otherModel?.let {
            SponsorPagedPayload(
                titlePresent = if (titlePresent != otherModel.titlePresent) titlePresent else null,
                location = if(locationPresent != otherModel.locationPresent) locationPresent else null,
                stands = if(stands != otherModel.stands) stands else null,
                showNew = if(showNew != otherModel.showNew) showNew else null,
                tags = if(tags != otherModel.tags) tags else null,
                image = if(imageInfo != otherModel.imageInfo) imageInfo else null,
                favoriteState = if(favoriteState != otherModel.favoriteState) favoriteState else null,
                hasCompany = if((account != null) != (otherModel.account != null)) (account != null) else null,
            )
        } ?: SponsorPagedPayload(
            titlePresent = titlePresent,
            location = locationPresent,
            stands = stands,
            showNew = showNew,
            tags = tags,
            image = imageInfo,
            favoriteState = favoriteState,
            hasCompany = account != null,
        )
    }

    /**
     * Derived ignored fields are left out of the text.
     */
    override fun toString(): String {
        return "SponsorPagedDataModel(id=$id, title=$title, web=$web, photo=$photo, account=$account, exhibitor=$exhibitor, city=$city, country=$country, standName=$standName, hallName=$hallName, isNew=$isNew, logoExhibitor=$logoExhibitor, standsList=$standsList, categoriesList=$categoriesList, favorite=$favorite, progress=$progress)"
    }
}
