/*
 * Shows the login screen's snackbars for errors, successes and activation-link prompts. Each one
 * gets the same background drawable, with its corner radius read from a dimension resource. Error
 * and activation messages fall back to string resources when the text is empty. The resend prompt
 * stays on screen and runs the caller's action when its button is tapped.
 */
package com.teldelor.demo.launch.login

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.teldelor.demo.R
import com.google.android.material.snackbar.Snackbar

object LoginSnackbarManager {

    fun errorMessage(view: View, text: String) {
        val context = view.context
        var errorMessage = text
        // A blank message, such as an empty error from the server, still shows the generic error
        // string.
        if (errorMessage.isEmpty()) {
            errorMessage = context.getString(R.string.something_wrong)
        }
        val snackbar = Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        val backgroundDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.snackbar_background, context.theme)
        snackbar.setTextColor(Color.RED)
        // Assumes the background resource inflates to a GradientDrawable, otherwise the cast
        // throws ClassCastException.
        val gradientDrawable = backgroundDrawable as GradientDrawable
        gradientDrawable.cornerRadius = context.resources.getDimension(R.dimen.snack_bar_corner_radius)
        snackbarView.background = backgroundDrawable
        snackbar.show()
    }

    /**
     * Unlike errorMessage, the text is shown as given, even when empty, and keeps the default text
     * color.
     */
    fun successMessage(view: View, text: String) {
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        val backgroundDrawable = ResourcesCompat.getDrawable(snackbar.context.resources,
            R.drawable.snackbar_background, snackbar.context.theme)
        val gradientDrawable = backgroundDrawable as GradientDrawable
        gradientDrawable.cornerRadius = snackbar.context.resources.getDimension(R.dimen.snack_bar_corner_radius)
        snackbarView.background = backgroundDrawable
        snackbar.show()
    }

    fun resendActivationLinkMessage(
        view: View, text: String = "", action: () -> Unit,) {
        val context = view.context
        val buttonMessage = if (text.isEmpty()) {
            view.context.getString(R.string.resend_message)
        } else text
        // LENGTH_INDEFINITE keeps the prompt visible until the action is tapped or the snackbar is
        // dismissed in another way.
        val snackbar = Snackbar.make(view, buttonMessage, Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view
        snackbarView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.snackbar_background, context.theme)
        val gradientDrawable = snackbarView.background as GradientDrawable
        gradientDrawable.cornerRadius = context.resources.getDimension(R.dimen.snack_bar_corner_radius)
        // Snackbar dismisses itself after an action click, so the action runs once per shown
        // prompt.
        snackbar.setAction(context.getString(R.string.resend_button)) {
            action()
        }
        // Looks up the Material action button by id to restyle its label as mixed-case, white and
        // bold, and the !! makes a missing view fail here.
        val snackbarActionView = snackbar.view.findViewById<TextView>(R.id.snackbar_action)!!
        snackbarActionView.isAllCaps = false
        snackbarActionView.setTextColor(Color.WHITE)
        snackbarActionView.setTypeface(null, Typeface.BOLD)
        snackbar.show()
    }

    fun activationLinkMessage(view: View, text: String) {
        val context = view.context
        var activationMessage = text
        // An empty text falls back to the activation-link string resource.
        if (activationMessage.isEmpty()) {
            activationMessage = context.getString(R.string.activation_link_message)
        }
        val snackbar = Snackbar.make(view, activationMessage, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.snackbar_background, context.theme)
        val gradientDrawable = snackbarView.background as GradientDrawable
        gradientDrawable.cornerRadius = context.resources.getDimension(R.dimen.snack_bar_corner_radius)
        snackbar.show()
    }
}
