package com.teldelor.demo.launch.login.otp

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.databinding.FragmentLaunchLoginOtpBinding

/**
 * Sets the image visible on load complete
 */
class LoginLogoRequestListener(private val binding: FragmentLaunchLoginOtpBinding) :
    RequestListener<Drawable> {
    /**
     * Returning false lets Glide's target handle the failure as usual, and the logo keeps its
     * current visibility.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // There is nothing to handle here
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // This line will post a callback to the UI thread
        binding.loginLogoImage.post {
            // The drawable is set before the view is made visible, so it never shows empty.
            binding.loginLogoImage.setImageDrawable(resource)
            binding.loginLogoImage.isVisible = true
        }

        // Returning true tells Glide not to set the resource on the target, because the post above
        // does it.
        return true
    }
}
