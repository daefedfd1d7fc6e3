/*
 * Loads a sector together with its hall through Room and makes the pair parcelable.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * A sector of a hall, with its hall.
 */
@Parcelize
data class SectorDetail(
    @Embedded val sector: SectorEntity,
    @Relation(parentColumn = "hall", entityColumn = "id")
    val hall: HallEntity? = null,
) : Parcelable {
    /**
     * Left empty so the CREATOR extension below can be attached to it.
     */
    companion object
}

/**
 * Exposes the Parcelize-generated creator as SectorDetail.CREATOR for code that looks it up on the
 * companion.
 */
val SectorDetail.Companion.CREATOR: Parcelable.Creator<SectorDetail> get() = parcelableCreator()
