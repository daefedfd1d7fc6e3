/*
 * Wraps an image or media content row with its optional per-user progress and favorite rows, as
 * loaded by a Room relation, and exposes them as one favoritable, parcelable item. A favorite
 * toggle runs through changeFavorite: it sends analytics, flags the row as in progress through the
 * subtype's updateDBFavouriteState, calls the subtype's favoriteChangeRequest, then writes the
 * outcome and reports it on the main thread. The subtypes differ mainly in which repository method
 * and which kind string they use. Parcelling writes the content, then a 0/1 flag before each
 * optional row, and CREATOR reads back in that same order.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.CREATOR
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.user.CREATOR
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

sealed class ContentDetail : FavoriteInterface, Imaginable, Parcelable, ContentDetailInterface {

    /**
     * Fields marked with Ignore are not mapped by Room; the delegate target is used for lazy
     * properties so Room skips the generated delegate field too.
     */
    @delegate:Ignore
    override val id by lazy { content.id }
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = null
    @Ignore
    override val analyticsAdditionalId: Long? = null
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null
    @delegate:Ignore
    override val analyticDescriptionData by lazy {
        AnalyticOperableData(analyticObjectType, id.toString(), analyticElementObjectTypes)
    }
    @Ignore
    override val exhibitorId: Long? = null
    @Ignore
    override val initials: String? = null
    @Ignore
    override val isModerator: Boolean = false
    @Ignore
    override val isPerson: Boolean = false
    @Ignore
    override val isSpeaker: Boolean = false
    @Ignore
    override var showPlaceholder: Boolean = false
    @delegate:Ignore
    override val photoSuffix by lazy { "" }
    @Ignore
    override var imageBucket = ""
    @delegate:Ignore
    override val mediaType by lazy {
        when(this) {
            is ContentImageDetail -> "image/${content.format}".toMediaTypeOrNull()
            is ContentMediaDetail -> content.format?.toMediaTypeOrNull()
        }
    }
    @delegate:Ignore
    override val fileUrl by lazy { content.url }
    @delegate:Ignore
    override val fileName by lazy { content.title }
    @delegate:Ignore
    override val fileFormat by lazy { content.format }

    companion object {
        private val TAG = ContentDetail::class.java.simpleName
    }

    /**
     * Source of the id, url, title and format exposed by the lazy properties above.
     */
    abstract val content: ContentEntity

    /**
     * Each kind of content sends its own request.
     */
    abstract override suspend fun favoriteChangeRequest(): Resource<Unit>

    // Marks the entry as updating, sends the request and then stores the outcome in the repository.
    override fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?, onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit) {
        // A fresh scope on the main dispatcher per call, not bound to any lifecycle, so the work
        // keeps running after the caller goes away; the SupervisorJob keeps one failing child from
        // cancelling the others.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            AppDelegate.instance.sendAnalytics(AnalyticSourceData(if (addToConnection) AnalyticAction.Favourite else AnalyticAction.Unfavourite, this@ContentDetail.analyticObjectType, this@ContentDetail.id.toString(), this@ContentDetail.analyticElementObjectTypes, this@ContentDetail.analyticsAdditionalId?.toString(), this@ContentDetail.analyticsAdditionalObjectTypes))
            withContext(Dispatchers.IO) {
                Log.d(TAG, "updateDBFavouriteState(null, true) : (this: $this)")
                // Passes null as the favorite value with progress true before the request is sent.
                updateDBFavouriteState(repository, null, true)
            }

            // The request chooses set or clear from isFavorite, which is fixed from the favorite
            // row present when this object was loaded, not from addToConnection or the write just
            // made.
            val networkChange = withContext(Dispatchers.IO) {
                Log.d(TAG, "favoriteChangeRequest() : (this: $this)")
                favoriteChangeRequest()
            }

            if (networkChange != null) {
                when (val status = networkChange.status) {
                    // On success the requested state addToConnection is stored with progress
                    // cleared, and the callback receives it after the database write.
                    Resource.Status.Success -> {
                        this.launch(Dispatchers.IO) {
                            Log.d(TAG, "Resource.Status.Success -> updateDBFavouriteState($addToConnection, false) : (this: $this)")
                            updateDBFavouriteState(repository, addToConnection, false)
                            withContext(Dispatchers.Main) { onChanged(addToConnection, false, null) }
                        }
                    }
                    is Resource.Status.Error -> {
                        this.launch(Dispatchers.IO) {
                            Log.d(TAG, "Resource.Status.Error -> (this: $this)")
                            val error = status.error
                            when (error) {
                                is ErrorCodes.BadRequest -> {
                                    updateDBFavouriteState(repository, null, false)
                                }
                                else -> {
                                    updateDBFavouriteState(repository, null, false)
                                }
                            }
                            withContext(Dispatchers.Main) { onChanged(null, false, error.message) }
                        }
                    }
                    else -> Log.d(TAG, "Resource.Status.Loading -> updateDBFavouriteState(null, false) : (this: $this)")
                }
            } else {
                this.launch(Dispatchers.IO) {
                    Log.d(TAG, "updateDBFavouriteState(null, false) : (this: $this)")
                    updateDBFavouriteState(repository, null, false)
                    withContext(Dispatchers.Main) { onChanged(null, false, null) }
                }
            }
        }
    }

    /**
     * Room fills progress and favorite from rows whose id equals the content id, leaving each null
     * when no such row exists.
     */
    data class ContentImageDetail(
        @Embedded override val content: ContentEntity.ContentImageEntity,
        @Relation(parentColumn = "id", entityColumn = "id")
        private val progress: UserImageProgressEntity?,
        @Relation(parentColumn = "id", entityColumn = "id")
        private val favorite: UserImageEntity?,
    ) : ContentDetail() {
        @Ignore
        override val analyticObjectType = AnalyticObjectType.FileContent
        @Ignore
        val signature = ""
        /**
         * True when a favorite row exists for this content; computed once, so later database
         * changes need a reload.
         */
        @delegate:Ignore
        override val isFavorite by lazy { favorite != null }
        @delegate:Ignore
        override val progressUpdate by lazy { progress != null }

        /**
         * Clears the favorite when one exists and sets it otherwise, sending the kind "image".
         */
        override suspend fun favoriteChangeRequest(): Resource<Unit> {
            return if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.contentFavoriteClear(id, "image") else ApiServiceRepository.apiAuthorizedRepository.contentFavoriteSet(id, "image")
        }

        /**
         * A null repository skips the database write silently.
         */
        override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
            repository?.updateImageFavorite(content.id, favorite, progress)
        }

        /**
         * Reads in the order writeToParcel writes: content, a flag and the progress row, a flag
         * and the favorite row; any nonzero flag means a row follows.
         */
        companion object CREATOR : Parcelable.Creator<ContentImageDetail> {
            override fun createFromParcel(parcel: Parcel): ContentImageDetail = ContentImageDetail(
                ContentEntity.ContentImageEntity.CREATOR.createFromParcel(parcel),
                when(parcel.readInt()){
                    0 -> null
                    else -> UserImageProgressEntity.CREATOR.createFromParcel(parcel)
                },
                when(parcel.readInt()) {
                    0 -> null
                    else -> UserImageEntity.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<ContentImageDetail?> = arrayOfNulls(size)
        }

        /**
         * Compares only the content, so two details that differ just in progress or favorite rows
         * count as equal here, unlike the data class equals.
         */
        override fun equalData(other: FavoriteInterface?): Boolean {
            return when {
                this === other -> true
                other !is ContentImageDetail -> false
                content != other.content -> false
                else -> true
            }
        }

        override fun describeContents(): Int = 0
        /**
         * Null rows are written as flag 0 alone; present rows as 1 then the row. Progress present
         * and favorite absent gives content, 1, progress, 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            content.writeToParcel(out, flags)
            when (progress) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    progress.writeToParcel(out, flags)
                }
            }

            when (favorite) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    favorite.writeToParcel(out, flags)
                }
            }
        }
    }

    /**
     * Same shape as the image variant, backed by media progress and favorite rows joined on the
     * content id.
     */
    data class ContentMediaDetail(
        @Embedded override val content: ContentEntity.ContentMediaEntity,
        @Relation(parentColumn = "id", entityColumn = "id")
        private val progress: UserMediaProgressEntity?,
        @Relation(parentColumn = "id", entityColumn = "id")
        private val favorite: UserMediaEntity?,
    ) : ContentDetail() {
        /**
         * Lazy here, while the image variant assigns its value directly; both resolve to
         * FileContent.
         */
        @delegate:Ignore
        override val analyticObjectType by lazy { AnalyticObjectType.FileContent }
        @delegate:Ignore
        override val isFavorite by lazy { favorite != null }
        @delegate:Ignore
        override val progressUpdate by lazy { progress != null }
        @Ignore
        val signature = ""

        /**
         * Ignores progress and favorite rows; only an identical media content counts as matching.
         */
        override fun equalData(other: FavoriteInterface?): Boolean {
            return when {
                this === other -> true
                other !is ContentMediaDetail -> false
                content != other.content -> false
                else -> true
            }
        }

        /**
         * Same set-or-clear choice as the image variant, sending the kind "media".
         */
        override suspend fun favoriteChangeRequest(): Resource<Unit> {
            return if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.contentFavoriteClear(id, "media") else ApiServiceRepository.apiAuthorizedRepository.contentFavoriteSet(id, "media")
        }

        /**
         * Forwards to the media-specific repository update; nothing happens when repository is
         * null.
         */
        override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
            repository?.updateMediaFavorite(content.id, favorite, progress)
        }

        /**
         * Must mirror writeToParcel below; changing the order of either breaks reading parcels
         * written by the other.
         */
        companion object CREATOR : Parcelable.Creator<ContentMediaDetail> {
            override fun createFromParcel(parcel: Parcel): ContentMediaDetail = ContentMediaDetail(
                ContentEntity.ContentMediaEntity.CREATOR.createFromParcel(parcel),
                when(parcel.readInt()){
                    0 -> null
                    else -> UserMediaProgressEntity.CREATOR.createFromParcel(parcel)
                },
                when(parcel.readInt()) {
                    0 -> null
                    else -> UserMediaEntity.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<ContentMediaDetail?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * Uses the same flag layout as the image variant, so each optional row is preceded by 0 or
         * 1.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            content.writeToParcel(out, flags)
            when (progress) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    progress.writeToParcel(out, flags)
                }
            }

            when (favorite) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    favorite.writeToParcel(out, flags)
                }
            }
        }
    }
}
