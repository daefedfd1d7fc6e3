/*
 * Represents a value that is either a numeric category or one of several fixed groups, as a closed
 * set: Category wraps an id, and six singleton objects stand for the groups, each returning from
 * toString the lowercase title of its matching Kind constant. Kind is the enum form of the same
 * groups, with Gson names for JSON. Every type is Parcelable by hand and exposes its Creator as a
 * static CREATOR field so Android can rebuild it from a Parcel. Each Creator must read exactly
 * what its writeToParcel wrote, in the same order.
 */
package com.teldelor.demo.tools.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
sealed class SessionVisibleItem : Parcelable {

    /**
     * Each constant carries the lowercase string that the matching object returns from toString;
     * Undefined has an empty title and no SerializedName annotation.
     */
    enum class Kind(val title: String) : Parcelable {
        /**
         * Gson reads and writes this constant as "teammembers", and the other annotated constants
         * match their titles the same way, so JSON "speakers" becomes Speakers.
         */
        @SerializedName("teammembers")
        TeamMembers("teammembers"),
        @SerializedName("speakers")
        Speakers("speakers"),
        @SerializedName("moderators")
        Moderators("moderators"),
        @SerializedName("exhibitors")
        Exhibitors("exhibitors"),
        @SerializedName("visitors")
        Visitors("visitors"),
        /**
         * With no SerializedName, Gson falls back to the constant name, so this constant is
         * matched by the string "Undefined" and not by its title.
         */
        Undefined("");

        override fun describeContents(): Int = 0
        /**
         * Writes the constant name rather than its title, so TeamMembers is written as
         * "TeamMembers" and not "teammembers", because the Creator restores it with valueOf.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        class Creator : Parcelable.Creator<Kind> {
            override fun createFromParcel(parcel: Parcel): Kind {
                // valueOf needs the exact constant name: a null string fails on !! and an unknown
                // name throws IllegalArgumentException, so renaming a constant breaks reading
                // parcels written under the old name.
                return Kind.valueOf(parcel.readString()!!)
            }

            /**
             * Returns a null-filled array of the requested size, as the Creator contract requires
             * for reading arrays from a Parcel.
             */
            override fun newArray(size: Int): Array<Kind?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField makes CREATOR a static field of Kind, which is where Android's Parcelable
             * lookup expects it; without it the value would only be reachable through a companion
             * getter.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Kind> = Creator()
        }
    }

    data class Category(val id: Long) : SessionVisibleItem(), Parcelable {
        /**
         * Returns the id in decimal, so Category(42) prints "42", while the singletons print their
         * group titles.
         */
        override fun toString(): String = id.toString()
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
        }
        /**
         * Two categories are equal when their ids match, so Category(7) == Category(7) still holds
         * after one of them has passed through a Parcel.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false

            return id == other.id
        }
        /**
         * Hashes only the id, which keeps it consistent with equals for use in sets and as map
         * keys.
         */
        override fun hashCode(): Int = id.hashCode()

        class Creator : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // Reads back the single long that writeToParcel wrote.
                return Category(parcel.readLong())
            }
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = Creator()
        }
    }

    object Speakers : SessionVisibleItem(), Parcelable {
        override fun toString(): String = Kind.Speakers.title
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stateless singleton: only a marker value is written
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Speakers> {
            override fun createFromParcel(parcel: Parcel): Speakers {
                // The marker int is read and discarded so the parcel position moves past the four
                // bytes that writeToParcel wrote; skipping this read would shift every later value
                // read from the same parcel.
                parcel.readInt()
                // Returns the existing object rather than a new instance, so === checks and when
                // branches on Speakers still match after unparceling.
                return Speakers
            }

            override fun newArray(size: Int): Array<Speakers?> = arrayOfNulls(size)
        }

        /**
         * Because this is a property of an object, JvmField yields a static CREATOR field on
         * Speakers itself, with no companion needed.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Speakers> = Creator()
    }

    object Moderators : SessionVisibleItem(), Parcelable {
        override fun toString(): String = Kind.Moderators.title
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stateless singleton: only a marker value is written
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Moderators> {
            override fun createFromParcel(parcel: Parcel): Moderators {
                // Same marker handling as Speakers: the int must be consumed even though its value
                // is unused.
                parcel.readInt()
                return Moderators
            }

            override fun newArray(size: Int): Array<Moderators?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Moderators> = Creator()
    }

    object Teammembers : SessionVisibleItem(), Parcelable {
        override fun toString(): String = Kind.TeamMembers.title
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stateless singleton: only a marker value is written
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Teammembers> {
            override fun createFromParcel(parcel: Parcel): Teammembers {
                // The marker is consumed here too, keeping reads aligned with what writeToParcel
                // wrote.
                parcel.readInt()
                return Teammembers
            }

            override fun newArray(size: Int): Array<Teammembers?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Teammembers> = Creator()
    }

    object Visitors : SessionVisibleItem(), Parcelable {
        override fun toString(): String = Kind.Visitors.title
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stateless singleton: only a marker value is written
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Visitors> {
            override fun createFromParcel(parcel: Parcel): Visitors {
                parcel.readInt()
                return Visitors
            }

            override fun newArray(size: Int): Array<Visitors?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Visitors> = Creator()
    }

    object Exhibitors : SessionVisibleItem(), Parcelable {
        override fun toString(): String = Kind.Exhibitors.title
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stateless singleton: only a marker value is written
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Exhibitors> {
            override fun createFromParcel(parcel: Parcel): Exhibitors {
                parcel.readInt()
                return Exhibitors
            }

            override fun newArray(size: Int): Array<Exhibitors?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Exhibitors> = Creator()
    }

    object Undefined : SessionVisibleItem(), Parcelable {
        /**
         * Returns the title of Kind.Undefined; parceling follows the same single-marker scheme as
         * the other singletons.
         */
        override fun toString(): String = Kind.Undefined.title
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stateless singleton: only a marker value is written
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Undefined> {
            override fun createFromParcel(parcel: Parcel): Undefined {
                parcel.readInt()
                return Undefined
            }

            override fun newArray(size: Int): Array<Undefined?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Undefined> = Creator()
    }
}
