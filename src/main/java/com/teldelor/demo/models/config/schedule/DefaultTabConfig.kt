/*
 * Lists the tab a schedule opens on. Gson maps the wire strings "all", "diary" and "optional" to
 * these constants.
 */
package com.teldelor.demo.models.config.schedule

import com.google.gson.annotations.SerializedName

enum class DefaultTabConfig {

    @SerializedName("all")
    All,
    @SerializedName("diary")
    Diary,
    @SerializedName("optional")
    Optional;
}
