/*
 * Holds one session category row with its colour stored as text, copied from the feed object;
 * colorParsed converts the text on each read rather than storing the int.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.pojo.SessionCategoryPojo
import com.teldelor.libraries.utils.extension.parseColor
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = SessionCategoryEntity.TableName)
data class SessionCategoryEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val color: String? = null
) : Parcelable {

    /**
     * Room ignores this constructor; the pojo fields are copied unchanged.
     */
    @Ignore
    constructor(pojo: SessionCategoryPojo) : this(
        pojo.id,
        pojo.name,
        pojo.color
    )

    /**
     * Read-only alias of name; it has no backing field, so Room adds no column for it.
     */
    val title: String? get() = name

    /** The category colour; [ColorManager.onBrand1] when it has none or it is no colour. */
    val colorParsed: Int get() = color.parseColor(ColorManager.onBrand1)

    companion object {
        const val TableName = "session_category"
    }
}

val SessionCategoryEntity.Companion.CREATOR: Parcelable.Creator<SessionCategoryEntity> get() = parcelableCreator()
