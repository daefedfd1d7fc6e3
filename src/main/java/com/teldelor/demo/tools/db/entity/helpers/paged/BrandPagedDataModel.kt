/*
 * Holds one brand row for a paged list, plus display state kept outside the Room columns through
 * the @Ignore properties. The highlighted title and the image info stay null until updateSearch
 * and updateImageInfo are called. Both values then feed the content comparison and the change
 * payload.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import androidx.room.Ignore
import com.teldelor.demo.feature.list.brands.BrandPagedPayload
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.extension.highlightSearchPartText
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

data class BrandPagedDataModel(
    val id: Long,
    val title: String?,
    val photo: String?,
    val favorite: Long? = null,
    val progress: Long? = null
) : EqualsInterface, FavouriteAnalyticInterface {

    @Ignore
    var imageInfo: ImaginableImpl? = null
        private set

    @Ignore
    var titlePresent: CharSequence? = null
        private set

    /**
     * Only nullness counts here, so favorite=5 with progress=null gives FavoriteState(true,
     * false); it is fixed when the object is built.
     */
    @Ignore
    override val favoriteState: FavoriteState =
        FavoriteState(favorite != null, progress != null)

    @Ignore
    override val idFavorite: Long = id

    override fun isEqualContent(other: Any?): Boolean {
        // Compares the highlighted title rather than title, so a changed search term alone makes
        // content differ; id is checked only by isEqualItem.
        return this === other || !(other == null || other !is BrandPagedDataModel) &&
                titlePresent == other.titlePresent &&
                photo == other.photo &&
                imageInfo == other.imageInfo &&
                favoriteState == other.favoriteState
    }

    override fun isEqualItem(other: Any?): Boolean = other is BrandPagedDataModel && id == other.id

    // Against another brand, only the values that changed are put into the payload.
    override fun payloadBy(other: EqualsInterface?): Any? {
        return if (other is BrandPagedDataModel) {
            BrandPagedPayload(
                title = titlePresent.takeIf { titlePresent != other.titlePresent },
                logo = imageInfo.takeIf { imageInfo != other.imageInfo },
                favorite = favoriteState.takeIf { favoriteState != other.favoriteState },
            )
        } else {
            // Without another brand to compare against, every current value is sent.
            BrandPagedPayload(title = titlePresent, logo = imageInfo, favorite = favoriteState)
        }
    }

    fun updateImageInfo(imageBucket: String, forceRound: Boolean) {
        // Rebuilt on each call; a null photo is passed through as is.
        imageInfo = ImaginableImpl(photo, null, false, false, imageBucket, forceRound)
    }

    fun updateSearch(search: String?, colors: ColorsConfig) {
        // With a null title this stays null; otherwise the search part is highlighted using the
        // textPrimary and brand1 colors.
        titlePresent = title?.highlightSearchPartText(search, colors.textPrimary, colors.brand1)
    }

    companion object {
        const val idField = "id"
        const val titleField = "title"
        const val accountField = "account"
        const val logoField = "logo"
    }

    /**
     * The annotation targets the lazy delegate's backing field so Room ignores it; the value is
     * built once on first read.
     */
    @delegate:Ignore
    override val analyticInfo: AnalyticInfo by lazy { AnalyticInfo(AnalyticObjectType.Brand, null, null, null) }
}
