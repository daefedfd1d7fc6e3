/*
 * Shows a filterable list of Favorite items and turns the adapter's callbacks into navigation.
 * createAdapter wires four handlers: detail actions go to onMessage, onMeeting or onItemDetail;
 * stand taps open the floor plan; image loads go to glideRequest. onItemDetail picks a screen from
 * the item's concrete type. Message and meeting actions only act on Account items while the
 * fragment is attached to an activity.
 */
package com.teldelor.demo.connections

import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.feature.core.flags.FlagBrandProfile
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagProductProfile
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.AccountParticipant
import com.teldelor.demo.tools.db.entity.helpers.AccountSponsor
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.utils.DetailAction

class ConnectionsListFragment : FilterableListFragment<Favorite>() {
    companion object {
        private const val TAG = "ConnectionsListFragment"
    }

    /**
     * The factory receives this fragment, and viewModels creates the model on first access, scoped
     * to the fragment's lifecycle.
     */
    override val viewModel: ConnectionsViewModel by viewModels<ConnectionsViewModel>() {
        ConnectionsViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName: String by lazy { "connection_list" }

    override fun createAdapter(callback: ()->Unit): ConnectionsAdapter {
        // The second argument is true unless the event sets hideFilterIsNew; event is
        // force-unwrapped, so a null event throws when the adapter is built.
        return ConnectionsAdapter(
            null,
            !AppDelegate.instance.event!!.hideFilterIsNew,
            { detail ->
                when (detail) {
                    is DetailAction.Message<Favorite> -> onMessage(detail.item)
                    is DetailAction.Meeting<Favorite> -> onMeeting(detail.item)
                    is DetailAction.ItemDetail<Favorite> -> onItemDetail(detail)
                }
            },
            { schedule, standId, standNumber, standLabel, productId->
                if (standId >= 0) {
                    // Runs only when standId is zero or more; any negative standId makes the tap
                    // do nothing. The exhibitor comes from the schedule, or is null when there is
                    // no schedule.
                    FloorplanHelper.openFloorPlan(
                        activity,
                        AppDelegate.instance.config,
                        schedule?.exhibitor,
                        standId, standNumber, productId, standLabel
                    )
                }
            },
            {
                glideRequest(it)
            },callback)
    }

    private fun onItemDetail(detail: DetailAction.ItemDetail<Favorite>){
        // Analytics are sent for every detail tap, including item types below that open nothing.
        viewModel.sendSearchAnalytics()
        when (val item = detail.item) {
            is Account ->
                when {
                    // The checks run in order, so an Owner who is also a speaker or moderator
                    // opens the exhibitor profile instead of the speaker profile.
                    item.account.exhibitorRole == ExhibitorRole.Owner ->
                        FlagExhibitorProfile.showExhibitorProfile(
                            activity,
                            item,
                        )

                    // An account flagged as both speaker and moderator passes isModerator = true.
                    // Nothing opens if the fragment has no activity.
                    item.account.isSpeaker || item.account.isModerator ->
                        activity?.let { activity ->
                            SpeakerProfileActivity.startSpeakerProfile(
                                activity,
                                item,
                                isModerator = item.account.isModerator
                            )
                        }

                    else -> EditContactActivity.showProfile(activity, item, false)
                }

            is AccountParticipant -> {}

            is ProductDbModel -> FlagProductProfile.showProductProfile(activity, item)
            is BrandDbModel -> FlagBrandProfile.showBrandProfile(activity, item.id)
            is AccountSponsor ->
                item.account?.let {
                    // A sponsor whose account is null opens nothing.
                    FlagExhibitorProfile.showExhibitorProfile(
                        activity,
                        it,
                    )
                }

            is UserScannedMeDbModel -> {}
            is AccountPagedModel -> {}
        }
    }

    /**
     * Items that are not Account, or a detached fragment, are ignored. The trailing lambda shows
     * an error naming the account's title; startMeetingWizard decides whether it runs.
     */
    private fun onMeeting(item: Favorite){
        (item as? Account)?.let{ account ->
            activity?.let { activity ->
                activity.startMeetingWizard(account) {
                    showError(
                        R.string.error_open_meeting_disable,
                        account.account.title
                    )
                }
            }
        }
    }

    /**
     * Uses the same Account and activity guards as onMeeting before opening the chat for that
     * account.
     */
    private fun onMessage(item: Favorite){
        (item as? Account)?.let { account ->
            activity?.let { activity ->
                MessagesListActivity.startChatAccount(activity, account)
            }
        }
    }
}
