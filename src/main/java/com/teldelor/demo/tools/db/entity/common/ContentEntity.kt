/*
 * Models downloadable event files as a sealed Parcelable hierarchy of two Room entities, images
 * and media files, each in its own table with the same columns. The base class declares the shared
 * fields and derives a MediaType, and from it a placeholder icon, from format. The download fields
 * are vars so a row can be updated in place as its download moves on. statusTextId and
 * reasonTextId live only in memory. Each subclass can be built from its pojo, which fills only id,
 * title, url and format and leaves the state at NoDownload.
 */
package com.teldelor.demo.tools.db.entity.common

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.R
import com.teldelor.demo.content.DownloadState
import com.teldelor.demo.tools.db.pojo.ContentImagePojo
import com.teldelor.demo.tools.db.pojo.ContentMediaPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * A content file of the event (an image or a media file) with the state of its local download.
 */
sealed class ContentEntity : Parcelable {
    /**
     * id is the primary key of each subclass's own table, so an image and a media file may share
     * the same id value.
     */
    abstract val id: Long
    abstract val title: String?
    abstract val url: String?
    abstract val format: String?
    abstract var downloadId: Long?
    abstract var downloadedUri: Uri?
    abstract var localUrl: String?
    abstract var downloadProgressState: DownloadState

    /** Texts of the last download status and its reason, as DownloadRepository sets them. */
    @Ignore
    var statusTextId: Int? = null
    @Ignore
    var reasonTextId: Int? = null

    /**
     * An image's format is its extension and gets the "image/" prefix; a media file's format is
     * its type already. A null media format gives no type.
     */
    val mediaType: MediaType?
        get() = when (this) {
            is ContentImageEntity -> "image/$format".toMediaTypeOrNull()
            is ContentMediaEntity -> format?.toMediaTypeOrNull()
        }

    /** The file-kind icon shown until (or instead of) the file's preview. */
    @get:DrawableRes
    val placeholder: Int
        get() {
            // mediaType is a getter that parses on every read. Holding it in a local val parses
            // once and lets the compiler smart-cast it inside the branches.
            val type = mediaType
            // Branches are checked top to bottom, so a PDF is caught before the general cases. For
            // example, a media row with format "application/pdf" gives ic_mime_pdf, and an image
            // row with format "png" becomes "image/png" and gives ic_mime_image. A type that does
            // not parse gives ic_mime_file.
            return when {
                // On a null type the safe call yields null and the comparison fails, so after &&
                // the type is known to be non-null.
                type?.type == "application" && type.subtype == "pdf" -> R.drawable.ic_mime_pdf
                type?.type == "image" -> R.drawable.ic_mime_image
                type?.type == "video" -> R.drawable.ic_mime_video
                else -> R.drawable.ic_mime_file
            }
        }

    @Keep
    @Parcelize
    @Entity(tableName = ContentImageEntity.TableName)
    data class ContentImageEntity(
        @PrimaryKey override val id: Long,
        override val title: String? = null,
        override val url: String? = null,
        override val format: String? = null,
        @ColumnInfo(name = "download_id") override var downloadId: Long? = null,
        @ColumnInfo(name = "downloaded_uri") override var downloadedUri: Uri? = null,
        @ColumnInfo(name = "local_url") override var localUrl: String? = null,
        @ColumnInfo(name = "download_state") override var downloadProgressState: DownloadState = DownloadState.NoDownload,
    ) : ContentEntity() {

        /**
         * Only the pojo's four fields are set. The download columns start null and the state
         * starts at NoDownload, so an entity built this way carries no download data.
         */
        @Ignore
        constructor(pojo: ContentImagePojo) : this(pojo.id, pojo.title, pojo.url, pojo.format)

        companion object {
            const val TableName = "content_image"
        }
    }

    @Keep
    @Parcelize
    @Entity(tableName = ContentMediaEntity.TableName)
    data class ContentMediaEntity(
        @PrimaryKey override val id: Long,
        override val title: String? = null,
        override val url: String? = null,
        override val format: String? = null,
        @ColumnInfo(name = "download_id") override var downloadId: Long? = null,
        @ColumnInfo(name = "downloaded_uri") override var downloadedUri: Uri? = null,
        @ColumnInfo(name = "local_url") override var localUrl: String? = null,
        @ColumnInfo(name = "download_state") override var downloadProgressState: DownloadState = DownloadState.NoDownload,
    ) : ContentEntity() {

        /**
         * Same as the image constructor: the download fields keep their defaults, and format is
         * expected to be a full media type, not an extension.
         */
        @Ignore
        constructor(pojo: ContentMediaPojo) : this(pojo.id, pojo.title, pojo.url, pojo.format)

        companion object {
            const val TableName = "content_media"
        }
    }
}

/**
 * These give each subclass's companion the creator that Parcelize generates, reachable as
 * ContentImageEntity.CREATOR and ContentMediaEntity.CREATOR.
 */
val ContentEntity.ContentImageEntity.Companion.CREATOR: Parcelable.Creator<ContentEntity.ContentImageEntity> get() = parcelableCreator()
val ContentEntity.ContentMediaEntity.Companion.CREATOR: Parcelable.Creator<ContentEntity.ContentMediaEntity> get() = parcelableCreator()
