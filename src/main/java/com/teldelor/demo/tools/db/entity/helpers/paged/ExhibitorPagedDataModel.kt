/*
 * Maps one Room query row for an exhibitor, with its related stands and categories, to a list item
 * that also holds ready-to-display state. The location, stands, tags and favourite state are built
 * once, when the object is constructed. The highlighted texts, the new flag and the image info are
 * mutable and change only through the update methods. Callers should run updateImageInfo and
 * updateSearch, and updateShowNew if needed, before comparing items. Otherwise isEqualContent and
 * payloadBy compare empty texts and null images. Item identity uses the id, while content checks
 * and payloads use only the presentation fields.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.feature.list.exhibitors.ExhibitorPagedPayload
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.extension.highlightSearchPartText
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

data class ExhibitorPagedDataModel(
    val id: Long,
    val account: Long,
    val company: String?,
    val city: String?,
    val country: String?,
    val isNew: Boolean,
    @ColumnInfo(name = logoField) val photo: String?,
    @ColumnInfo(name = headerField) val headerImage: String?,
    @ColumnInfo(name = standTitleField) val standName: String?,
    @ColumnInfo(name = hallTitleField) val hallName: String?,
    val sponsored: Boolean,
    val weight: Int,
    @Relation(entity = StandEntity::class, parentColumn = "id", entityColumn = "exhibitor")
    val standsList: List<StandHallInfo>,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitorCategoryEntity::class, parentColumn = "exhibitor", entityColumn = "category")
    )
    val categoriesList: List<CategoryEntity>,
    val favorite: Long?,
    val progress: Long?,
) : EqualsInterface, FavouriteAnalyticInterface {

    @delegate:Ignore
    override val analyticInfo: AnalyticInfo by lazy {
        AnalyticInfo(
            AnalyticObjectType.Exhibitor,
            ObjectTypes(true, true, false, false, false, false),
            null,
            null
        )
    }

    /**
     * Only the presence of favorite and progress matters here, not their values. For example,
     * favorite = 5 and progress = null give FavoriteState(true, false).
     */
    @Ignore
    override val favoriteState: FavoriteState = FavoriteState(
        isFavorite = favorite != null,
        progress != null
    )

    /**
     * The favourite id is the account, not the row id.
     */
    @Ignore
    override val idFavorite: Long = account

    @Ignore
    val location: LocationInfo = LocationInfo(city, country)

    // Falls back to the flat stand/hall titles when no stand relations are present
    @Ignore
    val stands: List<StandHallPresenter> = standsList
        .takeIf { it.isNotEmpty() }
        ?.map {
            // A stand with no hall gets hallId -1.
            StandHallPresenter(
                standId = it.stand.id,
                standTitle = it.stand.title,
                hallId = it.hall?.id ?: -1,
                hallTitle = it.hall?.title
            )
        }
        ?.sortedWith(StandHallPresenter.comparator)
        ?: if (standName != null || hallName != null) {
            // If standsList is empty, standName = "A1" and hallName = null, this gives one
            // presenter (-1, "A1", -1, null).
            listOf(
                StandHallPresenter(
                    standId = -1,
                    standTitle = standName,
                    hallId = -1,
                    hallTitle = hallName
                )
            )
        } else {
            // No relations and no flat titles means no stands are shown.
            emptyList()
        }


    /**
     * The sort ignores case because it uppercases each title. Categories with a null title sort
     * first, since sortedBy places null keys before all others.
     */
    @Ignore
    val tags: List<TagPresenter> = categoriesList
        .sortedBy { it.title?.uppercase() }
        .map {
            TagPresenter(
                title = it.title,
                null
            )
        }


    /**
     * This stays empty until updateSearch runs.
     */
    @Ignore
    var companyPresent: CharSequence = ""
        private set

    @Ignore
    var locationPresent: CharSequence = ""
        private set

    /**
     * This starts as isNew, and updateShowNew can only keep it or clear it.
     */
    @Ignore
    var showNew: Boolean = isNew
        private set

    /**
     * This is null until updateImageInfo runs, and the same holds for imageHeaderInfo.
     */
    @Ignore
    var imageInfo: ImaginableImpl? = null
        private set

    @Ignore
    var imageHeaderInfo: ImaginableImpl? = null
        private set

    /**
     * The logo and the header share the same bucket and size flag.
     */
    fun updateImageInfo(imageBucket: String, isSmallImage: Boolean) {
        imageInfo = ImaginableImpl(photo, null, false, false, imageBucket, isSmallImage)
        imageHeaderInfo = ImaginableImpl(headerImage, null, false, false, imageBucket, isSmallImage)
    }

    /**
     * A null company gives "". When showLocation is false the location is blanked rather than
     * highlighted, and a location with no city or country highlights an empty string.
     */
    fun updateSearch(search: String?, colors: ColorsConfig, showLocation: Boolean) {
        companyPresent = company?.highlightSearchPartText(
            search = search,
            textColor = colors.textPrimary,
            searchColor = colors.brand1,
        ) ?: ""

        locationPresent = if (showLocation)
                location.value.highlightSearchPartText(
                    search = search,
                    textColor = colors.textSecondary,
                    searchColor = colors.brand1,
                ) else ""
    }

    fun updateShowNew(logged: Boolean) {
        // A user who is not logged in never sees the new badge, so logged = false and isNew = true
        // give false.
        showNew = logged && isNew
    }


    /**
     * Only the constructor columns and relations are compared. Two instances with different search
     * highlighting or image info still compare equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitorPagedDataModel) return false
        if (id != other.id) return false
        if (account != other.account) return false
        if (company != other.company) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (isNew != other.isNew) return false
        if (photo != other.photo) return false
        if (headerImage != other.headerImage) return false
        if (standName != other.standName) return false
        if (hallName != other.hallName) return false
        if (sponsored != other.sponsored) return false
        if (weight != other.weight) return false
        if (standsList != other.standsList) return false
        if (categoriesList != other.categoriesList) return false
        if (favorite != other.favorite) return false
        if (progress != other.progress) return false
        return true
    }

    /**
     * This uses the same fields as equals so the two stay consistent. Null fields contribute 0 and
     * booleans contribute 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (headerImage?.hashCode() ?: 0)
        result = 31 * result + (standName?.hashCode() ?: 0)
        result = 31 * result + (hallName?.hashCode() ?: 0)
        result = 31 * result + (if (sponsored) 1 else 0)
        result = 31 * result + weight
        result = 31 * result + standsList.hashCode()
        result = 31 * result + categoriesList.hashCode()
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    /**
     * This compares only what is displayed, so its result depends on both instances having had the
     * same update calls.
     */
    override fun isEqualContent(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitorPagedDataModel) return false

        return companyPresent == other.companyPresent
                && locationPresent == other.locationPresent
                && showNew == other.showNew
                && sponsored == other.sponsored
                && stands == other.stands
                && tags == other.tags
                && imageInfo == other.imageInfo
                && imageHeaderInfo == other.imageHeaderInfo
                && favoriteState == other.favoriteState
    }

    /**
     * Two rows are treated as the same item when their ids match, whatever their content.
     */
    override fun isEqualItem(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitorPagedDataModel) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Each payload field is set only when it differs from the other model's value and is otherwise
     * null. If only showNew changed, the payload carries showNew and nulls everywhere else. When
     * other is null or of another type, every field is filled.
     */
    override fun payloadBy(other: EqualsInterface?): Any =
        ((other as? ExhibitorPagedDataModel)?.let { model ->
            ExhibitorPagedPayload(
                companyPresent = companyPresent.takeIf { companyPresent != model.companyPresent },
                locationPresent = locationPresent.takeIf { locationPresent != model.locationPresent },
                showNew = showNew.takeIf { showNew != model.showNew },
                stands = stands.takeIf { stands != model.stands },
                tags = tags.takeIf { tags != model.tags },
                imageInfo = imageInfo.takeIf { imageInfo != model.imageInfo },
                imageHeaderInfo = imageHeaderInfo.takeIf { imageHeaderInfo != model.imageHeaderInfo },
                favoriteState = favoriteState.takeIf { favoriteState != model.favoriteState }
            )
        }) ?: ExhibitorPagedPayload(
            companyPresent = companyPresent,
            locationPresent = locationPresent,
            showNew = showNew,
            stands = stands,
            tags = tags,
            imageInfo = imageInfo,
            imageHeaderInfo = imageHeaderInfo,
            favoriteState = favoriteState
        )


    /**
     * These are the column names for the query. Four of them name the columns whose property names
     * differ.
     */
    companion object {
        const val idField = "id"
        const val accountField = "account"
        const val companyField = "company"
        const val cityField = "city"
        const val countryField = "country"
        const val isNewField = "isNew"
        const val logoField = "logo"
        const val headerField = "header"
        const val standTitleField = "stand_title"
        const val hallTitleField = "hall_title"
        const val sponsoredField = "sponsored"
        const val weightField = "weight"
    }
}
