/*
 * Shows a paged, searchable list of speakers with a "recommended" top list, and opens a person's
 * profile when one is picked. The view model is built from the fragment's arguments and a paged
 * repository scoped to the current event and user. The main adapter and the top-list adapter both
 * send taps to onItemDetail and favourite toggles to the view model. The view model's
 * personAccount feed, observed after the view is created, can also open a profile. The companion
 * object holds the argument keys and factories.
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
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class SpeakerPagedFragment: PagedExtendedFragment<PersonPagedModel, SortGroup.Participants.ParticipantsSortType>() {

    companion object {
        /**
         * Built from the class's simple name, so each key below has a prefix unique to this class,
         * for example "SpeakerPagedFragment.session" for KEY_SESSION.
         */
        private val TAG: String = SpeakerPagedFragment::class.java.simpleName

        val ARG_PERSON = "$TAG.person"
        val ARG_PERSON_TYPE = "$TAG.list.person.type"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"

        val TAG_ARGUMENT_EXHIBITOR = "$TAG.exhibitor"
        val TAG_SHOW_PERSON_DEEPLINK = "$TAG.person.deeplink"

        /**
         * Stores the person type under ARG_PERSON_TYPE and returns a PersonPagedListFragment
         * instance, not this class.
         */
        fun newInstance(personType: PersonType): PersonPagedListFragment {
            val fragment = PersonPagedListFragment()
            fragment.arguments =
                bundleOf(ARG_PERSON_TYPE bundleTo personType)

            return fragment
        }

        val KEY_SESSION = "$TAG.session"
        val KEY_FROM_SPEAKER = "$TAG.from_speaker"

        val TAG_SHOW_PROFILE_SPEAKER = "$TAG.show.speaker"
        val TAG_SHOW_PROFILE_MODERATOR = "$TAG.show.moderator"

        /**
         * Only session and fromSpeaker are written into the arguments. Either may be null, and
         * null values are passed to bundleTo as given.
         */
        fun newInstance(
            session: Long?,
            enableFiltering: Boolean = true,
            enableScrolling: Boolean = true,
            fromSpeaker: Long? = null,
        ): SpeakerPagedFragment {
            return SpeakerPagedFragment().apply {
                arguments = bundleOf(
                    KEY_SESSION bundleTo session,
                    KEY_FROM_SPEAKER bundleTo fromSpeaker,
                )
            }
        }
    }

    /**
     * The delegate creates the view model on first access and reads this.arguments at that moment.
     * The view model is typed as Speaker, while the paged repository queries SpeakerModerator.
     * eventId falls back to -1 when no event is loaded. Exhibitor and session scoping are both
     * left null.
     */
    override val viewModel: PersonPagedViewModel by viewModels {
        PersonPagedViewModel.Factory(
            this.arguments,
            PersonType.Speaker,
            repository = AppDelegate.instance.dbRepository,
            pagedRepository = PersonPagedRepositoryImpl(
                db = AppDelegate.instance.dbRoom,
                personType = PersonType.SpeakerModerator,
                eventId = AppDelegate.instance.event?.id ?: -1,
                userId = AppDelegate.instance.userId,
                exhibitorId = null,
                sessionId = null,
            ),
            filterRepository = AppDelegate.instance.filterRepository,
            favouriteRepository = FavouriteRepositoryImpl(AppDelegate.instance.updateRepository),
        )
    }

    /**
     * Title, text and image shown when the paged list has no items.
     */
    override val emptyTitle: Int = R.string.empty_delegates_title
    override val emptyText: Int = R.string.empty_delegates_text
    override val emptyImg: Int = R.drawable.empty_delegates_img

    override val bannerListType: SponsorshipPojo.ListType = SponsorshipPojo.ListType.Speakers

    override val timingAnalyticName: String = "speakers_list"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. An
        // emission whose infoOrNull is null opens nothing.
        viewModel.personAccount.observe(viewLifecycleOwner) {
            it.infoOrNull?.let { person ->
                onItemDetail(person.id, person.isModerator, person.isSpeaker)
            }
        }
    }

    /**
     * Differs from createTopListAdapter only in listType. Both route taps to onItemDetail and
     * favourite toggles to viewModel.changeFavourite.
     */
    override fun createAdapter(): PersonPagedViewAdapter {
        return PersonPagedViewAdapter(
            listType = ListPresentType.List,
            glideRequest = ::glideRequest,
            onItemSelect = { onItemDetail(it.id, it.isModerator, it.isSpeaker) },
            onChangeFavourite = { viewModel.changeFavourite(it) }
        )
    }

    override fun createTopListAdapter() : PersonPagedViewAdapter {
        return PersonPagedViewAdapter(
            listType = ListPresentType.TopList,
            glideRequest = ::glideRequest,
            onItemSelect = { onItemDetail(it.id, it.isModerator, it.isSpeaker) },
            onChangeFavourite = { viewModel.changeFavourite(it) }
        )
    }

    /**
     * Lazy because getString needs the fragment attached to a context. The string is resolved
     * once, on first read, and then cached.
     */
    override val searchQueryHint: CharSequence by lazy { getString(R.string.search_in_speakers_hint) }

    override val topListTitle: CharSequence? by lazy { getString(R.string.recommended_speakers) }

    override val counterFormat: String by lazy { getString(R.string.found_spekaer_count) }

    /**
     * Sends search analytics before leaving the list, then opens the profile by id only, then
     * rotates the banner image.
     */
    private fun onItemDetail(id: Long, isModerator: Boolean, isSpeaker: Boolean) {
        viewModel.sendSearchAnalytics()
        EditContactActivity.showProfileBy(activity, id)
        rotateBannerImage()
    }

}
