/*
 * Shows one single or group chat on a screen bound to a view model that holds the messages, the
 * typed text, the chat name and the participants-panel state. onCreate wires the input field, a
 * reversed one-column message list whose layout callback scrolls to a stored position and reports
 * read messages, and the view-model observers. Back presses close the title editor first, then the
 * participants panel, and only then leave. Toolbar and per-message popups send choices to the view
 * model or to delete/leave dialogs, which answer through onConfirm. Companion helpers build the
 * launch intents, some only after a coroutine load or a messaging check.
 */
package com.teldelor.demo.messages.list

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.ActivityListMessagesBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.messages.dialogs.ChatDeleteDialog
import com.teldelor.demo.messages.dialogs.ChatLeaveDialog
import com.teldelor.demo.messages.dialogs.InteractionListener
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.helper.MarginItemDecoration
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.GridLayoutScrollManager
import com.teldelor.demo.ui.widget.menu.PopupListItem
import com.teldelor.demo.ui.widget.menu.PopupMenuWindow
import com.teldelor.demo.ui.widget.menu.dismissImmediate
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.runWhenReady
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.extension.WeakRef
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Serves as the layout's onPerson handler and as the listener that receives confirmations from the
 * chat delete and leave dialogs.
 */
class MessagesListActivity : BaseCheckAuthActivity(), ActionHandler, InteractionListener {
    /**
     * The factory is handed the launch extras, where the companion helpers put the chat card or
     * account; a null intent gives it null.
     */
    internal val viewModel by viewModels<MessagesListViewModel>{ MessagesListViewModel.ViewModelFactory(intent?.extras) }

    internal val binding : ActivityListMessagesBinding by activityBinding(R.layout.activity_list_messages)

    private val lang = AppDelegate.instance.locale.language

    /**
     * Enabled from the start, so it takes every back press until it disables itself in the last
     * branch.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            TAG {"handleOnBackPressed() -> participantsFragmentVisible: ${viewModel.participantsFragmentVisible.value}"}
            TAG {"handleOnBackPressed() -> isEditChatTitle: ${viewModel.isEditChatTitle.value}"}
            if (viewModel.participantsFragmentVisible.value == true) {
                if (viewModel.isEditChatTitle.value == true)
                    viewModel.onEditTitle(false)
                else
                    viewModel.participantsFragmentVisibility(false)
            } else {
                // Disabling first matters: re-dispatching while still enabled would call this same
                // callback again and never reach the default back handling.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Read fresh on each access; null until the adapter is assigned further down in onCreate, or
     * if another adapter type is set.
     */
    private val adapter : MessagesListAdapter?
        get() = (binding.messageRecyclerView.adapter as? MessagesListAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.onPerson = this
        // Stored on the binding; the editor action listener set below reads it back from there and
        // invokes it.
        binding.onEditorActionSend = OnEditorEnterAction {
            viewModel.sendMessage()
            // The layout's two-way binding of the text is not generated here: the field follows
            // the view model by hand (emptied after a send).
            binding.messageTextEdit.setText(viewModel.messageText)
        }
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        // With no config loaded, image placeholders default to shown.
        val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true

        actionBar?.setDisplayHomeAsUpEnabled(true)

        // finish() does not end onCreate, so the return is what stops the rest of the setup when
        // nobody is signed in.
        if (AppDelegate.instance.user == null) {
            finish()
            return
        }

        // The -1 default is filtered out, so the receiver check runs only for intents that carry a
        // notification id.
        val notificationId = intent.getIntExtra(ARG_NOTIFICATION_ID, -1).takeIf { it >= 0}
        if (notificationId != null) {
            val receiver = intent.getLongExtra(ARG_NOTIFICATION_RECEIVER, -1L)
            // A receiver of -1 (absent) passes; a known receiver that differs from the signed-in
            // account finishes the screen, though setup below still runs in this call.
            if (receiver >= 0L && receiver != AppDelegate.instance.user?.accountId) {
                finish()
            }
        }

        binding.messageTextEdit.apply {
            // Every edit is copied into the view model; a null editable stores null.
            doAfterTextChanged { viewModel.messageText = it?.toString() }
            // Always returns true, so every editor action is consumed and only sends.
            setOnEditorActionListener { view, _, _ -> (binding.onEditorActionSend as? OnEditorEnterAction)?.onEditorAction?.invoke(view); true }
            // Together with the unlimited line count, this lets the field wrap onto many lines
            // while still reporting the editor action.
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
        }

        binding.messageRecyclerView.apply {
            // One column with reverseLayout, so position 0 sits at the bottom; the callback runs
            // once a layout with its state is ready.
            layoutManager = GridLayoutScrollManager(context, 1, reverseLayout = true, onLayoutReady =  { gridManager, state ->
                TAG {"GridLayoutScrollManager -> state = $state"}
                if (state.itemCount > 0) {
                    viewModel.indexToLastScroll?.infoOrNull?.let { indexToLastScroll ->
                        TAG {"GridLayoutScrollManager -> indexToLastScroll: $indexToLastScroll"}
                        // A stored -1 becomes position 0, the bottom of the reversed list; 7 stays
                        // 7, while any other negative value such as -3 is kept and then skipped by
                        // the check below.
                        val position = indexToLastScroll.takeIf { it != -1 } ?: 0
                        TAG {"GridLayoutScrollManager -> position: $position"}
                        // Comparing with the state's target avoids requesting a scroll to an index
                        // that is already being scrolled to.
                        if (position >= 0 && state.targetScrollPosition != indexToLastScroll) {
                            val first = gridManager.findFirstCompletelyVisibleItemPosition()
                            val last = gridManager.findLastCompletelyVisibleItemPosition()
                            // Only scrolls when the item is not fully on screen: with positions
                            // 0..5 fully visible, 7 triggers a scroll and 3 does not.
                            if (position < first || position > last) {
                                TAG {"GridLayoutScrollManager -> startSmoothScroll($position)"}
                                // Posting defers the scroll until the current layout pass has
                                // finished.
                                Handler(Looper.getMainLooper()).post {
                                    gridManager.scrollToPosition(position)
                                }
                            }
                        }

                        binding.messageRecyclerView.runWhenReady { updateMessageRead() }
                    }
                }
            })
            addItemDecoration(MarginItemDecoration(16.dpToPx, 2.dpToPx, 2.dpToPx, 2.dpToPx, 12.dpToPx))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    TAG {"onScrollStateChanged(recyclerView: RecyclerView, newState: $newState)"}
                    // Read status is recomputed only when scrolling stops, not on every scrolled
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateMessageRead()
                    }
                }
            })
            // Plain item clicks are ignored; the per-message action goes to onMessageAction, which
            // opens the copy/delete popup.
            adapter = MessagesListAdapter({ _: View, _: UserChatMessageEntity -> }, onMessageAction = ::onMessageAction)
        }

        binding.chatTitleEditConfirm.setOnClickListener { viewModel.saveChatName() }
        // The initial name is set before the listener is attached, so it is not written straight
        // back to the view model.
        binding.chatNameEdit.setText(viewModel.chatName)
        binding.chatNameEdit.doAfterTextChanged { viewModel.chatName = it.toString() }

        lifecycleScope.launch {
            // The block runs once the activity reaches CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeViewModel(this, showPlaceholder)
            }
        }

        // A null list leaves the adapter untouched and hides the empty text; an empty list shows
        // it; three messages update the adapter and hide it.
        viewModel.messages.observe(this@MessagesListActivity) { messages ->
            messages?.let { tags -> adapter?.updateItems(tags) }
            binding.messageEmptyText.setHidden(messages == null || messages.isNotEmpty())
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflated only when the chat's isCreated is false; otherwise the base class decides, and
        // the single or group resource is chosen by isSingleChat.
        return if (viewModel.chatCard.value.chat.isCreated.not()) {
            menuInflater.inflate(if (viewModel.isSingleChat) R.menu.messages_list_single else R.menu.messages_list_group, menu)
            true
        }
        else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Items with an action view get a single-click listener that forwards to
        // onOptionsItemSelected, since a click on the action view would not reach that method on
        // its own. The participants button is hidden while the panel is open or the title is being
        // edited.
        menu.findItem(R.id.group_chat_accounts)?.let { item ->
            item.actionView?.setOnSingleClickListener { onOptionsItemSelected(item) }
            val visibility = viewModel.participantsFragmentVisible.value != true && viewModel.isEditChatTitle.value != true
            item.isVisible = visibility
            item.isEnabled = visibility
            TAG {"group_chat_accounts visible: $visibility"}
        }
        menu.findItem(R.id.group_chat_menu)?.let { item ->
            item.actionView?.setOnSingleClickListener { onOptionsItemSelected(item) }
            // The group menu is hidden only while the title is being edited.
            val visibility = viewModel.isEditChatTitle.value != true
            item.isVisible = visibility
            item.isEnabled = visibility
            TAG {"group_chat_menu visible: $visibility"}
        }
        menu.findItem(R.id.single_chat_menu)?.let { item ->
            item.actionView?.setOnSingleClickListener { onOptionsItemSelected(item) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routing through onBackPressed lets the back callback close an open participants
                // panel instead of leaving.
                if (intent.getBooleanExtra("is_hierarchy", false) || viewModel.participantsFragmentVisible.value == true) {
                    onBackPressed()
                } else {
                    // Otherwise switches the main screen to the messages menu and closes this one;
                    // with no config or no menu nothing happens, but the event is still consumed.
                    AppDelegate.instance.config?.appMenuMessages?.let { menu ->
                        MainActivity.selectMenu(this, menu)
                        finish()
                    }
                }
                return true
            }
            R.id.group_chat_accounts -> {
                viewModel.participantsFragmentVisibility(true)
                return true
            }
            R.id.group_chat_menu -> {
                item.actionView?.let {
                    showPopupMenu(it, false)
                }
                return true
            }
            R.id.single_chat_menu -> {
                item.actionView?.let {
                    showPopupMenu(it, true)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens a profile only when the view model's account is an Account: exhibitor owners get the
     * exhibitor profile, everyone else the contact profile.
     */
    override fun onPerson(view: View) {
        (viewModel.account.value as? Account)?.let { account ->
            if (account.account.exhibitorRole == ExhibitorRole.Owner)
                FlagExhibitorProfile.showExhibitorProfile(this, account)
            else
                EditContactActivity.showProfile(this, account, false)
        }
    }

    private fun onMessageAction(view : View, chat : UserChatMessageEntity) {
        val popupItems = arrayListOf<PopupListItem>()

        popupItems.add(PopupListItem(R.id.chat_message_action_make_copy, R.string.group_chat_message_make_copy, R.drawable.ic_content_copy))

        // A regular member gets only the copy item; admins and moderators also get an item with no
        // arguments followed by the red delete item.
        if (viewModel.userChatRole == ChatAccountRole.Admin || viewModel.userChatRole == ChatAccountRole.Moderator) {
            popupItems.add(PopupListItem())
            popupItems.add(PopupListItem(R.id.chat_message_action_delete, R.string.delete_message, R.drawable.ic_outline_delete_outline, textColor = R.color.action_red))
        }

        // The chosen message is passed to the view model before the popup opens; the dismiss
        // lambda calls the same method with no argument and drops the stored window.
        viewModel.updateMessageOnAction(chat)
        popupMenuWindow = PopupMenuWindow.showPopupMenu(view, popupItems, ColorManager.color1, binding.menuOverlay, {
            when(it.id) {
                R.id.chat_message_action_delete -> viewModel.onMessageDelete(chat)
                R.id.chat_message_action_make_copy -> onMessageCopy(chat.message)
            }
            // Each click dismisses the popup after acting, which leads to the dismiss lambda.
            popupMenuWindow?.dismiss()
        }, {
            viewModel.updateMessageOnAction()
            popupMenuWindow = null
        })
    }

    private fun onMessageCopy(message : String?) {
        // Null text copies nothing and shows no snackbar.
        if (message == null) return

        // The snackbar appears only when the clipboard service was obtained and the clip was set.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager?
        if (clipboard != null) {
            val clip = android.content.ClipData.newPlainText("Message", message)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(binding.root, "Copied message", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Holds the popup currently shown, from either popup method; nulled on dismiss and closed
     * immediately in onDestroy.
     */
    internal var popupMenuWindow : PopupWindow? = null

    override fun onConfirm(dialog: DialogFragment) {
        // Dialog types other than these two are ignored.
        when (dialog) {
            is ChatDeleteDialog -> viewModel.requestDeleteChat()
            is ChatLeaveDialog -> viewModel.leaveChat()
        }
    }

    override fun onDismiss(dialog: DialogFragment) { }

    private fun onPersonWrong() {
        binding.messageEmptyText.setText(R.string.wrong_person)
        binding.messageEmptyText.setHidden(false)
        binding.messageEditWrapper.setHidden(true)
    }

    override fun onResume() {
        super.onResume()
        // Sends the "messages" timing event on every resume, returns from other screens included.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("messages")
    }

    override fun onDestroy() {
        super.onDestroy()
        popupMenuWindow?.dismissImmediate()
    }

    private fun showPopupMenu(sender : View, isSingleChat : Boolean = false) {
        val popupItems = arrayListOf<PopupListItem>()

        // Single chats offer only delete; in a group, admins also get edit title and delete, and
        // every member gets leave, so a moderator sees only leave.
        if (isSingleChat) {
            popupItems.add(PopupListItem(R.id.chat_action_delete_chat, R.string.delete_chat, R.drawable.ic_outline_delete_outline, textColor = R.color.action_red))
        }
        else {
            if (viewModel.userChatRole == ChatAccountRole.Admin) {
                popupItems.add(PopupListItem(R.id.chat_action_edit_title, R.string.group_chat_edit_name, R.drawable.ic_sharp_edit))
                popupItems.add(PopupListItem(R.id.chat_action_delete_chat, R.string.delete_chat, R.drawable.ic_outline_delete_outline))
            }
            popupItems.add(PopupListItem(R.id.chat_action_leave_chat, R.string.leave_chat, R.drawable.ic_exit_to_app))
        }

        popupMenuWindow = PopupMenuWindow.showPopupMenu(sender, popupItems, ColorManager.color1, onClickListener = { item ->
                when (item.id) {
                    R.id.chat_action_edit_title -> viewModel.onEditTitle(true)
                    // The delete dialog is told whether the chat is single.
                    R.id.chat_action_delete_chat -> ChatDeleteDialog.newInstance(isSingleChat).show(supportFragmentManager, TAG_DELETE_CHAT)
                    R.id.chat_action_leave_chat -> ChatLeaveDialog.newInstance().show(supportFragmentManager, TAG_LEAVE_CHAT)
                }
                popupMenuWindow?.dismiss()
            },
            onDismiss = { popupMenuWindow = null })
    }

    /**
     * The input stays visible only if messaging is on in config, the account is on the scanned
     * list or passes isEnableSendMessage, the user has member chats enabled and the account allows
     * personal messages. A null config or any false check gives GONE.
     */
    internal fun updateSendMessageStatus(account : Account, config: Config?) {
        val user = AppDelegate.instance.user
        val scannedListManager = AppDelegate.instance.scannedListManager
        val scannedList = scannedListManager?.scannedAccountIdListStateFlow?.value
        val listContains = scannedList?.contains(account.accountId) ?: false
        binding.messageEditWrapper.visibility = if (config?.isEnableMessaging == true && (listContains || account.isEnableSendMessage(config.userPermissions) == true) &&
                user?.userMemberChatsEnabled == true && account.personalMessageEnable == true) View.VISIBLE else View.GONE
    }

    /**
     * Uses partly visible positions, unlike the completely visible ones used for scrolling; if the
     * layout manager is not a GridLayoutManager nothing is reported.
     */
    internal fun updateMessageRead() {
        val linearManager = (binding.messageRecyclerView.layoutManager as? GridLayoutManager)

        linearManager?.let { manager ->
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            TAG {"updateMessageRead: $first to $last"}
            viewModel.updateReadMessageStatus(first, last)
        }
    }

    companion object {
        /**
         * Every key and dialog tag below is prefixed with this simple class name.
         */
        internal val TAG = MessagesListActivity::class.java.simpleName

        private val argChatCard = TAG + ".chat.card"
        val ARG_CHAT_CARD : String
            get() = argChatCard

        private val argNotificationId = TAG + ".notification.id"
        val ARG_NOTIFICATION_ID : String
            get() = argNotificationId

        private val ARG_NOTIFICATION_RECEIVER = TAG + ".receiver.id"

        internal val TAG_DELETE_CHAT = TAG + ".delete.dialog"
        internal val TAG_LEAVE_CHAT = TAG + ".leave.dialog"
        internal val TAG_FRAGMENT_PARTICIPANTS = TAG + ".participants.list.fragment"

        fun startChat(activity: Activity, card: ChatCardHelper) {
            Intent(activity, MessagesListActivity::class.java).applyChatCard(card).also {
                // A negative request code means no result is delivered back to the caller.
                activity.startActivityForResult(it, -1, null)
            }
        }

        fun startChatAccount(activity: Activity, accountEntity : AccountEntity, onDone: (() -> Unit)? = null) {
            // A weak reference, so the pending load does not keep the calling activity alive.
            val weakActivity: WeakRef<Activity> = weak(activity)
            // This scope is not tied to any lifecycle, so the lookup continues after the calling
            // activity finishes. The account is looked up and opened as startChatAccount(account).
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                loadAccountAndStartChat(accountEntity, onDone, weakActivity)
            }
        }

        fun startChatById(activity: Activity, chatId: String) {
            // Same weak-reference pattern as above, but the load is by chat id.
            val weakActivity: WeakRef<Activity> = weak(activity)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                loadChatCardAndStartChat(chatId, weakActivity)
            }
        }

        fun startChatAccount(activity: Activity, accountId : Long, onDone: (() -> Unit)? = null) {
            val weakActivity: WeakRef<Activity> = weak(activity)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                // A missing onDone becomes an empty lambda before the load.
                loadAccountByIdAndStartChat(accountId, onDone ?: {}, weakActivity)
            }
        }

        fun startChatAccount(activity: Activity, account : Account, onDone: (() -> Unit)? = null) {
            // создание диалога и переход на страницу открытого чата пользователя
            if (checkEnableMessaging(account)) {
                Intent(activity, MessagesListActivity::class.java).applyChatAccount(account).also {
                    activity.startActivityForResult(it, -1, null)
                }
            } else {
                onDone?.invoke()
            }
        }

        private fun checkEnableMessaging(account : Account) : Boolean {
            val application = AppDelegate.instance
            val currentUser = application.user
            val config = application.config
            val userPermissions = config?.userPermissions
            val scannedList = application.scannedListManager?.scannedAccountIdListStateFlow?.value
            val listContains = scannedList?.contains(account.accountId) ?: false
            // False with no user, since that first clause short-circuits before accountId is read.
            // Unlike the input check, it also refuses a chat with the user's own account: a
            // scanned contact who allows personal messages passes, oneself never does.
            return currentUser?.userMemberChatsEnabled == true &&
                    application.config?.isEnableMessaging == true && account.accountId != currentUser.accountId &&
                    (listContains || account.isEnableSendMessage(userPermissions) == true) &&
                    account.personalMessageEnable == true
        }
    }
}
