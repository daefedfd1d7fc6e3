package com.teldelor.demo.settings.cancelEventRegistration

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
 * Asks for the password and cancels the user's registration for the current event; on success the
 * user is logged out and the app returns to its start.
 */
class CancelRegistrationDialog : FixedDialogFragment(R.layout.dialog_cancel_registration) {

    private val viewModel by viewModels<CancelRegistrationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val password = ViewCompat.requireViewById<EditText>(view, R.id.password_input)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.error_text)
        ViewCompat.requireViewById<Button>(view, R.id.confirm_button).setOnClickListener {
            error.text = null
            viewModel.cancelRegistrationOnEvent(password.text.toString())
        }
        ViewCompat.requireViewById<Button>(view, R.id.cancel_button).setOnClickListener { dismiss() }

        viewModel.cancelRegistrationErrorStatus.observe(viewLifecycleOwner) { error.text = it }
        viewModel.cancelRegistrationSuccessStatus.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                // The view model has logged the user out already: the main screen's log-out menu
                // is gone, so the app goes back to its start.
                startLaunchActivity()
                dismiss()
            }
        }
    }
}
