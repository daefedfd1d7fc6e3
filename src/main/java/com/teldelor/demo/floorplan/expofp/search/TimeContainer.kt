/*
 * Parcels a session's start, end and online flag by hand: each ZonedDateTime is written as a
 * Serializable and the flag as an int, and CREATOR reads them back in the same order.
 */
package com.teldelor.demo.floorplan.expofp.search

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

/**
 * When a session runs, and whether it is held online. Written inline into its holder's parcel.
 */
data class TimeContainer(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val isOnline: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order (start, end, flag) must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeSerializable(end)
        // Written as 1 or 0; on reading, only 1 counts as true.
        out.writeInt(if (isOnline) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeContainer> = object : Parcelable.Creator<TimeContainer> {
            override fun createFromParcel(parcel: Parcel) = TimeContainer(
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readInt() == 1
            )

            // Parcelable requires this to build typed arrays of the class.
            override fun newArray(size: Int): Array<TimeContainer?> = arrayOfNulls(size)
        }
    }
}
