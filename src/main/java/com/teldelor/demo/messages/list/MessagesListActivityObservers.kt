/*
 * Connects a MessagesListActivity to its view model. One extension function collects flows in the
 * given coroutine scope and observes LiveData with the activity as the lifecycle owner. Each
 * handler updates binding views, the participants fragment or the popup menu. Several handlers
 * call invalidateOptionsMenu so the menu is rebuilt from the latest state.
 */
package com.teldelor.demo.messages.list

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.messages.group.participants.ParticipantsFragment
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.focusAndShowKeyboard
import com.teldelor.libraries.utils.extension.dpToPxFloat
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * showPlaceholder controls whether the avatar frame is shown before any image has loaded.
 */
internal fun MessagesListActivity.observeViewModel(coroutineScope: CoroutineScope, showPlaceholder: Boolean) {
    // Values follow the argument order, so index 0 is the account and index 1 the config.
    // Send-message status is refreshed only while an account is present.
    combine(viewModel.account, AppDelegate.getInstance().configLiveData) { values ->
        val account = values.getOrNull(0) as Account?
        account?.let { updateSendMessageStatus(account, values.getOrNull(1) as Config?) }
        account
    }.launchIn(coroutineScope)
    viewModel.inProgress.onEach(inProgressAction()).launchIn(coroutineScope)
    viewModel.errorMessage.observe(this, errorMessageObserver())
    viewModel.finishAfterDeleteChat.observe(this, finishAfterDeleteChatObserver())
    viewModel.chatCard.onEach {
        // The frame is hidden first, so group chats and cards without an account end up with no
        // avatar.
        binding.imageWrap.visibility = View.GONE
        if (!it.chat.isGroup) {
            it.account?.let { acc ->
                binding.imageWrap.visibility = if (showPlaceholder) View.VISIBLE else View.GONE
                // Owners get 4 dp corners and everyone else 17 dp, converted to pixels.
                binding.imageWrap.radius = (if (acc.account.exhibitorRole == ExhibitorRole.Owner) 4 else 17).dpToPxFloat
                binding.personLogo.setImageSource(AppDelegate.getInstance().event?.imageBucket, acc, showPlaceholder) { drawable ->
                    drawable?.let {
                        // A loaded drawable shows the frame even when showPlaceholder is false.
                        binding.imageWrap.visibility = View.VISIBLE
                    }
                }

            }
        }
        invalidateOptionsMenu()
    }.launchIn(coroutineScope)
    viewModel.isEditChatTitle.onEach {
        binding.chatNameContainer.isEnabled = it
        binding.chatNameContainer.isFocusableInTouchMode = it
        binding.chatTitleEditConfirm.setHidden(!it)
        if (it) {
            binding.chatNameEdit.focusAndShowKeyboard()
        } else {
            binding.chatNameEdit.clearFocus()
        }
        invalidateOptionsMenu() // update menu
    }.launchIn(coroutineScope)
    viewModel.participantsFragmentVisible.onEach {
        // The tag lookup stops repeated true emissions from adding a second fragment. Once the
        // fragment is added, false only hides its container.
        if (supportFragmentManager.findFragmentByTag(MessagesListActivity.TAG_FRAGMENT_PARTICIPANTS) == null && it) {
            supportFragmentManager.beginTransaction().add(
                R.id.participants_list_container,
                ParticipantsFragment.instantiate(viewModel.chatCard.value),
                MessagesListActivity.TAG_FRAGMENT_PARTICIPANTS
            ).commit()
        }
        invalidateOptionsMenu()
        binding.participantsListContainer.setHidden(!it)
    }.launchIn(coroutineScope)
    viewModel.hideMessagePopupMenu.observe(this) {
        // Events without info are ignored and leave the popup open.
        it?.infoOrNull ?: return@observe
        popupMenuWindow?.dismiss()
    }
}
