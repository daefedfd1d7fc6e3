/*
 * Visitor sort orders that Gson reads from ids "0" and "1"; orderString gives a two-column ORDER
 * BY fragment using the LOCALIZED collation.
 */
package com.teldelor.demo.tools.db

import com.google.gson.annotations.SerializedName

enum class VisitorsOrderMode(firstOrder: String, secondOrder: String) {

    @SerializedName("0")
    FirstLastName("visitor.first_name", "visitor.last_name"),

    @SerializedName("1")
    LastFirstName("visitor.last_name", "visitor.first_name");

    val orderString = "$firstOrder COLLATE LOCALIZED, $secondOrder COLLATE LOCALIZED"

    companion object {
        /**
         * Maps an id by ordinal, and any out-of-range id such as 5 or -1 falls back to
         * LastFirstName.
         */
        fun fromId(id : Int) = if (id in values().indices) values()[id] else LastFirstName
    }
}
