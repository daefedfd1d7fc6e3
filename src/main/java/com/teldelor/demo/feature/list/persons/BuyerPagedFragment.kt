/*
 * Shows a paged, searchable list of buyers for the current event, with a "recommended" top list
 * above it. It does this by supplying buyer strings, empty-state resources, the banner type and
 * two adapters to a generic paged fragment. The view model is built with a repository scoped to
 * PersonType.Buyer, the current event id and the user id. Item clicks from either adapter and
 * emissions of the view model's personAccount stream all go through one handler, which opens a
 * contact profile.
 */
package com.teldelor.demo.feature.list.persons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.persons.core.PersonPagedViewAdapter
import com.teldelor.demo.feature.list.persons.core.PersonPagedViewModel
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepositoryImpl

class BuyerPagedFragment:
    PagedExtendedFragment<PersonPagedModel, SortGroup.Participants.ParticipantsSortType>()
{

    companion object {
        private val TAG = BuyerPagedFragment::class.java.simpleName
        /**
         * Each key is the simple class name plus a suffix, for example ".person", so these keys
         * differ from other screens' keys.
         */
        val ARG_PERSON = TAG + ".person"
        val ARG_PERSON_TYPE = TAG + ".list.person.type"
        val ARG_NOTIFICATION_ID = TAG + ".notification.id"
        val TAG_ARGUMENT_EXHIBITOR = TAG + ".exhibitor"
        val TAG_SHOW_PERSON_DEEPLINK = TAG + ".person.deeplink"
    }

    /**
     * The search analytics are sent first, while the current query is still on screen. Then the
     * profile opens through the hosting activity, and the banner rotates last.
     */
    private fun onItemDetail(id: Long, isModerator: Boolean, isSpeaker: Boolean) {
        viewModel.sendSearchAnalytics()
        EditContactActivity.showProfileBy(activity, id)
        rotateBannerImage()
    }

    /**
     * The factory runs the first time viewModel is read. The same Buyer type goes to both the
     * factory and the repository so that they agree. If no event is loaded, the event id falls
     * back to -1L.
     */
    override val viewModel: PersonPagedViewModel by viewModels {
        val type = PersonType.Buyer
        PersonPagedViewModel.Factory(arguments, type,
            AppDelegate.instance.dbRepository,
            PersonPagedRepositoryImpl(
                AppDelegate.instance.dbRoom,
                type,
                AppDelegate.instance.event?.id ?: -1L,
                AppDelegate.instance.userId,
                null,
                null
            ),
            AppDelegate.instance.filterRepository,
            FavouriteRepositoryImpl(AppDelegate.instance.updateRepository)
        )
    }

    override val counterFormat: String by lazy { getString(R.string.found_buyer_count) }
    override val searchQueryHint: CharSequence by lazy { getString(R.string.search_in_buyers_hint) }
    override val topListTitle: CharSequence by lazy { getString(R.string.recommended) }
    /**
     * This buyers screen uses the Visitors banner list.
     */
    override val bannerListType: SponsorshipPojo.ListType
        get() = SponsorshipPojo.ListType.Visitors

    override val emptyTitle: Int = R.string.empty_delegates_title
    override val emptyText: Int = R.string.empty_delegates_text
    override val emptyImg: Int = R.drawable.empty_delegates_img

    override val timingAnalyticName = "buyers_list"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. An
        // event whose infoOrNull is null opens nothing.
        viewModel.personAccount.observe(viewLifecycleOwner) { event ->
            event.infoOrNull?.also {
                onItemDetail(it.id, it.isModerator, it.isSpeaker)
            }
        }
    }

    override fun createAdapter(): PersonPagedViewAdapter {
        return PersonPagedViewAdapter(ListPresentType.List,
            { glideRequest(it) },
            { onItemDetail(it.id, it.isModerator, it.isSpeaker) }, { viewModel.changeFavourite(it) })
    }

    /**
     * This adapter differs from the main list's adapter only in ListPresentType. It shares the
     * same click and favourite handlers.
     */
    override fun createTopListAdapter(): PersonPagedViewAdapter {
        return PersonPagedViewAdapter(ListPresentType.TopList,
            { glideRequest(it) },
            { onItemDetail(it.id, it.isModerator, it.isSpeaker) }, { viewModel.changeFavourite(it) })
    }
}
