/*
 * Feeds the filterable list with meeting rating details from the repository, keeps only confirmed
 * meetings whose end has passed, and leaves filters, tags, business areas and analytics unset.
 * Search matches the meeting subject ignoring case, and both comparators order rows by meeting
 * start. ViewModelFactory is how the fragment obtains an instance.
 */
package com.teldelor.demo.meeting.ratings

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterType
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.time.ZonedDateTime

/**
 * The meetings to rate: the user's confirmed meetings that have ended, latest first.
 */
class MeetingRatingsViewModel : FilterableViewModel<MeetingRatingsDetail>(MeetingRatingsFragment::class.java.canonicalName ?: "MeetingRatingsFragment") {

    override val analyticObjectType: AnalyticObjectType? = null
    override val filterTypeTag: FilterType? = null
    override val filterTypeBusinessArea: FilterType? = null

    // The list offers no filters.
    override fun applyFilterModel(filters: FilterModel, source: List<FilterItemWrapper<MeetingRatingsDetail>>) = source

    override fun getFiltersList(filterDataModelResult: (FilterDataModel) -> Unit) {}

    /**
     * Without a repository the result is a flow that completes without emitting, so the list
     * receives no value at all rather than an empty one.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>?): Flow<List<MeetingRatingsDetail>?> =
        repository?.meetingRatings()?.map { list ->
            val now = ZonedDateTime.now()
            // now is taken once per emitted list, so a meeting ending after that emission only
            // appears with the next one; a meeting with no end is left out.
            list.filter { it.meeting.status == MeetingStatus.Confirmed && it.meeting.end?.isBefore(now) == true }
        } ?: flow { }

    /**
     * Null or blank text keeps every item; a null subject never matches non-blank text.
     */
    override fun searchText(item: FilterItemWrapper<MeetingRatingsDetail>, text: String?): Boolean =
        text.isNullOrBlank() || item.item.meeting.subject?.contains(text, true) == true

    /**
     * compareBy places meetings without a start before all others; the descending comparator puts
     * them last.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<MeetingRatingsDetail>> = compareBy { it.item.meeting.start }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<MeetingRatingsDetail>> = compareByDescending { it.item.meeting.start }

    class ViewModelFactory(fragment: MeetingRatingsFragment) : ListViewModelFactory<MeetingRatingsDetail, FilterableViewModel<MeetingRatingsDetail>>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<MeetingRatingsDetail>): FilterableViewModel<MeetingRatingsDetail> = MeetingRatingsViewModel()
    }
}
