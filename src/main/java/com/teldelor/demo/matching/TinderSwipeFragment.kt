/*
 * Shows a swipeable stack of account cards fed by TinderSwipeViewModel and reports each swipe back
 * to it as accept or reject. Finger drags and the reject and confirm buttons all end in
 * onCardSwiped, because the buttons only set a swipe animation and trigger swipe(). The items
 * LiveData creates a CardStackAdapter on its first non-null list and updates it afterwards, while
 * itemsReady and enableButtons drive the progress, error and button states. Each new top card
 * re-evaluates whether the message and meeting buttons are shown, using the app config, the
 * current user and the scanned-account list.
 */
package com.teldelor.demo.matching

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.FragmentTinderSwipeBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.matching.list.MatchingListActivity
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.libraries.utils.extension.setHidden
import com.google.android.material.snackbar.Snackbar
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

class TinderSwipeFragment : BaseColorableFragment(), CardStackListener, TinderSwipeHandler {

    private lateinit var binding: FragmentTinderSwipeBinding
    /**
     * Looked up from the RecyclerView on each access, so it stays null until the first non-null
     * items emission installs an adapter.
     */
    private val adapter: CardStackAdapter?
        get() = binding.tinderSwipeView.adapter as? CardStackAdapter
    /**
     * Null until initialize has installed the CardStackLayoutManager.
     */
    private val cardLayoutManager: CardStackLayoutManager?
        get() = binding.tinderSwipeView.layoutManager as? CardStackLayoutManager
    private val viewModel: TinderSwipeViewModel by viewModels()

    /**
     * Used by tinderReject, so the programmatic swipe goes left and onCardSwiped reports it as a
     * rejection.
     */
    private val rejectSetting: SwipeAnimationSetting = SwipeAnimationSetting.Builder()
        .setDirection(Direction.Left)
        .setDuration(350)
        .setInterpolator(AccelerateInterpolator())
        .build()

    /**
     * Used by tinderConfirm, so the programmatic swipe goes right and onCardSwiped reports it as
     * an acceptance.
     */
    private val confirmSetting: SwipeAnimationSetting = SwipeAnimationSetting.Builder()
        .setDirection(Direction.Right)
        .setDuration(350)
        .setInterpolator(AccelerateInterpolator())
        .build()

    private fun initialize() {
        // Passing this as the listener routes every card event back to this fragment's
        // CardStackListener methods.
        val manager = CardStackLayoutManager(context, this).apply {

            setStackFrom(StackFrom.Bottom)
            // Four cards are visible, each offset by 8. A scale interval of 1.0 leaves the cards
            // behind at full size.
            setVisibleCount(4)
            setTranslationInterval(8.0f)
            setScaleInterval(1.0f)
            // A drag shorter than 0.3 of the swipe distance springs back instead of removing the
            // card.
            setSwipeThreshold(0.3f)
            setMaxDegree(15.0f)
            // With only horizontal directions and AutomaticAndManual, cards leave either by a
            // sideways drag or by the buttons' swipe() call.
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(false)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        }
        binding.tinderSwipeView.layoutManager = manager
        (binding.tinderSwipeView.itemAnimator as? DefaultItemAnimator)?.apply {
            // Turning off change animations avoids a cross-fade on cards when the adapter rebinds
            // existing items.
            supportsChangeAnimations = false
        }
    }

    private fun onItemDetail(accountItem: Account) {

        // Accounts with the Owner exhibitor role open the exhibitor profile, and all other
        // accounts open the contact profile.
        if (accountItem.account.exhibitorRole == ExhibitorRole.Owner) {
            FlagExhibitorProfile.showExhibitorProfile(activity, accountItem)
        } else {
            EditContactActivity.showProfile(activity, accountItem, false)
        }
    }

    /**
     * strRes must be a format string that takes one string argument.
     */
    private fun showError(strRes: Int, arg: String) {
        val str = getString(strRes, arg)
        Snackbar.make(binding.root, str, Snackbar.LENGTH_LONG).show()
    }

    private fun showLastInfo(isShow: Boolean) {
        binding.emptyText.setHidden(!isShow)
    }

    /**
     * Reads the view model's top item rather than using position. If there is no top item, it
     * returns early and the buttons keep the visibility set for the previous card.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        val accountItem = viewModel.topItem ?: return
        val appInstance = AppDelegate.instance
        val config = appInstance.config
        val userPermissions = config?.userPermissions
        // A missing scanned-list manager counts as an empty list, so only the permission checks
        // below can enable the buttons.
        val scannedList =
            appInstance.scannedListManager?.scannedAccountIdListStateFlow?.value.orEmpty()

        val inScannedList = accountItem.account.id in scannedList
        // show messaging button
        val user = appInstance.user
        val meAccountId = user?.account
        val meExhibitorId = meAccountId?.exhibitor?.id
        // False when no user account is present or when the card is the user's own account, so
        // neither button is shown in those cases.
        val isEnableSend = meAccountId != null && accountItem.account.id != meAccountId.id
        // An account on the scanned list skips the permission check but still needs messaging
        // enabled in the config, for the user and on the account.
        val isEnableMsg = isEnableSend
                && config?.isEnableMessaging == true
                && user?.userMemberChatsEnabled == true
                && accountItem.account.personalMessageEnable
                && (inScannedList || accountItem.account.isEnableSendMessage(userPermissions))
        binding.tinderMessageButton.visibility =
            if (isEnableMsg) View.VISIBLE else View.GONE

        // show meeting button
        val isEnableMeet = isEnableSend
                && (meExhibitorId == null || meExhibitorId != accountItem.account.exhibitorId)
                && user?.userMemberMeetingsEnabled == true
                && accountItem.account.personalMeetingEnable
                && (inScannedList || accountItem.account.isEnableMeeting(userPermissions))
        binding.tinderMeetingButton.visibility =
            if (isEnableMeet) View.VISIBLE else View.GONE
    }

    /**
     * These remaining listener callbacks are required by CardStackListener and do nothing here.
     */
    override fun onCardCanceled() {
    }

    override fun onCardDisappeared(view: View?, position: Int) {
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
    }

    override fun onCardRewound() {
    }

    override fun onCardSwiped(direction: Direction?) {
        // Right or Bottom is passed as true. Left, Top or a null direction is passed as false.
        viewModel.onCardSwiped(direction == Direction.Right || direction == Direction.Bottom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // binding is lateinit, so every member that touches it must run after this assignment.
        binding = FragmentTinderSwipeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Using the view's lifecycle stops the data-binding observers when the view is destroyed,
        // not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        return binding.root
    }

    /**
     * Swaps the error text for the progress bar and requests the list again. The next itemsReady
     * emission hides the progress bar.
     */
    override fun onErrorClick() {
        binding.errorText.setHidden(true)
        binding.matchingProgressBar.setHidden(false)
        viewModel.requestList()
    }

    override fun onResume() {
        super.onResume()
        AppDelegate.instance.analyticManager.sendTimingAnalytic("matchmaking_cards")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // The progress bar stays visible until itemsReady emits a non-null value.
        binding.matchingProgressBar.setHidden(false)
        viewModel.items.observe(viewLifecycleOwner) {
            it?.let {
                // The first non-null list creates the adapter, and image placeholders default to
                // true when the config is missing. Later lists are passed to update on the same
                // adapter, and a click on a null item is ignored.
                adapter?.apply {
                    update(it)
                } ?: run {

                    binding.tinderSwipeView.adapter =
                        CardStackAdapter(it,
                            AppDelegate.instance.config?.showImagePlaceholders ?: true) {item ->
                            if (item != null) {
                                onItemDetail(item)
                            }
                        }
                }

                // An empty list hides the action buttons and the matches link.
                val isEmpty = it.isEmpty()
                binding.tinderButtonsWrap.setHidden(isEmpty)
                binding.showMyMatchesWrap.setHidden(isEmpty)

                // The empty text also appears when the list has items but the view model reports
                // no top item.
                showLastInfo(it.isEmpty() || viewModel.topItem == null)
            }
        }

        viewModel.itemsReady.observe(viewLifecycleOwner) { isReady: Boolean? ->
            isReady ?: return@observe
            binding.matchingProgressBar.setHidden(true)
            // The progress bar is hidden either way, and the error text is shown only when isReady
            // is false.
            binding.errorText.setHidden(isReady)
        }

        viewModel.enableButtons.observe(viewLifecycleOwner) { enabled: Boolean? ->
            enabled ?: return@observe
            binding.tinderMeetingButton.isEnabled = enabled
            binding.tinderMessageButton.isEnabled = enabled

            binding.tinderConfirmButton.isEnabled = enabled
            binding.tinderRejectButton.isEnabled = enabled
        }
    }

    override fun showMyMatchers() {
        val list = viewModel.items.value ?: return
        // Passes the items from topIndex to the end of the list. For example, with 5 items and
        // topIndex 2, it passes indices 2 to 4. If topIndex is greater than lastIndex, it passes
        // an empty list.
        MatchingListActivity.start(activity, list.slice(viewModel.topIndex..list.lastIndex))
    }

    override fun tinderConfirm() {
        // The animation setting stays on the manager until tinderReject replaces it, so it must be
        // set before every swipe() call.
        cardLayoutManager?.setSwipeAnimationSetting(confirmSetting)
        binding.tinderSwipeView.swipe()
    }

    override fun tinderMeeting() {
        val accountItem = viewModel.topItem?.account ?: return
        activity?.let {
            // This lambda is passed to startMeetingWizard and shows the meeting-disabled snackbar
            // naming the account.
            it.startMeetingWizard(accountItem) {
                showError(R.string.error_open_meeting_disable, accountItem.account.title)
            }
        }
    }

    override fun tinderMessage() {
        val accountItem = viewModel.topItem?.account ?: return
        activity?.let {
            MessagesListActivity.startChatAccount(it, accountItem)
        }
    }

    override fun tinderReject() {
        cardLayoutManager?.setSwipeAnimationSetting(rejectSetting)
        binding.tinderSwipeView.swipe()
    }

    override fun updateColors() {
        super.updateColors()
        binding.showMyMatchesWrap.setBackgroundColor(ColorManager.color2)
        binding.showMyMatchesText.setTextColor(ColorManager.color6)
        binding.showMyMatchesArrow.setTextColor(ColorManager.color6)
        binding.tinderRejectButtonText.setTextColor(ColorManager.color6)
        binding.tinderMeetingButtonText.setTextColor(ColorManager.color6)
        binding.tinderMessageButtonText.setTextColor(ColorManager.color6)
        binding.tinderConfirmButtonText.setTextColor(ColorManager.color6)

        binding.tinderRejectButton.setCardBackgroundColor(ColorManager.color1)
        binding.tinderMeetingButton.setCardBackgroundColor(ColorManager.color1)
        binding.tinderMessageButton.setCardBackgroundColor(ColorManager.color1)
        binding.tinderConfirmButton.setCardBackgroundColor(ColorManager.color1)

        // SRC_ATOP tints the spinner in color4 while keeping the drawable's own transparency.
        binding.matchingProgressBar.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
    }

    companion object {
        private const val TAG = "TinderSwipeFragment"
        private const val ARGUMENT = "argument"

        /**
         * The negative attribute in the third set means "not enabled", and the empty last set
         * matches any state.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_activated, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_activated, -android.R.attr.state_enabled),
            intArrayOf()
        )
    }
}
