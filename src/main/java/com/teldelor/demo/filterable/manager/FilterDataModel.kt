/*
 * Defines the Gson request and response shapes of the filters endpoint and turns a response into
 * filter sections. The FilterType values are the strings sent as "type" in FilterRequestDataModel.
 * FilterDataModel holds every optional group the server may return; sortedList keeps only the
 * non-empty ones and wraps each in a FilterSection. Each section reads and advances the
 * IntReference it is given, so sharing one counter across the sections in order gives the groups
 * consecutive ids. The subclasses add no fields and only mark which list the data is for;
 * Connection fills country from local country helpers.
 */
package com.teldelor.demo.filterable.manager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterTypeModelCreator
import com.teldelor.demo.models.config.ProfileField
import com.teldelor.demo.tools.db.entity.helpers.CategoryTreeInterface
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper

/**
 * Marks a payload of the filters endpoint.
 */
interface FilterResponseInterface

/**
 * The list a filters request is for; it travels in the request body.
 */
enum class FilterType {
    /**
     * Gson writes the SerializedName string, not the constant's name. Renaming a constant leaves
     * the request body unchanged, but editing a string changes it.
     */
    @SerializedName("product") Products,
    @SerializedName("exhibitor") Exhibitors,
    @SerializedName("buyer") Buyers,
    @SerializedName("delegate") Delegates,
    @SerializedName("session") Sessions,
    @SerializedName("exhibitor_event") ExhibitorEvents,
    @SerializedName("speaker") Speakers,
    @SerializedName("ondemand") Ondemand,
    @SerializedName("exhibitor_event_ondemand") ExhibitorEventsOndemand,
    @SerializedName("brand") Brands,
}

@Keep
data class FilterRequestDataModel(
    @SerializedName("type")
    val type: FilterType,
)

/**
 * One part of the filter sheet: builds its filter groups, taking group ids from [index].
 */
fun interface FilterSection {
    /**
     * Returns null when there is nothing to show. Each implementation advances index.value past
     * the group ids it used.
     */
    fun filters(index: IntReference): List<FilterModel>?
}

/**
 * The filters the server offers for one list. Every list shares the same fields; the subclass
 * names the list (and the typed endpoint) the data came from.
 */
@Keep
sealed class FilterDataModel(
    @SerializedName("event_type") val eventType: List<Group>? = null,
    @SerializedName("exhibitor_category") val exhibitorCategory: List<Category>? = null,
    @SerializedName("business_area_category") val businessAreaCategory: List<Category>? = null,
    @SerializedName("activity_category") val activityCategory: List<Category>? = null,
    @SerializedName("participant_category") val participantCategory: List<Category>? = null,
    @SerializedName("participant_category_header") val participantCategoryHeader: String? = null,
    @SerializedName("speakers") val speakers: List<Category>? = null,
    @SerializedName("event_day_group") val eventDayGroup: List<Group>? = null,
    @SerializedName("country") val country: List<Category>? = null,
    @SerializedName("country_sessions") val countrySessions: List<Category>? = null,
    @SerializedName("event_type_sessions") val eventTypeSessions: List<Group>? = null,
    @SerializedName("bookmark_tag") val bookmarkTag: List<Category>? = null,
    @SerializedName("tag_sessions") val tagSessions: List<Category>? = null,
    @SerializedName("custom_sessions") val customSessions: List<Category>? = null,
    @SerializedName("day_session") val daySession: List<Group>? = null,
    @SerializedName("language_sessions") val languageSessions: List<String?>? = null,
    @SerializedName("profile_options") val profileOptions: ProfileOptions? = null,
    @SerializedName("profile_fields") val profileFields: List<ProfileField>? = null,
) : FilterResponseInterface {

    /**
     * A category, tag, speaker or country; parent ties a sub-category to its category.
     */
    @Keep
    data class Category(
        @SerializedName("id") override val id: Long = 0L,
        @SerializedName("title") override val title: String? = null,
        @SerializedName("parent") override val parent: Long? = null,
        @SerializedName("count") override val itemsCount: Int = 0,
    ) : CategoryTreeInterface {
        @Transient override var children: List<CategoryTreeInterface> = emptyList()
        @Transient override var childrenCount: Int = 0
    }

    /**
     * An event type or day; the entry that stands for all of them carries the section's title.
     */
    @Keep
    data class Group(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("title") val title: String? = null,
        @SerializedName("all") val isAllEvents: Boolean = false,
    )

    /**
     * The profile fields to filter by (loopLabels, in order) and the values each field has.
     */
    @Keep
    data class ProfileOptions(
        @SerializedName("labels") val loopLabels: List<String>? = null,
        @SerializedName("values") val values: Map<String, List<String>>? = null,
    )

    /**
     * The sections in the order the sheet shows them.
     */
    val sortedList: List<FilterSection>
        get() = listOfNotNull(
            eventType?.let { list ->
                list.filter { !it.isAllEvents }.takeIf { it.isNotEmpty() }?.let {
                    // The "all" entry is ignored when deciding whether the section exists, but the
                    // builder gets both the full list and the filtered one, so it can use that
                    // entry's title. For example, [all, Workshop] yields a section, while [all]
                    // alone yields none. i.value++ passes the current id and then advances it: at
                    // 0 the section gets group 0 and leaves 1, and the id stays used even if the
                    // builder returns null. Because sortedList is a getter, these sections are
                    // rebuilt on every read.
                    FilterSection { i -> FilterTypeModelCreator.createEventTypes(list, it, group = i.value++)?.let(::listOf) }
                }
            },
            eventDayGroup?.let { list ->
                list.filter { !it.isAllEvents }.takeIf { it.isNotEmpty() }?.let {
                    // Event days follow the same rule: the all-entry alone produces no section.
                    FilterSection { i -> FilterTypeModelCreator.createEventDay(list, it, group = i.value++)?.let(::listOf) }
                }
            },
            daySession?.let { list ->
                list.filter { !it.isAllEvents }.takeIf { it.isNotEmpty() }?.let {
                    // Day sessions follow the same rule as event types.
                    FilterSection { i -> FilterTypeModelCreator.createDaySessions(list, it, group = i.value++)?.let(::listOf) }
                }
            },
            exhibitorCategory?.takeIf { it.isNotEmpty() }?.let {
                // A null or empty category list produces no section.
                FilterSection { i -> FilterTypeModelCreator.createExhibitorCategory(it, group = i.value++)?.let(::listOf) }
            },
            businessAreaCategory?.takeIf { it.isNotEmpty() }?.let {
                // Business areas go through the shared category builder with InterestCategory
                // passed explicitly as the filter type.
                FilterSection { i ->
                    FilterTypeModelCreator.createBusinessAreaCategory(
                        FilterModel.FilterType.InterestCategory, it, group = i.value++
                    )?.let(::listOf)
                }
            },
            activityCategory?.takeIf { it.isNotEmpty() }?.let {
                FilterSection { i -> FilterTypeModelCreator.createActivityCategory(it, group = i.value++)?.let(::listOf) }
            },
            participantCategory?.takeIf { it.isNotEmpty() }?.let {
                // The optional header string from the response is passed along, and it may be
                // null.
                FilterSection { i ->
                    FilterTypeModelCreator.createParticipantCategory(null, it, participantCategoryHeader, group = i.value++)?.let(::listOf)
                }
            },
            speakers?.takeIf { it.isNotEmpty() }?.let {
                FilterSection { i -> FilterTypeModelCreator.createSpeaker(it, group = i.value++)?.let(::listOf) }
            },
            country?.takeIf { it.isNotEmpty() }?.let {
                FilterSection { i -> FilterTypeModelCreator.createCountry(it, group = i.value++)?.let(::listOf) }
            },
            countrySessions?.takeIf { it.isNotEmpty() }?.let {
                // eventTypeSessions has no section of its own; it only feeds the country-sessions
                // builder, and it may be null.
                FilterSection { i -> FilterTypeModelCreator.createCountrySessions(it, eventTypeSessions, group = i.value++)?.let(::listOf) }
            },
            bookmarkTag?.takeIf { it.isNotEmpty() }?.let {
                FilterSection { i -> FilterTypeModelCreator.createTag(it, group = i.value++)?.let(::listOf) }
            },
            tagSessions?.takeIf { it.isNotEmpty() }?.let {
                FilterSection { i -> FilterTypeModelCreator.createSessionsTags(it, group = i.value++)?.let(::listOf) }
            },
            customSessions?.takeIf { it.isNotEmpty() }?.let {
                FilterSection { i -> FilterTypeModelCreator.createCustomSessions(it, group = i.value++)?.let(::listOf) }
            },
            languageSessions?.takeIf { it.isNotEmpty() }?.sortedBy { it ?: "" }?.let {
                // Sorting maps null to "", so null entries come first, as in [null, "de", "en"].
                // The sort runs on each read of sortedList.
                FilterSection { i -> FilterTypeModelCreator.createLanguageSessions(it, group = i.value++)?.let(::listOf) }
            },
            profileOptions?.loopLabels?.takeIf { it.isNotEmpty() }?.let {
                // Unlike the others, createProfile may return several groups. It is given the
                // current id without advancing it, and the counter then moves by the number of
                // groups returned: at 5 with three groups it becomes 8. If the builder returns
                // null, the counter is unchanged.
                FilterSection { i ->
                    FilterTypeModelCreator.createProfile(it, profileOptions, profileFields.orEmpty(), group = i.value)
                        ?.also { groups -> i.value += groups.size }
                }
            },
        )

    // The subclasses carry no data of their own. Gson needs a concrete class to deserialize into,
    // because the sealed base is abstract.
    class Product : FilterDataModel()
    class Exhibitor : FilterDataModel()
    class Buyer : FilterDataModel()
    class Delegate : FilterDataModel()
    class Session : FilterDataModel()
    class Speaker : FilterDataModel()
    class ExhibitorEvent : FilterDataModel()
    class Brand : FilterDataModel()

    /**
     * The connections list filters by the countries its people and exhibitors come from.
     */
    class Connection(countries: List<CountryHelper>?) : FilterDataModel(
        country = countries?.map { Category(it.id, it.name) }
    )
}
