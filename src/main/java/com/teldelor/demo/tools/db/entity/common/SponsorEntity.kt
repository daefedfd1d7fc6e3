package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.SponsorPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Keep
@Parcelize
@Entity(tableName = SponsorEntity.TableName)
data class SponsorEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val image: String? = null,
    val web: String? = null
) : Parcelable {

    @Ignore
    constructor(pojo: SponsorPojo) : this(
        pojo.id,
        pojo.name,
        pojo.image,
        pojo.web
    )

    companion object {
        const val TableName = "sponsors"
    }
}

val SponsorEntity.Companion.CREATOR: Parcelable.Creator<SponsorEntity> get() = parcelableCreator()
