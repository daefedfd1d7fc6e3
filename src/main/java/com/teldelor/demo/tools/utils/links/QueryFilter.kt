/*
 * Turns link query parameters into typed filters and lets those filters pass through Android
 * parcels and serializers. `from` compares the parameter name against fixed names and prefixes and
 * builds the matching subtype, usually by parsing the value as a long. Each subtype implements
 * Parcelable by hand, and its CREATOR must read fields in exactly the order its writeToParcel
 * writes them. The kotlinx SerialName on each subtype sets its type discriminator when serialized
 * through the sealed base. The Gson SerializedName annotations set the JSON field names.
 */
package com.teldelor.demo.tools.utils.links

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class QueryFilter : Parcelable {
    companion object {
        // Maps a link query parameter and its value to a filter; null when unknown or not parsable.
        fun from(filter: String?, value: String?): QueryFilter? {
            // A missing parameter name gives null whatever the value is.
            if (filter == null)
                return null
            // Only one branch can match because every exact name differs and neither prefix is an
            // exact name, so reordering branches does not change results.
            return when {
                // Example: "cfilters---color" splits into ["cfilters", "color"], so with value
                // "red" the result is Profile("color", "red"). Any pieces after a further "---"
                // are ignored.
                filter.startsWith("cfilters---") -> {
                    val key = filter
                        .split("---").getOrNull(1)
                        ?: return null
                    // The value is kept as the raw string, with no number parsing; a null value
                    // gives no filter.
                    val value1 = value
                        ?: return null
                    Profile(key, value1)
                }

                // The value is ignored here, so even a null value still yields IsNew.
                filter == "isnew" -> IsNew

                // Numeric branches use toLongOrNull, which does not trim, so "12" gives Hall(12)
                // while " 12", "abc" or a null value give null.
                filter == "hall" -> value?.toLongOrNull()
                    ?.let { Hall(it) }

                filter == "ecats" -> value?.toLongOrNull()
                    ?.let { ExhibitorCategory(it) }

                filter == "pcat" -> value?.toLongOrNull()
                    ?.let { ParticipantCategory(it) }

                filter == "country" -> value?.toLongOrNull()
                    ?.let { Country(it) }

                // The singular and plural parameter names both produce the same Tag filter.
                filter == "tag" || filter == "tags" -> value?.toLongOrNull()
                    ?.let { Tag(it) }

                // Example: "custom-filter-7|1" with value "3" splits into ["7", "1"], giving
                // Custom(7, 3, true). A suffix of "|0" or "|2" gives false, no suffix gives null,
                // and "|x" also gives null because toIntOrNull fails.
                filter.startsWith("custom-filter-") -> {
                    val arg = filter.removePrefix("custom-filter-")
                        .split("|")
                    val id = arg.firstOrNull()?.toLongOrNull()
                    val value1 = value?.toLongOrNull()
                    // Both the id from the name and the query value must parse as longs, otherwise
                    // no filter is produced.
                    if (id == null || value1 == null)
                        null
                    else {
                        val interest = arg.getOrNull(1)?.toIntOrNull()
                            ?.let { it == 1 }
                        Custom(id, value1, interest)
                    }
                }

                // "types" is an exact name, so "type" or "types2" fall through to the else branch
                // and return null.
                filter == "types" -> value?.toLongOrNull()
                    ?.let { SessionType(it) }

                filter == "activity" -> value?.toLongOrNull()
                    ?.let { ActivityCategory(it) }

                filter == "business_area" -> value?.toLongOrNull()
                    ?.let { BusinessAreaCategory(it) }

                filter == "selectedCat" -> value?.toLongOrNull()
                    ?.let { SessionTrack(it) }

                filter == "ecategory" -> value?.toLongOrNull()
                    ?.let { SessionTag(it) }

                filter == "etype" -> value?.toLongOrNull()
                    ?.let { SessionEType(it) }

                else -> null
            }
        }
    }

    /**
     * Holds both parts of a "cfilters---" parameter as strings, unlike most subtypes, which hold
     * one long.
     */
    @Serializable
    @SerialName("profile")
    data class Profile(val key: String, val value: String) : QueryFilter() {
        /**
         * Zero declares that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * The key is written before the value, and createFromParcel reads them back in that same
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.key)
            out.writeString(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Profile> =
                object : Parcelable.Creator<Profile> {
                    // The `!!` throws if a null string is read; writeToParcel always writes
                    // non-null strings from non-null properties.
                    override fun createFromParcel(`in`: Parcel) = Profile(
                        `in`.readString()!!,
                        `in`.readString()!!
                    )

                    // Used when the platform needs an array of this type, which starts with every
                    // slot null.
                    override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * A stateless singleton; equality between instances is just identity.
     */
    @Serializable
    @SerialName("isnew")
    object IsNew : QueryFilter() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int that createFromParcel reads and discards, so the write and read sides
            // stay in step.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IsNew> =
            object : Parcelable.Creator<IsNew> {
                override fun createFromParcel(`in`: Parcel): IsNew {
                    // This read must stay even though its result is unused, because it consumes
                    // the int written by writeToParcel.
                    `in`.readInt()
                    // Returns the existing singleton instead of creating an instance, so identity
                    // checks keep working after unparceling.
                    return IsNew
                }

                override fun newArray(size: Int): Array<IsNew?> = arrayOfNulls(size)
            }
    }

    @Serializable
    @SerialName("hall")
    data class Hall(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parcel holds just this one long, matching the single readLong in CREATOR.
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hall> =
                object : Parcelable.Creator<Hall> {
                    override fun createFromParcel(`in`: Parcel) = Hall(`in`.readLong())
                    override fun newArray(size: Int): Array<Hall?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("ecat")
    data class ExhibitorCategory(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExhibitorCategory> =
                object : Parcelable.Creator<ExhibitorCategory> {
                    override fun createFromParcel(`in`: Parcel) = ExhibitorCategory(`in`.readLong())
                    override fun newArray(size: Int): Array<ExhibitorCategory?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("pcat")
    data class ParticipantCategory(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParticipantCategory> =
                object : Parcelable.Creator<ParticipantCategory> {
                    override fun createFromParcel(`in`: Parcel) = ParticipantCategory(`in`.readLong())
                    override fun newArray(size: Int): Array<ParticipantCategory?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("country")
    data class Country(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Country> =
                object : Parcelable.Creator<Country> {
                    override fun createFromParcel(`in`: Parcel) = Country(`in`.readLong())
                    override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("tag")
    data class Tag(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
                override fun createFromParcel(`in`: Parcel) = Tag(`in`.readLong())
                override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The id comes from the parameter name, the value comes from the query value, and isInterest
     * has three states: true, false, or null when no suffix was given.
     */
    @Serializable
    @SerialName("custom")
    data class Custom(
        @SerializedName("id") val id: Long,
        @SerializedName("value") val value: Long,
        @SerializedName("interest") val isInterest: Boolean?
    ) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.id)
            out.writeLong(this.value)
            // Writes a presence flag first: null writes only 0, while false writes 1 then 0 and
            // true writes 1 then 1.
            out.writeInt(if (isInterest != null) 1 else 0)
            if (isInterest != null) out.writeInt(if (isInterest) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
                override fun createFromParcel(`in`: Parcel): Custom {
                    val id = `in`.readLong()
                    val value = `in`.readLong()
                    // Reads the presence flag and then reads the boolean only when the flag is
                    // nonzero, mirroring writeToParcel. Swapping these reads would shift every
                    // later field.
                    val isInterest = if (`in`.readInt() != 0) `in`.readInt() != 0 else null
                    return Custom(
                        id,
                        value,
                        isInterest
                    )
                }

                override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
            }
        }
    }

    @Serializable
    @SerialName("types")
    data class SessionType(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SessionType> =
                object : Parcelable.Creator<SessionType> {
                    override fun createFromParcel(`in`: Parcel) = SessionType(`in`.readLong())
                    override fun newArray(size: Int): Array<SessionType?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("activity")
    data class ActivityCategory(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActivityCategory> =
                object : Parcelable.Creator<ActivityCategory> {
                    override fun createFromParcel(`in`: Parcel) = ActivityCategory(`in`.readLong())
                    override fun newArray(size: Int): Array<ActivityCategory?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("business_area")
    data class BusinessAreaCategory(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BusinessAreaCategory> =
                object : Parcelable.Creator<BusinessAreaCategory> {
                    override fun createFromParcel(`in`: Parcel) =
                        BusinessAreaCategory(`in`.readLong())

                    override fun newArray(size: Int): Array<BusinessAreaCategory?> =
                        arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("selectedCat")
    data class SessionCategory(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SessionCategory> =
                object : Parcelable.Creator<SessionCategory> {
                    override fun createFromParcel(`in`: Parcel) = SessionCategory(`in`.readLong())
                    override fun newArray(size: Int): Array<SessionCategory?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("selectedTrack")
    data class SessionTrack(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SessionTrack> =
                object : Parcelable.Creator<SessionTrack> {
                    override fun createFromParcel(`in`: Parcel) = SessionTrack(`in`.readLong())
                    override fun newArray(size: Int): Array<SessionTrack?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("ecategory")
    data class SessionTag(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SessionTag> =
                object : Parcelable.Creator<SessionTag> {
                    override fun createFromParcel(`in`: Parcel) = SessionTag(`in`.readLong())
                    override fun newArray(size: Int): Array<SessionTag?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    @SerialName("etype")
    data class SessionEType(@SerializedName("value") val value: Long) : QueryFilter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SessionEType> =
                object : Parcelable.Creator<SessionEType> {
                    // Reads the single long that writeToParcel wrote.
                    override fun createFromParcel(`in`: Parcel) = SessionEType(`in`.readLong())
                    override fun newArray(size: Int): Array<SessionEType?> = arrayOfNulls(size)
                }
        }
    }
}
