/*
 * Reacts to a logo load. The image area shows when placeholders are allowed or a drawable arrived,
 * and only a loaded drawable recolours the logo border.
 */
package com.teldelor.demo.meeting.wizard

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible

internal class LogoImageLoadedListener(
    private val activity: MeetingWizardActivity,
    private val showPlaceholder: Boolean
): (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        activity.binding.imageWrap.isVisible = showPlaceholder || drawable != null
        if (drawable != null) {
            activity.binding.logoContainer.strokeColor = activity.strokeColor
        }
    }
}
