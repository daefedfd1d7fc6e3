package com.teldelor.demo.participant

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog
import com.teldelor.demo.participant.dialog.ChangePasswordDialog

/**
 * The signed-in user's own profile: runs the activation steps the view model asks for (new
 * password, new matchmaking message).
 */
class UserProfileFragment : Fragment(R.layout.fragment_my_profile), ChangePasswordDialog.OnChangePasswordListener,
    ChangeBMMessageDialog.OnChangeMessageListener {

    private val viewModel: UserProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.action.observe(viewLifecycleOwner) { event ->
            when (event?.infoOrNull) {
                UserProfileViewModel.Action.ForcePassword -> ChangePasswordDialog.instantiate(
                    viewModel.appDelegate.userId, viewModel.appDelegate.userToken, viewModel.appDelegate.event?.id ?: 0L
                ).show(childFragmentManager, ChangePasswordDialog::class.java.simpleName)
                UserProfileViewModel.Action.ForceMessage -> ChangeBMMessageDialog().show(childFragmentManager, ChangeBMMessageDialog::class.java.simpleName)
                else -> Unit
            }
        }
    }

    override fun didChangedPassword() = viewModel.didChangedPassword()

    override fun onChangePasswordDismiss() = Unit

    override fun didChangedMessage() = viewModel.didChangedMessage()
}
