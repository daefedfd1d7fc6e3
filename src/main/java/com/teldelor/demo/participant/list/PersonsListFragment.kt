/*
 * Shows a filterable list of attendee accounts and routes row actions to chat, meeting scheduling
 * or a profile screen. newInstance stores the list options in the fragment arguments, and the view
 * model is built by a factory that receives this fragment. The main PersonAdapter and the
 * recommendation VisitorAdapter both send their DetailAction callbacks to the same three private
 * handlers. When the view model publishes a person account, the fragment opens it as if it had
 * been tapped. The app-wide deep link is cleared once the view exists.
 */
package com.teldelor.demo.participant.list

import android.os.Bundle
import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.interfaces.PersonsListItemSelectListener
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.recommendations.adapter.VisitorAdapter
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class PersonsListFragment : FilterableListFragment<Account>() {
    companion object {
        private val TAG = PersonsListFragment::class.java.simpleName

        val TAG_ARGUMENT_EXHIBITOR = TAG + ".exhibitor"
        val TAG_ARGUMENT_MEETING = TAG + ".MEETING"
        /**
         * Built from the meeting key, so it always shares that prefix; it holds the Boolean half
         * of the meeting pair.
         */
        val TAG_ARGUMENT_MEETING_ACCOUNTS_HOST = TAG_ARGUMENT_MEETING + ".list.for.HOST"
        val TAG_ARGUMENT_CHECKED = TAG + ".TAG_ARGUMENT_CHECKED"
        val TAG_ARGUMENT_ONLY_FAV = TAG + ".TAG_ARGUMENT_ONLY_FAV"

        val ARG_PERSON = TAG + ".person"
        val ARG_NOTIFICATION_ID = TAG + ".notification.id"

        val TAG_SHOW_PROFILE = TAG + ".show.profile"
        val TAG_SHOW_PERSON_DEEPLINK = TAG + ".person.deeplink"

        val TAG_IS_NEED_TO_CHECK_PERMISSION = TAG + ".is_need_to_check"

        /**
         * Every option is passed to bundleTo, including nulls. The meeting pair is split so that
         * its id goes under TAG_ARGUMENT_MEETING and its Boolean goes under the host key. The
         * checked ids are stored as a LongArray, for example listOf(3L, 7L) becomes longArrayOf(3,
         * 7).
         */
        fun newInstance(
                exhibitor: Long? = null,
                meeting: Pair<Long, Boolean>? = null,
                checked: List<Long>? = null,
                favOnly: Boolean = false,
                checkPermissions: Boolean = true,

        ): PersonsListFragment {
            val fragment = PersonsListFragment()

            fragment.arguments = bundleOf(
                    TAG_ARGUMENT_EXHIBITOR bundleTo exhibitor,
                    TAG_ARGUMENT_MEETING bundleTo meeting?.first,
                    TAG_ARGUMENT_MEETING_ACCOUNTS_HOST bundleTo meeting?.second,
                    TAG_ARGUMENT_CHECKED bundleTo checked?.toLongArray(),
                    TAG_ARGUMENT_ONLY_FAV bundleTo favOnly,
                    TAG_IS_NEED_TO_CHECK_PERMISSION bundleTo checkPermissions
            )

            return fragment
        }

        fun bundleForShowProfile(id: Long) = bundleOf(ARG_PERSON bundleTo id)

        /**
         * Stores the deep link target together with TAG_FROM_DEEPLINK set to true, unlike the id
         * overload, which stores only ARG_PERSON.
         */
        fun bundleForShowProfile(deepLink: DeepLinkTarget) = bundleOf(
                TAG_SHOW_PERSON_DEEPLINK bundleTo deepLink,
                TAG_FROM_DEEPLINK bundleTo true)
    }

    /**
     * Evaluated lazily on first access, so the view model must be usable by then. Embedded lists
     * report no timing name.
     */
    override val timingAnalyticName: String? by lazy { if (viewModel.isEmbeddedView) null else "delegate_list" }


    override val bannerListType: SponsorshipPojo.ListType = SponsorshipPojo.ListType.Visitors

    override val recommendationTitle: CharSequence by lazy { getString(R.string.recommended_visitors) }

    override val viewModel: PersonsListViewModel by viewModels { PersonsListViewModel.ViewModelFactory(this) }


    private fun onMessage(account: Account) {
        activity?.let {
            MessagesListActivity.startChatAccount(it, account)
        }
        rotateBannerImage()
    }

    private fun onItemDetail(detail: DetailAction.ItemDetail<Account>) {
        viewModel.sendSearchAnalytics()
        // If the host activity implements PersonsListItemSelectListener, it receives the
        // selection. In that case no profile screen is opened and the banner does not rotate.
        when (val listSelectListener = activity as? PersonsListItemSelectListener) {
            null -> {

                // The checks are ordered, so an owner who is also a speaker or moderator opens the
                // exhibitor profile.
                if (detail.item.account.exhibitorRole == ExhibitorRole.Owner) {
                    FlagExhibitorProfile.showExhibitorProfile(
                            activity,
                            exhibitor = detail.item,
                    )
                } else if (detail.item.account.isSpeaker || detail.item.account.isModerator) {
                    // Needs a non-null activity as the context; if the fragment is detached,
                    // nothing opens, but the banner still rotates.
                    activity?.let {
                        SpeakerProfileActivity.startSpeakerProfile(
                                context = it,
                                speaker = detail.item,
                                isModerator = detail.item.account.isModerator
                        )
                    }
                } else {
                    // Accounts that are neither owners, speakers nor moderators open the contact
                    // profile.
                    EditContactActivity.showProfile(activity, detail.item, false)
                }
                rotateBannerImage()
            }
            else -> listSelectListener.onItemSelect(detail)
        }
    }

    private fun onMeeting(account: Account) {
        activity?.let {
            // The trailing lambda shows the meeting-disabled error with the account title; when it
            // runs is decided inside startMeetingWizard.
            it.startMeetingWizard(account) {
                        showError(R.string.error_open_meeting_disable, account.account.title)
            }
        }
        rotateBannerImage()
    }

    override fun createAdapter(callback: () -> Unit): PersonAdapter {
        // The adapter gets the view model's checked ids, and each action type is routed to its
        // matching handler.
        return PersonAdapter(null, viewModel.checked, { action ->

            when (action) {
                is DetailAction.Message -> onMessage(action.item)
                is DetailAction.Meeting -> onMeeting(action.item)
                is DetailAction.ItemDetail -> onItemDetail(action)
            }

        }, { glideRequest(it) }, callback)
    }

    override fun createRecommendationAdapter(
            list: List<FilterItemWrapper<Account>>,
            callback: () -> Unit
    ): FilterableAdapter<Account> {
        // Recommended rows use the same three handlers as the main list, so a tap behaves the same
        // in either list.
        return VisitorAdapter(list, { action ->

            if (action is DetailAction.Message) onMessage(action.item)
            else if (action is DetailAction.Meeting) onMeeting(action.item)
            else if (action is DetailAction.ItemDetail) onItemDetail(action)
        }, callback = {})
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so it stops when the view is destroyed. A published
        // account goes through onItemDetail, so the listener check and the role routing both
        // apply. When infoOrNull is null, nothing happens.
        viewModel.personAccount.observe(viewLifecycleOwner) { info ->
            info.infoOrNull?.let { account ->
                onItemDetail(DetailAction.ItemDetail(account))
            }
        }

        // Runs after the observer is registered and the base setup is done.
        AppDelegate.instance.deepLink = null
    }

    fun updateChecked(list: List<Long>?) {
        list?.let {
            viewModel.updateChecked(it)
            // Redraws every row, because any row's checked state may have changed.
            adapter?.notifyDataSetChanged()
        }
    }

}
