package com.teldelor.demo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * A country of the countries list; ordered by name.
 */
@Keep
data class Country(
    @SerializedName("name")
    val name: String? = null,
) : Comparable<Country> {
    override fun compareTo(other: Country): Int = compareValues(name, other.name)

    companion object {
        /**
         * The names of all countries in the device language, sorted.
         */
        fun getCountryNames(): List<String> =
            Locale.getISOCountries().map { Locale("", it).displayCountry }.sorted()
    }
}
