/*
 * Shows a searchable list of notifications and turns taps and popup-menu choices into navigation
 * or view-model actions. The view model's presentedItems feed a RecyclerView whose adapter is
 * built on the first non-null list and updated in place after that, while the search box pushes
 * each query change back into the view model. A tap or menu choice first records the notification
 * with updateActionItem(notification) and marks it read, then handleMenuAction dispatches on the
 * chosen item id. Cancelling a meeting goes through an input dialog, whose result comes back
 * through the AlertDialogListener callbacks and is matched by tag.
 */
package com.teldelor.demo.notification.list

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.FragmentNotificationListBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagSchedule
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.NotificationAccount
import com.teldelor.demo.tools.db.entity.helpers.NotificationAdmin
import com.teldelor.demo.tools.db.entity.helpers.NotificationChat
import com.teldelor.demo.tools.db.entity.helpers.NotificationContainer
import com.teldelor.demo.tools.db.entity.helpers.NotificationMeeting
import com.teldelor.demo.tools.db.entity.helpers.NotificationSession
import com.teldelor.demo.tools.db.entity.helpers.NotificationSuggest
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.utils.links.LocalLinkFabric
import com.teldelor.demo.ui.widget.menu.PopupListItem
import com.teldelor.demo.ui.widget.menu.PopupMenuWindow
import com.teldelor.demo.ui.widget.menu.dismissImmediate
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTintColor
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.snackbar.Snackbar

/**
 * Implements AlertDialogListener so the cancel-reason dialog, shown on childFragmentManager,
 * reports its confirm and dismiss events back here.
 */
class NotificationListFragment : BaseColorableFragment(), AlertDialogFragment.AlertDialogListener {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNotificationListBinding
    private val viewModel: NotificationListViewModel by viewModels()
    /**
     * Holds the open popup so the item handler can dismiss it and onDestroy can dismiss it
     * immediately; the popup's dismiss callback sets it back to null.
     */
    private var popupMenuWindow: PopupWindow? = null
    /**
     * Set in onCreateOptionsMenu and stays null when the search item has no SearchView action
     * view; the listeners read this field rather than a captured reference.
     */
    private var searchView: SearchView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would not
        // be invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a popup that is still open so it does not outlive the fragment.
        popupMenuWindow?.dismissImmediate()
        searchView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentListView.run {
            // A span count of 1 makes the grid a single vertical column.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        }

        // The progress bar stays visible until the first non-null list arrives; a null emission
        // leaves it showing.
        binding.progressBar.visible()
        viewModel.presentedItems.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                binding.progressBar.gone()
                val adapter = getAdapter()
                // The adapter is created once, with the first list and both item callbacks; later
                // emissions call updateItems so the same adapter is kept.
                if (adapter != null) {
                    getAdapter()?.updateItems(items)
                } else {
                    binding.contentListView.adapter = NotificationListAdapter(items, ::onItemClickAction, ::onItemAction)
                }
                // The empty text shows only when the list is empty, e.g. zero items means
                // setHidden(false).
                binding.emptyText.setHidden(items.isNotEmpty())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notifications_list, menu)
        // If the item is missing or its action view is not a SearchView, the chain yields null,
        // searchView stays null and none of the setup below runs.
        searchView = menu.findItem(R.id.notification_action_search)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }?.actionView?.let { it as? SearchView }?.apply {
            // Removes the width cap so the expanded search field can take the whole toolbar.
            maxWidth = Integer.MAX_VALUE
            setTintColor(ColorManager.color3)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(text: String): Boolean {
                    // Each keystroke updates the view model's filter; returning false leaves
                    // SearchView's default handling in place.
                    viewModel.updateSearchText(text)
                    return false
                }

                override fun onQueryTextSubmit(text: String): Boolean {
                    // Submitting only drops focus, since filtering already followed every change;
                    // true marks the submit as handled.
                    searchView?.clearFocus()
                    return true
                }
            })
            setOnCloseListener {
                hideKeyboard()
                // Returning false lets the SearchView collapse as usual after the keyboard is
                // hidden.
                false
            }
            setOnQueryTextFocusChangeListener { _, state ->
                if (!state) {
                    searchView?.clearFocus()
                }
            }

            // Restores an existing query when the menu is rebuilt; setQuery is posted to run later
            // on the view's message queue, and false means the query is not submitted.
            if (!viewModel.getSearchText().isNullOrEmpty()) {
                post { searchView?.setQuery(viewModel.getSearchText(), false) }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.notification_action_mark_all_read -> {
                viewModel.markAllRead()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.notification_action_search)?.apply {
            // With a drawer controller, the search view is collapsed when the controller hides the
            // options menu or the query is empty, and the item is hidden only when both hold.
            // Example: menu hidden and query "abc" gives collapsed but visible. Without a
            // controller the search is collapsed and hidden.
            isVisible = if (getDrawerController() != null) {
                searchView?.let { searchView ->
                    searchView.isIconified = getDrawerController()?.hideOptionsMenu() == true
                            || viewModel.getSearchText().isNullOrEmpty()
                }
                getDrawerController()?.hideOptionsMenu() != true || !viewModel.getSearchText().isNullOrEmpty()
            } else {
                searchView?.isIconified = true
                false
            }
        }
        menu.findItem(R.id.notification_action_mark_all_read)?.apply {
            // Hidden only when the controller returns true; with no controller, null != true keeps
            // it visible.
            isVisible = getDrawerController()?.hideOptionsMenu() != true
        }
    }

    override fun onPause() {
        super.onPause()
        // Only closes the keyboard when the search view is expanded.
        if (searchView?.isIconified == false) {
            hideKeyboard(context)
        }
    }

    override fun updateColors() {
        super.updateColors()
        with(ColorManager) {
            // SRC_ATOP tints the indeterminate spinner with the theme colour while keeping its
            // shape.
            binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(color1, PorterDuff.Mode.SRC_ATOP)
            binding.emptyText.setTextColor(color4)
        }
    }

    internal fun onItemClickAction(notification: NotificationContainer) {
        "onItemClickAction# ${notification}"
        // Order matters: the item is recorded before markAsRead so that call acts on it. With no
        // menu or no default entry the method returns after marking read.
        viewModel.updateActionItem(notification)
        viewModel.markAsRead()

        val item = notification.menu()?.firstOrNull { it.isDefault } ?: return
        handleMenuAction(item, notification)
    }

    internal fun onItemAction(view: View, notification: NotificationContainer) {
        // Notifications without a menu show no popup and leave the action item unchanged.
        val menu = notification.menu() ?: return

        viewModel.updateActionItem(notification)

        // Choosing an entry marks the item read, runs the action, then dismisses; the dismiss
        // callback clears popupMenuWindow.
        popupMenuWindow = PopupMenuWindow.showPopupMenu(view, menu, ColorManager.color1, binding.menuOverlay, { item ->
            viewModel.markAsRead()
            handleMenuAction(item, notification)
            popupMenuWindow?.dismiss()
        }, {
            popupMenuWindow = null
        })
    }

    private fun handleMenuAction(item: PopupListItem, notification: NotificationContainer) {
        // A fresh timestamp bundle goes into every openMenu call below; schedule branches merge
        // further arguments into it.
        val flagArguments = bundleOf("timestamp" to System.currentTimeMillis())
        // Ids with no branch do nothing, and the action item stays recorded.
        when (item.id) {
            R.id.notification_action_connection_add -> {
                viewModel.accountConnectionChange(true)
            }
            R.id.notification_action_connection_remove -> {
                viewModel.accountConnectionChange(false)
            }
            R.id.notification_action_mark_read -> {
                // The caller already marked the item read, so here only updateActionItem() is
                // called with no argument.
                viewModel.updateActionItem()
            }
            R.id.notification_action_view_profile -> {
                // Only NotificationAccount carries an account; for other types nothing opens but
                // updateActionItem() still runs.
                val account = when (notification) {
                    is NotificationAccount -> notification.account
                    else -> null
                }
                if (account != null) {
                    // Accounts with the Owner role open the exhibitor profile; every other role
                    // opens the contact profile.
                    when (account.exhibitorRole) {
                        ExhibitorRole.Owner -> FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, account.id)
                        else -> EditContactActivity.showProfileBy(activity, account.id)
                    }
                }
                viewModel.updateActionItem()
            }
            R.id.notification_action_chat_open -> {
                // A chat notification opens its chat, and does nothing if chat is null; any other
                // type opens the messages menu, but only when the config defines one.
                if (notification is NotificationChat) {
                    val chat = notification.chat
                    if (chat != null) {
                        activity?.let {
                            MessagesListActivity.startChat(it, ChatCardHelper(chat, chat.id.orEmpty(), null))
                        }
                    }
                } else {
                    AppDelegate.instance.config?.appMenuMessages?.let {
                        MainActivity.openMenu(requireActivity(), it, ApplicationMenuType.Messages, flagArguments)
                    }
                }
                viewModel.updateActionItem()
            }
            R.id.notification_action_meet -> {
                val account = when (notification) {
                    is NotificationAccount -> notification.account
                    else -> null
                }
                if (account != null) {
                    activity?.let {
                        // If the wizard cannot start, the failure lambda shows a snackbar naming
                        // the account's title.
                        it.startMeetingWizard(account, {
                            showError(R.string.error_open_meeting_disable, account.title)
                        })
                    }
                }
                viewModel.updateActionItem()
            }
            R.id.notification_action_message -> {
                val account = when (notification) {
                    is NotificationAccount -> notification.account
                    else -> null
                }
                if (account != null) {
                    activity?.let {
                        MessagesListActivity.startChatAccount(it, account)
                    }
                }
                viewModel.updateActionItem()
            }
            R.id.notification_action_find_meeting_schedule -> {
                // Reads the view model's recorded itemOnAction, not the notification argument, and
                // does nothing unless it is a NotificationMeeting.
                val itemOnAction = viewModel.itemOnAction
                if (itemOnAction is NotificationMeeting) {
                    val meeting = itemOnAction.meeting
                    if (meeting != null) {
                        activity?.let {
                            MeetingProfileActivity.showMeetingProfile(it, meeting)
                        }
                    } else {
                        // Prefers the schedule menu and falls back to the team schedule;
                        // bundleForShowMeeting(0L) is merged alongside the timestamp.
                        val appMenu = AppDelegate.instance.config?.appMenuSchedule
                            ?: AppDelegate.instance.config?.appMenuTeamSchedule
                        if (appMenu != null) {
                            flagArguments.putAll(FlagSchedule.bundleForShowMeeting(0L))
                            MainActivity.openMenu(activity, appMenu, ApplicationMenuType.Schedule, flagArguments)
                        }
                    }
                }
                viewModel.updateActionItem()
            }
            R.id.notification_action_find_suggest_schedule -> {
                val itemOnAction = viewModel.itemOnAction
                if (itemOnAction is NotificationSuggest) {
                    val meeting = itemOnAction.meeting
                    if (meeting != null) {
                        activity?.let {
                            MeetingProfileActivity.showMeetingProfile(it, meeting)
                        }
                    } else {
                        // Unlike the meeting branch, this has no team-schedule fallback and uses
                        // requireActivity, which throws if the fragment is detached.
                        AppDelegate.instance.config?.appMenuSchedule?.let {
                            flagArguments.putAll(FlagSchedule.bundleForShowMeeting(0L))
                            MainActivity.openMenu(requireActivity(), it, ApplicationMenuType.Schedule, flagArguments)
                        }
                    }
                }
                viewModel.updateActionItem()
            }
            R.id.notification_action_find_session_schedule -> {
                val itemOnAction = viewModel.itemOnAction
                if (itemOnAction is NotificationSession) {
                    val session = itemOnAction.session
                    if (session != null) {
                        // Builds a SessionDbModel from the session alone, with every other field
                        // null or an empty list.
                        FlagSessionProfile.showProfile(
                            activity,
                            SessionDbModel(
                                session, null, null, null, null, null, null, null,
                                emptyList(), emptyList(), emptyList(), emptyList(), null, emptyList(), null
                            )
                        )
                    } else {
                        val appMenu = AppDelegate.instance.config?.appMenuSchedule
                            ?: AppDelegate.instance.config?.appMenuTeamSchedule
                        if (appMenu != null) {
                            flagArguments.putAll(FlagSchedule.bundleForShowSession(0L))
                            MainActivity.openMenu(activity, appMenu, ApplicationMenuType.Schedule, flagArguments)
                        }
                    }
                }
                viewModel.updateActionItem()
            }
            // Opens a link only for a NotificationAdmin with a non-empty actionUrl; this branch
            // does not call updateActionItem().
            R.id.notification_action_link_open,
            -> {
                (notification as? NotificationAdmin)?.let { admin ->
                    admin.notification.actionUrl?.takeIf { it.isNotEmpty() }?.let { actionUrl ->
                        LocalLinkFabric.openNotificationLink(
                            activity, AppDelegate.instance.event?.webUrl, actionUrl, admin.notification.statListId
                        )
                    }
                }
            }
            R.id.notification_action_meeting_cancel -> {
                context?.let {
                    // The action item stays recorded while the dialog is open; onConfirm uses it
                    // and onAlertDialogDismiss resets it.
                    cancelMeetingReasonDialog(it)
                }
            }
            R.id.notification_action_meeting_confirm -> {
                // No updateActionItem() call follows the confirm request.
                viewModel.confirmMeeting()
            }
        }
    }

    private fun showError(resId: Int, param: String?) {
        // The message is formatted from resId with param as its argument and shown on the root
        // view for LENGTH_LONG.
        Snackbar.make(binding.root, getString(resId, param), Snackbar.LENGTH_LONG).show()
    }

    private fun cancelMeetingReasonDialog(context: Context) {
        // inputText enables a text field for the reason; the tag lets onConfirm tell this dialog
        // apart from others.
        AlertDialogFragment.newInstance(
            context = context,
            titleRes = R.string.title_meeting_cancel_reason,
            messageText = context.getString(R.string.cancel_meeting_reason),
            inputText = true,
            positiveButtonRes = R.string.ok,
            negativeButtonRes = R.string.cancel,
        ).show(childFragmentManager, TAG_DIALOG_FRAGMENT)
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        // Runs on every dismissal, confirmed or not, so the recorded item is reset either way.
        viewModel.updateActionItem()
    }

    override fun onConfirm(dialog: DialogFragment, confirm: Boolean, input: String?) {
        // Ignores negative answers and dialogs with other tags; a null input is sent as an empty
        // reason.
        if (confirm && dialog.tag == TAG_DIALOG_FRAGMENT) {
            viewModel.cancelMeeting(input.orEmpty())
        }
    }

    /**
     * The safe cast gives null when the host activity lacks the interface, which
     * onPrepareOptionsMenu treats as the no-controller case.
     */
    private fun getDrawerController(): DrawerControllerEnableMenuInterface? = activity as? DrawerControllerEnableMenuInterface

    /**
     * Gives null before the first list arrives, which is how the observer knows to create the
     * adapter.
     */
    private fun getAdapter(): NotificationListAdapter? = binding.contentListView.adapter as? NotificationListAdapter

    companion object {
        private val TAG = NotificationListFragment::class.java.simpleName
        /**
         * Built from the class's simple name, so the dialog tag stays unique to this fragment.
         */
        private val TAG_DIALOG_FRAGMENT = "$TAG.dialog.reason"
    }
}
