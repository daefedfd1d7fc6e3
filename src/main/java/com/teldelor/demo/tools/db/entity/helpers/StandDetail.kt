/*
 * Room result class that embeds a stand's columns and uses the stand's hall column to load the
 * matching sector detail and hall. Because it implements Parcelable by hand, writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.CREATOR
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity

data class StandDetail constructor(
    @Embedded val stand: StandEntity,
    @Relation(entity = SectorEntity::class, parentColumn = "hall", entityColumn = "hall") val sector: SectorDetail?,
    @Relation(parentColumn = "hall", entityColumn = "id") val hall: HallEntity?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StandDetail> {
            // Kotlin evaluates arguments from left to right, so the reads follow the write order:
            // stand, then a flag and sector, then a flag and hall.
            override fun createFromParcel(parcel: Parcel) = StandDetail(
                StandEntity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SectorDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HallEntity.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<StandDetail?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stand.writeToParcel(parcel, flags)
        // A 1 or 0 flag goes before each nullable part. For example, with a null sector and a
        // present hall, the parcel holds stand, 0, 1, hall.
        if (sector != null) {
            parcel.writeInt(1)
            sector.writeToParcel(parcel, flags)
        }
        else
            parcel.writeInt(0)

        if (hall != null) {
            parcel.writeInt(1)
            hall.writeToParcel(parcel, flags)
        }
        else {
            parcel.writeInt(0)
        }

    }
}
