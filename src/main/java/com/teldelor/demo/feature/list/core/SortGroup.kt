/*
 * Models each list screen's sort choice, a key plus a direction, as Parcelable values. Each
 * subclass binds the type parameter to its own nested enum, whose constants carry the string
 * resource of their label. The companion helpers list an enum's constants or label ids in
 * declaration order, so both lists line up by index.
 */
package com.teldelor.demo.feature.list.core

import android.os.Parcelable
import com.teldelor.demo.R
import kotlinx.parcelize.Parcelize

/**
 * Both bounds on T make every selected value an enum constant with a titleResId.
 */
sealed class SortGroup<T : Enum<T>> : Parcelable where T : SortTypeInterface {

    abstract val selected: T
    abstract val sortAscending: Boolean

    /**
     * Parcelize writes the Parcelable code from the constructor; as data classes, two instances
     * are equal when key and direction both match.
     */
    @Parcelize
    data class Brands(override val selected: BrandsSortType, override val sortAscending: Boolean) : SortGroup<Brands.BrandsSortType>() {
        enum class BrandsSortType(override val titleResId: Int) : SortTypeInterface {
            Name(R.string.name)
        }
    }

    @Parcelize
    data class Exhibitors(override val selected: ExhibitorsSortType, override val sortAscending: Boolean) : SortGroup<Exhibitors.ExhibitorsSortType>() {
        enum class ExhibitorsSortType(override val titleResId: Int) : SortTypeInterface {
            Name(R.string.name),
            Newest(R.string.newest_first)
        }
    }

    @Parcelize
    data class Participants(override val selected: ParticipantsSortType, override val sortAscending: Boolean) : SortGroup<Participants.ParticipantsSortType>() {
        enum class ParticipantsSortType(override val titleResId: Int) : SortTypeInterface {
            FirstName(R.string.sort_by_first_name),
            LastName(R.string.sort_by_last_name),
            Company(R.string.sort_by_company),
            Position(R.string.sort_by_job_title)
        }
    }

    @Parcelize
    data class Products(override val selected: ProductsSortType, override val sortAscending: Boolean) : SortGroup<Products.ProductsSortType>() {
        enum class ProductsSortType(override val titleResId: Int) : SortTypeInterface {
            Name(R.string.name)
        }
    }

    @Parcelize
    data class Sessions(override val selected: SessionsSortType, override val sortAscending: Boolean) : SortGroup<Sessions.SessionsSortType>() {
        enum class SessionsSortType(override val titleResId: Int) : SortTypeInterface {
            StartTime(R.string.sort_start_time),
            EndTime(R.string.sort_end_time)
        }
    }

    @Parcelize
    data class Sponsors(override val selected: SponsorsSortType, override val sortAscending: Boolean) : SortGroup<Sponsors.SponsorsSortType>() {
        enum class SponsorsSortType(override val titleResId: Int) : SortTypeInterface {
            Name(R.string.name)
        }
    }

    companion object {
        /**
         * Reified lets T::class.java name the real enum at runtime; a null enumConstants becomes
         * an empty list instead of failing.
         */
        inline fun <reified T> list(): List<T> where T : Enum<T>, T : SortTypeInterface = T::class.java.enumConstants?.toList() ?: emptyList()
        /**
         * Index i here labels index i of list<T>(), e.g. index 1 for SessionsSortType is EndTime
         * with R.string.sort_end_time.
         */
        inline fun <reified T> listTitles(): List<Int> where T : Enum<T>, T : SortTypeInterface = T::class.java.enumConstants?.map { it.titleResId } ?: emptyList()
    }

}
