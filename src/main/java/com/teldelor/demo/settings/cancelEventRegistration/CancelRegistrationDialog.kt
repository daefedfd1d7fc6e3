package com.teldelor.demo.settings.cancelEventRegistration

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.main.MainActivity
import androidx.core.view.ViewCompat

/**
 * Asks for the password and cancels the user's registration for the current event; on success the
 * main screen logs the user out.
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
                startActivity(
                    Intent(requireContext(), MainActivity::class.java)
                        .setAction(MainActivity.ACTION_USER_LOGOUT)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
                dismiss()
            }
        }
    }
}
