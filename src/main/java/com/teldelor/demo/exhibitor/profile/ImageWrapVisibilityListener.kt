/*
 * Function object that reveals the profile image wrap when a drawable arrives.
 */
package com.teldelor.demo.exhibitor.profile

import android.graphics.drawable.Drawable
import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.libraries.utils.extension.visible

/**
 * Shows the image wrap once a drawable is available.
 */
class ImageWrapVisibilityListener(
        private val binding: ActivityExhibitorProfileBinding
) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        // A null drawable changes nothing, and nothing here hides the wrap, so once shown it stays
        // visible.
        drawable?.let {
            binding.imageWrap.visible()
        }
    }
}
