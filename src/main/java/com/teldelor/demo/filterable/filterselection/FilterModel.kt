/*
 * Models the tree of the filter sheet and builds it from the server's filter data.
 * FilterTypeModelCreator wraps each kind of data (groups, category trees, languages, profile-field
 * values) in a SectionTitle node. Its items are the checkable FilterModels, all carrying one
 * groupId and one FilterType. Each creator has its own default group id, and createProfile numbers
 * its sections from 100 upward. Each section goes through the markChecked callback once before it
 * is returned. The sheet then wraps nodes in FilterPresentModel with colours and the isChecked and
 * isExpanded marks, which are declared in the body, so they are neither parcelled nor part of
 * equals, hashCode or copy.
 */
package com.teldelor.demo.filterable.filterselection

import android.os.Parcelable
import com.teldelor.demo.R
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.ProfileField
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.parcelize.IgnoredOnParcel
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
    var items: List<FilterModel>? = null,
    val fieldName: String? = null,
    val value: String? = null,
    val parentFilterId: Long? = null,
    val itemLevel: Int = 0,
    val titleStringResId: Int? = null,
    val imageUrl: String? = null,
    val country: Boolean = false,
    val position: Int = 0,
) : Parcelable {
    /**
     * Not parcelled: a copy restored from a parcel starts unchecked and collapsed. copy() also
     * resets both flags to false.
     */
    @IgnoredOnParcel
    var isChecked: Boolean = false
    @IgnoredOnParcel
    var isExpanded: Boolean = false

    /**
     * Only reads the country flag, which createProfile copies from the profile field. A node of
     * type FilterType.Country still returns false unless the flag was set.
     */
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
        @Parcelize object Kind : FilterType()
        /**
         * Field is the only FilterType that holds data, so equality compares the profile field
         * type, and every Field(null), such as the language filter, equals every other one.
         */
        @Parcelize data class Field(val fieldType: ProfileFieldType?) : FilterType()
    }

    /**
     * How a filter row shows (the filter sheet's view types follow this order).
     */
    enum class FilterItemType {
        /**
         * Ordinals run from SectionTitle at 0 to SearchText at 5.
         */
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

    /**
     * Turns the server's filter data into sections of the filter sheet: a section title holding
     * the checkable values (categories keep their tree). Each creator takes the group id its
     * values share; a section with nothing to show gives null.
     */
    object FilterTypeModelCreator {
        /**
         * The default callback, which sets no marks; callers use it when they have nothing to
         * restore.
         */
        private val noMarks: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = { _, _, _ -> }

        /**
         * The section node takes the group number as both id and groupId, so two sections built
         * with the same group have the same id.
         */
        private fun section(
            items: List<FilterModel>,
            type: FilterType,
            group: Int,
            titleRes: Int? = null,
            title: String? = null,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit,
        ): FilterModel? {
            // An empty item list gives no section, so a creator whose server data is empty returns
            // null.
            if (items.isEmpty()) return null
            val result = FilterModel(
                id = group.toLong(),
                title = title,
                groupType = type,
                itemType = FilterItemType.SectionTitle,
                groupId = group,
                items = items,
                titleStringResId = titleRes,
            )
            // A new section starts with every mark cleared.
            markChecked(hashSetOf(), listOf(result), emptyList())
            return result
        }

        /**
         * Builds the category tree with CategoryTree.prepareTree, then turns it into FilterModels
         * of the given type and group with prepareCategories.
         */
        private fun categories(list: List<FilterDataModel.Category>, type: FilterType, group: Int) =
            CategoryTree.prepareCategories(CategoryTree.prepareTree(list), filterType = type, group = group)

        /**
         * Each group becomes a Checkable filter at level 0 with the server's id and title.
         */
        private fun groups(list: List<FilterDataModel.Group>, type: FilterType, group: Int) =
            list.map { FilterModel(id = it.id, title = it.title, groupType = type, groupId = group) }

        /**
         * The section title is the title of the first group in all marked isAllEvents, or null if
         * there is none; the string resource is passed as well.
         */
        private fun sectionOfGroups(
            all: List<FilterDataModel.Group>,
            list: List<FilterDataModel.Group>,
            type: FilterType,
            titleRes: Int,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit,
            group: Int,
        ) = section(groups(list, type, group), type, group, titleRes, all.firstOrNull { it.isAllEvents }?.title, markChecked)

        fun createEventTypes(
            all: List<FilterDataModel.Group>,
            list: List<FilterDataModel.Group>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 1,
        ) = sectionOfGroups(all, list, FilterType.SessionType, R.string.filter_event_types, markChecked, group)

        /**
         * Same as createDaySessions except for the default group, 2 here and 3 there; both are
         * Category filters under the days title.
         */
        fun createEventDay(
            all: List<FilterDataModel.Group>,
            list: List<FilterDataModel.Group>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 2,
        ) = sectionOfGroups(all, list, FilterType.Category, R.string.filter_days, markChecked, group)

        fun createDaySessions(
            all: List<FilterDataModel.Group>,
            list: List<FilterDataModel.Group>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 3,
        ) = sectionOfGroups(all, list, FilterType.Category, R.string.filter_days, markChecked, group)

        fun createExhibitorCategory(
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 4,
        ) = section(categories(list, FilterType.ExhibitorCategory, group), FilterType.ExhibitorCategory, group,
            R.string.filter_exhibitor_categories, markChecked = markChecked)

        /**
         * The caller chooses the filter type; only the title and the default group 5 are fixed
         * here.
         */
        fun createBusinessAreaCategory(
            type: FilterType,
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 5,
        ) = section(categories(list, type, group), type, group, R.string.filter_business_areas, markChecked = markChecked)

        fun createActivityCategory(
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 6,
        ) = section(categories(list, FilterType.ActivityCategory, group), FilterType.ActivityCategory, group,
            R.string.filter_activities, markChecked = markChecked)

        fun createParticipantCategory(
            repository: DbRepository?,
            list: List<FilterDataModel.Category>,
            header: String?,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 7,
        ) = section(categories(list, FilterType.ParticipantCategory, group), FilterType.ParticipantCategory, group,
            R.string.filter_participant_categories, header, markChecked)

        fun createSpeaker(
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 8,
        ) = section(categories(list, FilterType.Category, group), FilterType.Category, group, R.string.speakers,
            markChecked = markChecked)

        /**
         * Countries are sorted by title before the tree is built, and a null title sorts as empty,
         * so it comes first. For example, null, "Spain", "Austria" becomes null, "Austria",
         * "Spain".
         */
        fun createCountry(
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 9,
        ) = section(categories(list.sortedBy { it.title.orEmpty() }, FilterType.Country, group), FilterType.Country, group,
            R.string.filter_countries, markChecked = markChecked)

        /**
         * Countries under the session event type they belong to (their parent); countries of no
         * listed type stand at the top.
         */
        fun createCountrySessions(
            list: List<FilterDataModel.Category>,
            eventTypes: List<FilterDataModel.Group>?,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 10,
        ): FilterModel? {
            // The isAllEvents entry is dropped, so countries whose parent is that entry end up at
            // the top level.
            val types = eventTypes.orEmpty().filter { !it.isAllEvents }
            // Each remaining event type that has at least one country becomes an Expandable
            // SessionType node; its countries are at level 1, with parentFilterId set to the type
            // id. Types without countries are left out.
            val nested = types.mapNotNull { type ->
                val children = list.filter { it.parent == type.id }.map {
                    FilterModel(id = it.id, title = it.title, groupType = FilterType.Country, groupId = group,
                        itemLevel = 1, parentFilterId = type.id)
                }
                if (children.isEmpty()) null
                else FilterModel(id = type.id, title = type.title, groupType = FilterType.SessionType,
                    itemType = FilterItemType.Expandable, groupId = group, items = children)
            }
            // Countries whose parent is none of the kept types, a null parent included, go through
            // the ordinary category tree. With types 1 and 2, a country with parent 1 goes under
            // type 1, and one with parent 5 stays at the top level.
            val top = categories(list.filter { c -> types.none { it.id == c.parent } }, FilterType.Country, group)
            // Nested type nodes come first, followed by the top-level countries.
            return section(nested + top, FilterType.Country, group, R.string.filter_countries, markChecked = markChecked)
        }

        fun createTag(
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 11,
        ) = section(categories(list, FilterType.ExhibitorTag, group), FilterType.ExhibitorTag, group, R.string.filter_tags,
            markChecked = markChecked)

        fun createSessionsTags(
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 12,
        ) = section(categories(list, FilterType.SessionTag, group), FilterType.SessionTag, group, R.string.filter_tags,
            markChecked = markChecked)

        fun createCustomSessions(
            list: List<FilterDataModel.Category>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 13,
        ) = section(categories(list, FilterType.SessionTrack, group), FilterType.SessionTrack, group, R.string.filter_tracks,
            markChecked = markChecked)

        /**
         * Null languages are dropped, and ids are indexes into the remaining list: "de", null,
         * "en" gives ids 0 and 1. Each filter has fieldName LANGUAGE_FIELD and the language as
         * both title and value.
         */
        fun createLanguageSessions(
            list: List<String?>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 14,
        ) = section(
            list.filterNotNull().mapIndexed { index, language ->
                FilterModel(id = index.toLong(), title = language, groupType = FilterType.Field(null),
                    groupId = group, fieldName = LANGUAGE_FIELD, value = language)
            },
            FilterType.Field(null), group, R.string.filter_languages, markChecked = markChecked
        )

        /**
         * One section per profile field in the order of the labels, each its own group (from
         * [group] on). A checkbox field offers the single value "1"; other fields offer the
         * values the server lists, titled by the field's option names.
         */
        fun createProfile(
            labels: List<String>,
            options: FilterDataModel.ProfileOptions?,
            fields: List<ProfileField>,
            markChecked: (HashSet<FilterModel>, List<FilterModel>, List<FilterModel>) -> Unit = noMarks,
            group: Int = 100,
        ): List<FilterModel>? {
            // groupId advances only when a section is actually built. Labels skipped for having no
            // field or no values leave no gap: three labels with an empty middle one give groups
            // 100 and 101.
            var groupId = group
            return labels.mapNotNull { label ->
                val field = fields.firstOrNull { it.name == label } ?: return@mapNotNull null
                val type = FilterType.Field(field.type)
                // Other values come from options by label, with empty strings removed. With no
                // options or no entry for the label there are no values, and section returns null.
                val values = if (field.type == ProfileFieldType.Checkbox) listOf("1")
                    else options?.values?.get(label).orEmpty().filter { it.isNotEmpty() }
                // Ids are indexes into the value list, so they are unique only within one section.
                val items = values.mapIndexed { index, value ->
                    FilterModel(
                        id = index.toLong(),
                        title = if (field.type == ProfileFieldType.Checkbox) null
                            else field.options?.firstOrNull { it.value == value }?.name ?: value,
                        titleStringResId = if (field.type == ProfileFieldType.Checkbox) R.string.filter_checkbox_selected else null,
                        groupType = type,
                        groupId = groupId,
                        fieldName = label,
                        value = value,
                    )
                }
                // The section title is field.title if set, otherwise field.label. copy adds the
                // field name and the country flag to a new node that shares the items list, and
                // its isChecked and isExpanded start false whatever markChecked set on the
                // original.
                section(items, type, groupId, title = field.title ?: field.label, markChecked = markChecked)
                    ?.copy(fieldName = label, country = field.country)
                    ?.also { groupId++ }
            }.takeIf { it.isNotEmpty() }
        }

        /**
         * The fieldName shared by the language filters.
         */
        const val LANGUAGE_FIELD = "language"
    }
}
