package com.teldelor.demo.tools.db.entity.user

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.teldelor.demo.content.DownloadState
import com.teldelor.demo.tools.db.entity.helpers.ContentDetailInterface
import com.teldelor.demo.tools.db.pojo.UserMeetingPojo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * A file attached to a meeting; id is the meeting's id.
 */
@Keep
@Parcelize
@Entity(tableName = UserMeetingMediaEntity.TableName, primaryKeys = ["id", "mediaId"])
data class UserMeetingMediaEntity(
    val id: Long,
    val mediaId: Long = 0L,
    val publicUrl: String? = null,
    val name: String? = null,
    val format: String? = null,
    val size: Long? = null,
    val timeStamp: Long? = null,
    @ColumnInfo(name = "download_id") var downloadId: Long? = null,
    @ColumnInfo(name = "downloaded_uri") var downloadedUri: Uri? = null,
    @ColumnInfo(name = "local_url") var localUrl: String? = null,
    @ColumnInfo(name = "download_state") var downloadProgressState: DownloadState? = null
) : Parcelable, ContentDetailInterface {

    /** Texts of the last download status and its reason, as DownloadRepository sets them. */
    @Ignore
    @IgnoredOnParcel
    var statusTextId: Int? = null
    @Ignore
    @IgnoredOnParcel
    var reasonTextId: Int? = null

    /** The file as a download: its public url, name and format; a null format gives no media type. */
    override val mediaType: MediaType? get() = format?.toMediaTypeOrNull()
    override val fileUrl: String? get() = publicUrl
    override val fileName: String? get() = name
    override val fileFormat: String? get() = format

    @Ignore
    constructor(meeting: Long, pojo: UserMeetingPojo.MediaInfo) : this(
        meeting,
        pojo.mediaId,
        pojo.publicUrl,
        pojo.name,
        pojo.format,
        pojo.size,
        pojo.timeStamp
    )

    companion object {
        const val TableName = "user_meeting_media_info"
    }
}
