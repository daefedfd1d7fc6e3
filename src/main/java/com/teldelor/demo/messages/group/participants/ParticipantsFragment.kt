/*
 * Shows a group chat's participants in a list and lets the user act on each one. A tap on a row
 * goes to the view model, which publishes an action-menu event on `actionMenuList`. That event
 * opens `ChatParticipantActionDialogFragment`, and the chosen action comes back through
 * `onActionSelect`, which either calls a view-model method or navigates to a profile or chat
 * screen. The view model is built from the fragment arguments set in `instantiate`, and `binding`
 * must be inflated in `onCreateView` before `onViewCreated` or the `adapter` getter touch it.
 */
package com.teldelor.demo.messages.group.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.GroupChatParticipantsFragmentBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.messages.dialogs.ChatParticipantActionDialogFragment
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatDialog
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.ui.helper.MarginItemDecoration
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ParticipantsFragment: BaseColorableFragment(), ChatParticipantActionDialogFragment.ActionListener {
    companion object {
        private val TAG = ParticipantsFragment::class.java.simpleName
        /**
         * This key is public because `ParticipantsViewModel.ViewModelFactory` receives the whole
         * arguments bundle and reads the chat under it.
         */
        val ARG_CHAT = "$TAG.chat.id"
        private val TAG_ACTION_FRAGMENT = "$TAG.fragment.action"
        private val TAG_PARTICIPANTS_LIST = "$TAG.participants.list"

        fun instantiate(chat: ChatGroupCardHelper): ParticipantsFragment {
            return ParticipantsFragment().apply {
                arguments = bundleOf(
                    ARG_CHAT.bundleTo(chat)
                )
            }
        }
    }

    /**
     * This is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes and keeps the same arguments.
     */
    private val viewModel: ParticipantsViewModel by viewModels {
        ParticipantsViewModel.ViewModelFactory(arguments)
    }

    lateinit var binding: GroupChatParticipantsFragmentBinding
    /**
     * This is null until `onViewCreated` installs a `ParticipantsAdapter`, and reading it before
     * `onCreateView` throws because `binding` is lateinit.
     */
    private val adapter: ParticipantsAdapter? get() = binding.listView.adapter as? ParticipantsAdapter

    override fun onResume() {
        super.onResume()
        AppDelegate.getInstance().analyticManager.sendTimingAnalytic("group_chat_participants")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupChatParticipantsFragmentBinding.inflate(inflater, container, false)
        // Setting the view lifecycle owner lets LiveData bindings in the layout stop updating when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * The dialog is a child of this fragment, which implements its `ActionListener`, so results
     * arrive in `onActionSelect`.
     */
    private fun showActionMenu(container: ActionContainer) {
        ChatParticipantActionDialogFragment.create(container)
            .show(childFragmentManager, TAG_ACTION_FRAGMENT)
    }

    /**
     * A speaker or moderator check wins over exhibitor role. For example, a moderator who is also
     * an exhibitor Owner still opens the speaker profile, with the moderator flag set to true.
     */
    private fun viewProfile(account: Account) {
        if (account.account.isSpeaker || account.account.isModerator) {
            activity?.let {
                SpeakerProfileActivity.startSpeakerProfile(it, account, null, account.account.isModerator, false)
            }
        } else {
            if (account.account.exhibitorRole == ExhibitorRole.Owner) {
                FlagExhibitorProfile.showExhibitorProfile(activity, account)
            } else {
                EditContactActivity.showProfile(activity, account, false)
            }
        }
    }

    /**
     * A null participant ignores every action, and a null or unlisted action falls through to the
     * `else` branch.
     */
    override fun onActionSelect(dialog: DialogFragment, action: ParticipantAction?, participant: ChatGroupParticipant?) {
        participant?.let {
            when (action) {
                ParticipantAction.AssignParticipant -> viewModel.assignUser(it)
                ParticipantAction.ReadOnly -> viewModel.assignReadonly(it)
                ParticipantAction.AssignModerator -> viewModel.assignModerator(it)
                ParticipantAction.AssignAdmin -> viewModel.assignAdmin(it)
                ParticipantAction.Kick -> viewModel.kick(it)
                ParticipantAction.Connection -> viewModel.addToConnection(it)
                ParticipantAction.SendMessage -> {
                    // The host activity is finished first, so the opened chat replaces this
                    // screen. If the participant has no account, the activity still finishes but
                    // no chat opens.
                    activity?.finish()
                    it.account?.let { participant ->
                        activity?.let { activity ->
                            MessagesListActivity.startChatAccount(
                                activity = activity,
                                account = participant,
                            )
                        }
                    }
                }
                ParticipantAction.ViewProfile -> it.account?.let { account ->
                    viewProfile(account)
                }
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            // The second callback argument is ignored. The selection goes through the view model
            // rather than opening the dialog directly, so the menu request is delivered again via
            // `actionMenuList`.
            adapter = ParticipantsAdapter { selection, _ ->
                viewModel.showActionMenu(selection)
            }
            // Only the last two margin arguments are set, at 4 dp each, so rows get spacing on
            // those two sides.
            addItemDecoration(MarginItemDecoration(0, 0, 4.dpToPx, 4.dpToPx))
        }

        binding.addParticipants.setOnSingleClickListener {
            // The participants are read at click time, so the dialog gets whatever list the view
            // model holds at that moment.
            CreateGroupChatDialog.create(viewModel.chatId, viewModel.participants.value)
                .show(childFragmentManager, TAG_PARTICIPANTS_LIST)
        }

        // The block starts once the lifecycle reaches STARTED. `launchIn(this)` keeps collecting
        // role changes within it, so the add button is shown only while the role is `Admin`.
        lifecycleScope.launchWhenStarted {
            viewModel.userAccountRole.onEach { role ->
                binding.addParticipants.setHidden(role != ChatAccountRole.Admin)
            }.launchIn(this)
            // Only an event whose `infoOrNull` is non-null opens the menu.
            viewModel.actionMenuList.observe(viewLifecycleOwner) { action ->
                action?.infoOrNull?.let { showActionMenu(it) }
            }
        }

        // This observer is registered immediately rather than after start, and null lists are
        // ignored instead of clearing the adapter.
        viewModel.presentList.observe(viewLifecycleOwner) { list ->
            list?.let { adapter?.update(it) }
        }
    }
}
