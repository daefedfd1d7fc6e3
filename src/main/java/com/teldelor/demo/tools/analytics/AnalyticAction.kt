/*
 * The kinds of user action sent to analytics. Gson writes and reads each one by its lower-case
 * serialized name, so renaming a constant leaves the JSON value unchanged.
 */
package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

enum class AnalyticAction {
    @SerializedName("favourite") Favourite,
    @SerializedName("unfavourite") Unfavourite,
    @SerializedName("view") View,
    @SerializedName("search") Search,
    @SerializedName("download") Download,
    @SerializedName("reschedule") Reschedule,
    @SerializedName("login") Login,
    @SerializedName("logout") Logout,
    @SerializedName("click") Click,
    @SerializedName("confirm") Confirm,
    @SerializedName("cancel") Cancel,
    @SerializedName("create") Create,
}
