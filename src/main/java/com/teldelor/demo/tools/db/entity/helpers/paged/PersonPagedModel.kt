/*
 * Holds one person row of a paged list as Room loads it, plus display state that is added after
 * loading and used when diffing the list. Room fills the constructor columns. Callers then run
 * updateImageInfo and updateSearch to fill the fields that have private setters. A list adapter
 * compares items with isEqualItem, isEqualContent and payloadBy. equals and hashCode cover only
 * the stored columns, while content comparison covers the display fields, so those update calls
 * must run before diffing for visible changes to register.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.feature.list.persons.core.PersonPagedPayload
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.extension.highlightSearchPartText
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

data class PersonPagedModel(
    val id: Long,
    val gender: String?,
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val position: String?,
    @ColumnInfo(name = speakerField) val isSpeaker: Boolean,
    @ColumnInfo(name = moderatorField) val isModerator: Boolean,
    val photo: String?,
    val favorite: Long?,
    val progress: Long?,
) : EqualsInterface, FavouriteAnalyticInterface {

    /**
     * Skips null or empty parts. For example, gender "", firstName "Ann" and lastName "Lee" give
     * "Ann Lee"; if every part is missing the title is an empty string.
     */
    @Ignore
    val title: String = listOfNotNull(
        gender?.ifEmpty { null },
        firstName?.ifEmpty { null },
        lastName?.ifEmpty { null },
    ).joinToString(" ")

    /**
     * Stays null until updateSearch runs.
     */
    @Ignore
    var titlePresent: CharSequence? = null
        private set


    @Ignore
    var companyPresent: CharSequence? = null
        private set

    @Ignore
    var positionPresent: CharSequence? = null
        private set

    @Ignore
    var imageInfo: ImaginableImpl? = null
        private set

    @Ignore
    var favoritePermission: Boolean = false
        private set

    /**
     * Built only from whether favorite and progress are non-null; their values are not kept here.
     */
    @Ignore
    override val favoriteState: FavoriteState = FavoriteState(favorite != null, progress != null)
    @Ignore
    override val idFavorite: Long = id

    /**
     * The delegate is ignored by Room and computed once, on first access. Moderator wins over
     * speaker, so a row with both flags set is reported as Moderator.
     */
    @delegate:Ignore
    override val analyticInfo: AnalyticInfo by lazy {
        AnalyticInfo(
            when {
                isModerator -> AnalyticObjectType.Moderator
                isSpeaker -> AnalyticObjectType.Speaker
                else -> AnalyticObjectType.Account
            },
            ObjectTypes(
                company = company != null,
                position = position != null,
                speaker = isSpeaker,
                moderator = isModerator,
            ),
            null,
            null
        )
    }

    /**
     * Compares only the constructor columns. Two instances that differ just in highlighting or
     * image info are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PersonPagedModel) return false

        if (id != other.id) return false
        if (gender != other.gender) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (company != other.company) return false
        if (position != other.position) return false
        if (isSpeaker != other.isSpeaker) return false
        if (isModerator != other.isModerator) return false
        if (photo != other.photo) return false
        if (favorite != other.favorite) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * Uses the same fields as equals, with 31 as the multiplier. Null strings and Longs count as
     * 0, and the Booleans count as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (if (isSpeaker) 1 else 0)
        result = 31 * result + (if (isModerator) 1 else 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares what the row shows rather than the raw names, so an item counts as changed when
     * only its search highlight differs.
     */
    override fun isEqualContent(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonPagedModel) return false

        return gender == other.gender &&
                    titlePresent == other.titlePresent &&
                    companyPresent == other.companyPresent &&
                    positionPresent == other.positionPresent &&
                    imageInfo == other.imageInfo &&
                    favoriteState == other.favoriteState
    }

    /**
     * Rows with the same id are the same list item, even if their columns changed.
     */
    override fun isEqualItem(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonPagedModel) return false

        return id == other.id
    }

    /**
     * Each field is passed only when it differs from the other item's value and is null otherwise.
     * Company and position first turn null into "", so against another null they still differ and
     * "" is passed.
     */
    override fun payloadBy(other: EqualsInterface?): Any {
        val otherTyped = other as? PersonPagedModel

        return if (otherTyped != null) {
            PersonPagedPayload(
                titlePresent = titlePresent.takeIf { this.titlePresent != otherTyped.titlePresent },
                companyPresent = (companyPresent ?: "").takeIf { it != otherTyped.companyPresent },
                positionPresent = (positionPresent ?: "").takeIf { it != otherTyped.positionPresent },
                imageInfo = imageInfo.takeIf { this.imageInfo != otherTyped.imageInfo },
                favoritePermission = favoritePermission.takeIf { this.favoritePermission != otherTyped.favoritePermission },
                favoriteState = favoriteState.takeIf { this.favoriteState != otherTyped.favoriteState },
            )
        } else {
            // With no typed previous item to compare against, every display field is passed as is.
            PersonPagedPayload(
                titlePresent = titlePresent,
                companyPresent = companyPresent,
                positionPresent = positionPresent,
                imageInfo = imageInfo,
                favoritePermission = favoritePermission,
                favoriteState = favoriteState
            )
        }
    }

    /**
     * Lists only the stored columns, not the display state.
     */
    override fun toString(): String {
        return "PersonPagedModel(id=$id, gender=$gender, firstName=$firstName, lastName=$lastName, company=$company, position=$position, isSpeaker=$isSpeaker, isModerator=$isModerator, photo=$photo, favorite=$favorite, progress=$progress)"
    }


    /**
     * A blank name contributes no letter. For example, firstName " ann" and lastName null give
     * "a". If both names give nothing, shortName is null.
     */
    fun updateImageInfo(imageBucket: String, favoritePermission: Boolean) {
        // initials from the first letters of first and last name
        val shortName = listOf(firstName, lastName)
            .mapNotNull { it?.trim()?.firstOrNull() }
            .takeIf { it.isNotEmpty() }
            ?.joinToString("")

        imageInfo = ImaginableImpl(photo, shortName, isSpeaker, true, imageBucket, favoritePermission, isModerator)
    }

    /**
     * Rebuilds all three highlighted texts from the current values. Company and position stay null
     * when their source is null. The title uses textPrimary, company uses textSecondary, and all
     * three use brand1 for the highlight.
     */
    fun updateSearch(searchQuery: String?, colors: ColorsConfig) {
        titlePresent = title.highlightSearchPartText(searchQuery, colors.textPrimary, colors.brand1)
        companyPresent = company?.highlightSearchPartText(searchQuery, colors.textSecondary, colors.brand1)
        positionPresent = position?.highlightSearchPartText(searchQuery, colors.textPrimary, colors.brand1)
    }

    /**
     * Column names for queries. The speaker and moderator columns are named "speaker" and
     * "moderator", not after their properties.
     */
    companion object {
        const val idField = "id"
        const val genderField = "gender"
        const val firstNameField = "firstName"
        const val lastNameField = "lastName"
        const val companyField = "company"
        const val positionField = "position"
        const val speakerField = "speaker"
        const val moderatorField = "moderator"
        const val photoField = "photo"
    }
}
