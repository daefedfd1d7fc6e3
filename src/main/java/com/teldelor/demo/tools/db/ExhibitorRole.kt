/*
 * Parcelable exhibitor roles, read by Gson from lowercase names; type holds a display label that
 * Admin and Member share.
 */
package com.teldelor.demo.tools.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
enum class ExhibitorRole(
    val type: String
) : Parcelable {
    @SerializedName("owner")
    Owner("Exhibitor"),
    @SerializedName("admin")
    Admin("Team member"),
    @SerializedName("member")
    Member("Team member");
}
