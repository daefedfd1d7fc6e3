package com.teldelor.demo.tools.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import td.c_2

@Parcelize
enum class ExhibitorRole(
    val type: String
) : Parcelable {
    @c_2("owner")
    Owner("Exhibitor"),
    /**
     * Admin and Member share the same type text, so type alone cannot tell them apart.
     */
    @c_2("admin")
    Admin("Team member"),
    @c_2("member")
    Member("Team member");
}
