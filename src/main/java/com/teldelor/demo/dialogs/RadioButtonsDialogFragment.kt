/*
 * Builds a single-choice dialog from its arguments. A vertical layout holds an optional subtitle
 * and a RadioGroup with one button per string id. Checking a button passes its zero-based index to
 * onResult, which subclasses implement; Cancel only closes the dialog.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R

/**
 * A choice among the buttons named in the arguments ("title", "subtitle" and the string ids of
 * "buttons.title.list"). Picking a button hands its index to onResult; cancelling gives nothing.
 */
abstract class RadioButtonsDialogFragment : DialogFragment() {

    abstract fun onResult(index: Int?)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 24 dp in pixels. At density 2 this gives 48 px on the sides, 24 px at the top and
            // none at the bottom.
            val padding = (resources.displayMetrics.density * 24).toInt()
            setPadding(padding, padding / 2, padding, 0)
        }
        // A missing subtitle reads as 0, and 0 is treated as no subtitle.
        args.getInt("subtitle").takeIf { it != 0 }?.let {
            content.addView(TextView(context).apply { setText(it) })
        }
        val group = RadioGroup(context).also { content.addView(it) }
        args.getIntArray("buttons.title.list")?.forEachIndexed { index, titleRes ->
            group.addView(RadioButton(context).apply {
                // Ids start at 1 so no button gets id 0. For example, the third string gets id 3.
                id = index + 1
                setText(titleRes)
            })
        }
        // Undoes the shift above: id 3 reports index 2.
        group.setOnCheckedChangeListener { _, checkedId -> onResult(checkedId - 1) }

        return AlertDialog.Builder(context)
            .setTitle(args.getInt("title"))
            .setView(content)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
