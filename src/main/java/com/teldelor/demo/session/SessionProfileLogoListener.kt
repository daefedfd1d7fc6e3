/*
 * Glide listener that drives the session logo view from the load result. A failure hides the view.
 * A success shows the view and sets the drawable on it directly.
 */
package com.teldelor.demo.session

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.libraries.utils.extension.setHidden

internal class SessionProfileLogoListener(private val binding: ActivitySessionProfileBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Each view change is posted to the view's message queue, so it runs on the UI thread
        // after the callback returns.
        binding.sessionLogoImage.post {
            binding.sessionLogoImage.setHidden(true)
        }
        // Returning false lets Glide continue its own failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.sessionLogoImage.post {
            binding.sessionLogoImage.setHidden(false)
            binding.sessionLogoImage.setImageDrawable(resource)
        }
        // Returning true tells Glide the resource is handled here, so the target does not set it;
        // the posted block sets it instead.
        return true
    }
}
