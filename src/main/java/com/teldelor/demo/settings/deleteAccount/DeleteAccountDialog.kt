package com.teldelor.demo.settings.deleteAccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.app.startLaunchActivity
import androidx.core.view.ViewCompat

/**
 * Asks for the password and deletes the user's account; on success the user is logged out and the app
 * returns to its start.
 */
class DeleteAccountDialog : FixedDialogFragment(R.layout.dialog_delete_account) {

    private val viewModel by viewModels<DeleteAccountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val password = ViewCompat.requireViewById<EditText>(view, R.id.password_input)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.error_text)
        ViewCompat.requireViewById<Button>(view, R.id.confirm_button).setOnClickListener {
            error.text = null
            viewModel.deleteAccount(password.text.toString())
        }
        ViewCompat.requireViewById<Button>(view, R.id.cancel_button).setOnClickListener { dismiss() }

        viewModel.deleteAccountErrorStatus.observe(viewLifecycleOwner) { error.text = it }
        viewModel.deleteAccountSuccessStatus.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                // The view model has logged the user out already: the main screen's log-out menu
                // is gone, so the app goes back to its start.
                startLaunchActivity()
                dismiss()
            }
        }
    }
}
