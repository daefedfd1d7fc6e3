package com.teldelor.demo.models.menu

import android.os.Parcel
import android.os.Parcelable

/**
 * The permission attached to a configured menu item; it carries no values of its own here.
 */
class MenuPermission : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuPermission> {
            override fun createFromParcel(parcel: Parcel) = MenuPermission()

            override fun newArray(size: Int): Array<MenuPermission?> = arrayOfNulls(size)
        }
    }
}
