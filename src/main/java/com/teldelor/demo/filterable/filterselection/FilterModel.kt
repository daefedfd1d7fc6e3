package com.teldelor.demo.filterable.filterselection

import android.os.Parcelable
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.ProfileFieldType
import kotlinx.parcelize.Parcelize

/**
 * One node of a filter tree: a group title, an expandable category or a checkable value. groupId
 * ties the filters of one group together (a list keeps the items matching any filter of a group,
 * and the groups are intersected); value is what a field filter compares (a profile field value,
 * a country code); parentFilterId is the root category a nested filter belongs to. Only the data
 * counts for equality, not the checked and expanded marks.
 */
@Parcelize
data class FilterModel(
    val id: Long = 0L,
    val title: String? = null,
    val groupType: FilterType? = null,
    val itemType: FilterItemType = FilterItemType.Checkable,
    val groupId: Int = 0,
    val items: List<FilterModel>? = null,
    val fieldName: String? = null,
    val value: String? = null,
    val parentFilterId: Long? = null,
    val itemLevel: Int = 0,
    val titleStringResId: Int? = null,
    val imageUrl: String? = null,
    val country: Boolean = false,
) : Parcelable {
    var isChecked: Boolean = false
    var isExpanded: Boolean = false

    fun isCountryFilter(): Boolean = country

    /**
     * What a filter is about, which decides how a list applies it.
     */
    sealed class FilterType : Parcelable {
        @Parcelize object Category : FilterType()
        @Parcelize object ProductCategory : FilterType()
        @Parcelize object ActivityCategory : FilterType()
        @Parcelize object InterestCategory : FilterType()
        @Parcelize object ExhibitorCategory : FilterType()
        @Parcelize object ExhibitorTag : FilterType()
        @Parcelize object ExhibitorParentRelation : FilterType()
        @Parcelize object ParticipantCategory : FilterType()
        @Parcelize object Country : FilterType()
        @Parcelize object Hall : FilterType()
        @Parcelize object IsNew : FilterType()
        @Parcelize object SessionType : FilterType()
        @Parcelize object SessionTrack : FilterType()
        @Parcelize object SessionTag : FilterType()
        @Parcelize data class Field(val fieldType: ProfileFieldType?) : FilterType()
    }

    /**
     * How a filter row shows (the filter sheet's view types follow this order).
     */
    enum class FilterItemType {
        SectionTitle, GroupHeader, Expandable, Checkable, SingleChoice, SearchText
    }

    /**
     * A row of the filter sheet: the filter with the colours and marks it is drawn with.
     */
    data class FilterPresentModel(
        val item: FilterModel,
        val colors: ColorsConfig,
        val isExpanded: Boolean,
        val isChecked: Boolean,
    )
}
