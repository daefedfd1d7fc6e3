/*
 * Shows the user's chat list and sends taps, card menus and toolbar actions on to chats, dialogs
 * and WsChatListViewModel. When the view is created, it first uses up any launch arguments that
 * ask for a specific chat. It then binds the view model's LiveData and progress flow to the list
 * adapter, progress bar, empty text and snackbar. A card's popup menu marks that card in the view
 * model and opens a confirm dialog, and the dialog reports back through the InteractionListener
 * callbacks. The popupMenuWindow reference is shared by the menu callbacks, the hidePopupMenu
 * observer and onDestroy.
 */
package com.teldelor.demo.messages.ws_chatlist

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMessagesListBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.messages.ContactsChatActivity
import com.teldelor.demo.messages.dialogs.ChatDeleteDialog
import com.teldelor.demo.messages.dialogs.ChatLeaveDialog
import com.teldelor.demo.messages.dialogs.InteractionListener
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatDialog
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.menu.PopupListItem
import com.teldelor.demo.ui.widget.menu.PopupMenuWindow
import com.teldelor.demo.ui.widget.menu.dismissImmediate
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.showSnackMessage
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WsChatListFragment : BaseColorableFragment(R.layout.fragment_messages_list), InteractionListener {
    companion object {
        private val TAG = WsChatListFragment::class.java.simpleName

        /**
         * These tags name the dialogs shown in childFragmentManager.
         */
        private val TAG_CREATE_GROUP_CHAT_DIALOG = "$TAG.create.group.chat"
        private val TAG_DELETE_CHAT = "$TAG.delete.chat"
        private val TAG_LEAVE_CHAT = "$TAG.leave.chat"

        /**
         * The keys carry the class's simple name as a prefix, so they do not clash with keys that
         * other fragments put in the same arguments bundle.
         */
        val ARG_MESSAGE = "$TAG.message"
        val ARG_RECEIVER = "$TAG.receiver"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
    }

    /**
     * Assigned in onViewCreated, so reading it earlier, for example through updateColors or
     * getAdapter, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMessagesListBinding

    private val viewModel: WsChatListViewModel by viewModels()

    /**
     * Non-null only while a card menu is open, because the popup's onDismiss callback sets it back
     * to null.
     */
    private var popupMenuWindow: PopupWindow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
        binding = FragmentMessagesListBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        // Makes sure at most one chat is opened per view creation, and a message argument takes
        // priority over a receiver argument.
        var navigated = false

        // Each argument is removed once used, so re-creating the view with the same arguments does
        // not open the chat again. The notification id is dropped together with the message, and a
        // chat link that named the chat is cleared as the account chat's link is below.
        arguments?.getString(ARG_MESSAGE)?.let { message ->
            arguments?.remove(ARG_MESSAGE)
            arguments?.remove(ARG_NOTIFICATION_ID)
            AppDelegate.instance.deepLink = null
            activity?.let {
                navigated = true
                MessagesListActivity.startChatById(it, message)
            }
        }

        // This runs only when a receiver argument exists and no message was opened. The deep link
        // is cleared before the account chat starts.
        if (!navigated) {
            arguments?.takeIf { it.containsKey(ARG_RECEIVER) }?.let { args ->
                val id = args.getLong(ARG_RECEIVER)
                args.remove(ARG_RECEIVER)

                AppDelegate.instance.deepLink = null
                activity?.let { MessagesListActivity.startChatAccount(it, id) }
            }
        }

        binding.messagesContactList.run {
            val dividerItemDecoration = DividerItemDecoration(this@WsChatListFragment.context, DividerItemDecoration.HORIZONTAL)
            addItemDecoration(dividerItemDecoration)
        }

        // A null list means the data has not loaded yet, so the progress bar and the empty text
        // both show and the list is left alone. An empty list hides the progress bar but keeps the
        // empty text, and a list of, say, 3 cards hides both.
        viewModel.wsChats.observe(viewLifecycleOwner) { cardContainers ->
            binding.progressBar.setHidden(cardContainers != null)

            if (cardContainers != null) {
                // The adapter is built from the first non-null list, and later lists go through
                // updateItems so the same adapter instance is kept.
                if (getAdapter() == null) {
                    binding.messagesContactList.adapter = WsChatListAdapter(cardContainers,
                        itemSelected = { card, _ -> itemSelected(card) },
                        onCardMenuAction = { view, card -> onCardMenuAction(view, card) })
                } else {
                    // RecyclerView throws if its data changes while it is computing a layout, so
                    // in that case the update is posted to run after the current pass.
                    if (binding.messagesContactList.isComputingLayout)
                        binding.messagesContactList.post { getAdapter()?.updateItems(cardContainers) }
                    else
                        getAdapter()?.updateItems(cardContainers)
                }
            }

            binding.emptyTextWrap.setHidden((cardContainers?.isNotEmpty() ?: false))
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            val message = errorMessage?.infoOrNull ?: return@observe
            Snackbar.make(binding.messagesContactList, message, Snackbar.LENGTH_LONG)
                .show()
        }

        // repeatOnLifecycle collects only while the view is at least STARTED, then cancels on stop
        // and restarts on the next start. This flow and the wsChats observer both set the progress
        // bar, so whichever runs last decides its visibility.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inProgress.onEach { value ->
                    binding.progressBar.setHidden(!value)
                }.launchIn(this)
            }
        }

        viewModel.hidePopupMenu.observe(viewLifecycleOwner) { event ->
            val value = event?.infoOrNull ?: return@observe
            // Only a true value closes the menu, and dismissing it runs the popup's onDismiss,
            // which clears popupMenuWindow.
            if (value) popupMenuWindow?.dismiss()
        }
    }

    override fun updateColors() {
        super.updateColors()
        // SRC_ATOP paints color4 only where the spinner drawable is opaque, so its shape is kept.
        binding.progressBar.indeterminateDrawable?.setColorFilter(
            PorterDuffColorFilter(
                ColorManager.color4,
                PorterDuff.Mode.SRC_ATOP
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chat, menu)

        // Clicks on a custom action view go to its own listener. onOptionsItemSelected handles the
        // same two ids for the case where they arrive as plain menu items.
        menu.findItem(R.id.menu_chat_contacts)?.actionView?.apply {
            setOnSingleClickListener {
                openContactsList()
            }

            findViewById<ImageView?>(R.id.menu_accounts)?.apply {
                setColorFilter(PorterDuffColorFilter(ColorManager.color3, PorterDuff.Mode.SRC_ATOP))
            }
        }
        menu.findItem(R.id.menu_chat_group)?.actionView?.apply {
            setOnSingleClickListener {
                createGroupChat()
            }

            findViewById<ImageView?>(R.id.chat_group_title)?.apply {
                setColorFilter(PorterDuffColorFilter(ColorManager.color3, PorterDuff.Mode.SRC_ATOP))
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_chat_contacts -> openContactsList()
            R.id.menu_chat_group -> createGroupChat()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val drawerMenuController = getDrawerController()
        // With no drawer controller, hideOptionsMenu is not consulted and both items stay visible.
        val showMenu = !(drawerMenuController?.hideOptionsMenu() ?: false)

        menu.findItem(R.id.menu_chat_contacts)?.isVisible = showMenu
        menu.findItem(R.id.menu_chat_group)?.isVisible = showMenu
    }

    override fun onResume() {
        super.onResume()
        AppDelegate.instance.analyticManager.sendTimingAnalytic("chat_list")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the immediate dismiss so the popup does not outlive the fragment.
        popupMenuWindow?.dismissImmediate()
    }

    /**
     * The dialog's type picks the action. The card it applies to was already recorded through
     * updateCardForAction(helper) when the menu item was chosen.
     */
    override fun onConfirm(dialog: DialogFragment) {
        when (dialog) {
            is ChatDeleteDialog -> viewModel.onDeleteChat()
            is ChatLeaveDialog -> viewModel.onLeaveChat()
        }
    }

    override fun onDismiss(dialog: DialogFragment) {
        // Called with no card, whatever the dialog's outcome.
        viewModel.updateCardForAction()
    }

    private fun itemSelected(helper: ChatCardHelper) {
        activity?.let { MessagesListActivity.startChat(it, helper) }
    }

    private fun onCardMenuAction(view: View, helper: ChatCardHelper) {
        val items: MutableList<PopupListItem> = mutableListOf()

        // A one-to-one chat offers Delete, and a group offers Delete only to an Admin, while Leave
        // is offered for every group. For example, a group where the user is an ordinary member
        // gets only Leave, a group admin gets both, and a private chat gets only Delete.
        if (!helper.chat.isGroup || helper.chatUserRole == ChatAccountRole.Admin) {
            items.add(
                PopupListItem(
                    R.id.chat_action_delete_chat,
                    R.string.delete_chat,
                    R.drawable.ic_outline_delete_outline
                )
            )
        }

        if (helper.chat.isGroup) {
            items.add(
                PopupListItem(
                    R.id.chat_action_leave_chat,
                    R.string.leave_chat,
                    R.drawable.ic_exit_to_app
                )
            )
        }

        // Marks this card while its menu is open, and the onDismiss callback below calls the
        // no-argument form.
        viewModel.updateCardForActionMenu(helper)

        popupMenuWindow = PopupMenuWindow.showPopupMenu(
            anchor = view,
            items = items,
            textColor = ColorManager.color1,
            onDismiss = {
                viewModel.updateCardForActionMenu()
                popupMenuWindow = null
            },
            onClickListener = { item ->
                when (item.id) {
                    R.id.chat_action_delete_chat -> {
                        // The card is recorded before the dialog shows, because onConfirm hands
                        // the view model no card of its own.
                        viewModel.updateCardForAction(helper)
                        ChatDeleteDialog
                            .create(
                                if (helper.chat.isGroup) R.string.delete_group_chat_text
                                else R.string.delete_chat_text
                            )
                            .show(childFragmentManager, TAG_DELETE_CHAT)
                    }
                    R.id.chat_action_leave_chat -> {
                        viewModel.updateCardForAction(helper)
                        ChatLeaveDialog()
                            .show(childFragmentManager, TAG_LEAVE_CHAT)
                    }
                    else -> {}
                }
                popupMenuWindow?.dismiss()
            }
        )
    }

    private fun openContactsList() {
        // The action goes ahead only when the flag is exactly true, so a missing user or a null
        // flag falls through to the permission message.
        if (AppDelegate.instance.user?.userMemberChatsEnabled == true) {
            activity?.let { activity ->
                val intent = Intent(activity, ContactsChatActivity::class.java)
                // Android treats a negative request code like a plain start, so no result is
                // delivered back for this launch.
                activity.startActivityForResult(intent, -1, null)
            }
        } else {
            showSnackMessage(getString(R.string.permission_open_chat))
        }
    }

    private fun createGroupChat() {
        if (AppDelegate.instance.user?.userMemberChatsEnabled == true) {
            AppDelegate.instance.analyticManager.sendTimingAnalytic("create_group_chat")
            CreateGroupChatDialog.create(
                chatId = null,
                exclude = listOf(AppDelegate.instance.userId)
            ).show(childFragmentManager, TAG_CREATE_GROUP_CHAT_DIALOG)
        } else {
            showSnackMessage(getString(R.string.permission_open_chat))
        }
    }

    /**
     * Returns null when the host context does not implement the interface, which keeps the menu
     * items visible.
     */
    private fun getDrawerController() = context as? DrawerControllerEnableMenuInterface
    /**
     * Returns null before the first list arrives or when the list holds a different adapter type.
     */
    private fun getAdapter() = binding.messagesContactList.adapter as? WsChatListAdapter
}
