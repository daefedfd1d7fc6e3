/*
 * Shows a paged, searchable list of participants with a separate top list, and supplies the shared
 * PagedExtendedFragment base with empty-state resources, hint texts and the Visitors banner type.
 * The view model is built lazily from app-wide singletons: a person repository scoped to the
 * participant type, current event and user, plus filter and favourites repositories. Both adapters
 * and the personAccount observer route every selection into onItemDetail, which sends search
 * analytics, opens the profile screen and rotates the banner. The companion object holds argument
 * keys and bundle builders for opening the list from a deep link or with a given person type.
 */
package com.teldelor.demo.feature.list.persons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.persons.core.PersonPagedViewAdapter
import com.teldelor.demo.feature.list.persons.core.PersonPagedViewModel
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.interfaces.Imaginable

class ParticipantPagedFragment : PagedExtendedFragment<PersonPagedModel, SortGroup.Participants.ParticipantsSortType>() {

    /**
     * The factory lambda runs only when the view model is first created, so repositories are built
     * once per view model, not once per view.
     */
    override val viewModel by viewModels<PersonPagedViewModel> {
        val personType = PersonType.Participant
        val app = AppDelegate.getInstance()
        // With no current event, the event id falls back to -1L.
        val repository = PersonPagedRepositoryImpl(
            app.dbRoom,
            personType,
            app.event?.id ?: -1L,
            app.userId,
            null,
            null,
        )
        val favoriteRepository = FavouriteRepositoryImpl(app.updateRepository)
        // The fragment's arguments are passed through, so deep-link or person-type extras reach
        // the view model.
        PersonPagedViewModel.Factory(arguments, personType, app.dbRepository, repository, app.filterRepository, favoriteRepository)
    }


    override val emptyTitle: Int
        get() = R.string.empty_delegates_title
    override val emptyText: Int
        get() = R.string.empty_delegates_text
    override val emptyImg: Int
        get() = R.drawable.empty_delegates_img

    override val searchQueryHint: CharSequence by lazy {
        getString(R.string.search_in_delegates_hint)
    }

    override val timingAnalyticName: String
        get() = "delegate_list"

    override val topListTitle: CharSequence by lazy {
        getString(R.string.recommended)
    }
    override val counterFormat: String by lazy { getString(R.string.found_delegate_count) }

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed; it must be
     * called after the view exists.
     */
    private fun initObservers() {
        viewModel.personAccount.observe(viewLifecycleOwner) {
            // Only a resolved account triggers navigation; empty or pending results are ignored.
            it.infoOrNull?.let { personAccount ->
                onItemDetail(personAccount.id, personAccount.isModerator, personAccount.isSpeaker)
            }
        }
    }

    override val bannerListType: SponsorshipPojo.ListType? get() = SponsorshipPojo.ListType.Visitors

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super so the base fragment has finished its view setup first.
        initObservers()
    }

    override fun createAdapter(): PersonPagedViewAdapter = PersonPagedViewAdapter(
        listType = ListPresentType.List,
        glideRequest = ::glideRequest,
        onItemSelect = { onItemDetail(it.id, it.isModerator, it.isSpeaker) },
        onChangeFavourite = { viewModel.changeFavourite(it) },
    )

    /**
     * Same callbacks as the main list; only the presentation type differs.
     */
    override fun createTopListAdapter(): PersonPagedViewAdapter = PersonPagedViewAdapter(
        listType = ListPresentType.TopList,
        glideRequest = ::glideRequest,
        onItemSelect = { onItemDetail(it.id, it.isModerator, it.isSpeaker) },
        onChangeFavourite = { viewModel.changeFavourite(it) },
    )

    /**
     * Analytics are sent before navigating so the current search is recorded while its state is
     * still held by the view model.
     */
    private fun onItemDetail(id: Long, isModerator: Boolean, isSpeaker: Boolean) {
        viewModel.sendSearchAnalytics()
        EditContactActivity.showProfileBy(this.activity, id)

        rotateBannerImage()
    }

    companion object {
        private val TAG = ParticipantPagedFragment::class.java.simpleName
        /**
         * Keys are prefixed with the class name to keep them distinct from other fragments' bundle
         * keys.
         */
        val ARG_PERSON = "${TAG}.person"
        val ARG_PERSON_TYPE = "${TAG}.list.person.type"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val TAG_ARGUMENT_EXHIBITOR = "$TAG.exhibitor"
        val TAG_SHOW_PERSON_DEEPLINK = "$TAG.person.deeplink"

        /**
         * Marks the bundle as coming from a deep link so the base fragment can tell it apart from
         * a normal open.
         */
        fun bundleForShowProfile(deepLink: DeepLinkTarget) = bundleOf(
            TAG_SHOW_PERSON_DEEPLINK.bundleTo(deepLink),
            PagedExtendedFragment.TAG_FROM_DEEPLINK.bundleTo(true),
        )

        /**
         * Builds a PersonPagedListFragment with the person type stored under ARG_PERSON_TYPE.
         */
        fun newInstance(personType: PersonType) = PersonPagedListFragment().apply {
            arguments = bundleOf(
                ARG_PERSON_TYPE.bundleTo(personType)
            )
        }
    }
}
