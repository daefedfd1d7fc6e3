/*
 * Handles the logo load result. A loaded drawable leaves the view untouched, while a null one
 * turns the logo into a 96 dp placeholder.
 */
package com.teldelor.demo.feature.profile.session

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.teldelor.demo.databinding.FeatureActivitySessionProfileBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.dpToPx

internal class SessionProfileLogoCallback(
    private val binding: FeatureActivitySessionProfileBinding
) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        if (drawable != null) return

        binding.sessionLogoImage.let { view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.height = 96.dpToPx
            view.layoutParams = params

            view.setBackgroundColor(ColorManager.brand2)
            view.alpha = .2f
        }
    }
}
