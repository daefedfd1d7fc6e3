/*
 * Applies a tags expand state to the profile screen. Expanded and None let the tag flexbox grow to
 * fit its content, and Collapsed caps it at 76 dp. In Expanded and Collapsed the toggle button is
 * shown, with closeChar or expandChar as its label.
 */
package com.teldelor.demo.exhibitor.profile

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

fun ExhibitorProfileActivity.updateTagsExpandState(state: TagsExpandState) {
    // Converts 76 dp to pixels for the current display density; this is the fixed height the
    // flexbox takes while collapsed.
    val height76Dp = 76.dpToPx

    when (state) {
        TagsExpandState.Expanded -> {
            // This cast of the layout params requires the flexbox's parent to be a LinearLayout;
            // any other parent fails at runtime.
            binding.tagsFlexbox.updateLayoutParams<LinearLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.tagsExpandBtn.apply {
                visible()
                text = closeChar
            }
        }
        TagsExpandState.Collapsed -> {
            binding.tagsFlexbox.updateLayoutParams<LinearLayout.LayoutParams> {
                height = height76Dp
            }
            binding.tagsExpandBtn.apply {
                visible()
                text = expandChar
            }
        }
        TagsExpandState.None -> {
            binding.tagsExpandBtn.gone()
            binding.tagsFlexbox.updateLayoutParams<LinearLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
