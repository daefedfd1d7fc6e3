/*
 * Models the location choices as a sealed hierarchy in which each variant supplies a display title
 * and the string sent as the location parameter of a request. The time request parameter defaults
 * to the location parameter, and only Zone overrides it. Titles come from a string resource, with
 * a fallback when the lookup throws. The stand and zone variants instead build their titles from
 * their own data. ExhibitorStandLocation fills its text only when getTitle is called, so its text
 * stays null until then.
 */
package com.teldelor.demo.meeting.wizard.container

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.teldelor.demo.R

@Keep
sealed class LocationSpinnerContainer {

    @get:StringRes
    abstract val titleResId: Int
    abstract val requestLocationParameter: String

    open val text: String? = null

    open val requestTimeLocationParameter: String
        get() = requestLocationParameter

    /**
     * Any exception from the resource lookup, such as an unknown id, falls back to the undefined
     * title.
     */
    open fun getTitle(context: Context): String {
        return try {
            context.resources.getString(titleResId)
        } catch (ex: Exception) {
            context.resources.getString(R.string.title_undefined)
        }
    }

    data class Other(
        @StringRes
        override val titleResId: Int
    ) : LocationSpinnerContainer() {

        /**
         * This is mutable so the typed text can be set later; while it is unset, the location
         * parameter is an empty string.
         */
        override var text: String? = null
        override val requestLocationParameter: String
            get() = text ?: ""
    }

    data class Online(
        @StringRes
        override val titleResId: Int
    ) : LocationSpinnerContainer() {

        override val text: String = ONLINE_LOCATION

        override val requestLocationParameter: String = ONLINE_LOCATION
    }

    data class ExhibitorStand(
        @StringRes
        override val titleResId: Int
    ) : LocationSpinnerContainer() {

        override val text: String = EXHIBITOR_STAND

        override val requestLocationParameter: String = "exhibitor_stand"
    }

    data class ExhibitorStandLocation(
        private val hallName: String?,
        private val standName: String?,
        private val standId: Long,
    ) : LocationSpinnerContainer() {

        override var titleResId: Int = 0
            private set
        override var text: String? = null
            private set
        /**
         * For example, hall "A" with a null stand yields "Hall:A", and a null hall and stand yield
         * an empty string.
         */
        override val requestLocationParameter: String = listOfNotNull(
            hallName?.let { "Hall:%s".format(it) },
            standName?.let { "Stand:%s".format(it) }
        ).joinToString(", ")

        /**
         * Storing the built title in text is a side effect, so text reflects the most recent call.
         */
        override fun getTitle(context: Context): String {
            return listOfNotNull(
                hallName?.let { context.resources.getString(R.string.hall_format, it) },
                standName?.let { context.resources.getString(R.string.stand_format, it) }
            ).joinToString(", ").also { text = it }
        }
    }

    data class Zone(
        val zoneId: Long,
        override val text: String?,
    ) : LocationSpinnerContainer() {

        override var titleResId: Int = 0
            private set
        override val requestLocationParameter: String = "table"
        /**
         * Zone sends "table" as the location parameter but "zone" for time requests.
         */
        override val requestTimeLocationParameter: String = "zone"

        override fun getTitle(context: Context): String {
            return text ?: context.getString(
                R.string.meeting_location_zone_format,
                zoneId.toString()
            )
        }
    }

    companion object {
        private val TAG = LocationSpinnerContainer::class.java.simpleName

        private const val ONLINE_LOCATION = "online"
        private const val EXHIBITOR_STAND = "Exhibitor Stand"
    }
}
