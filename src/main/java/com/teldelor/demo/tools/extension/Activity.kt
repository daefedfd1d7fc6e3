/*
 * Shows a modal error dialog saying the user may not view a profile, with title formatted into the
 * message and a single OK button.
 */
package com.teldelor.demo.tools.extension

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.teldelor.demo.R
import com.teldelor.demo.dialogs.AlertDialogFragment

fun Context.showViewProfilePermissionError(title: String, fm: FragmentManager) {
    AlertDialogFragment.newInstance(
        context = this,
        titleRes = R.string.error,
        messageText = getString(R.string.view_profile_permission_format, title),
        positiveButtonRes = R.string.ok
    ).show(fm, "tag.fragment.error.permission.view.profile")
}
