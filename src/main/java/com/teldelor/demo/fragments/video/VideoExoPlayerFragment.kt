/*
 * Plays a video file from the link in the arguments with an ExoPlayer attached to the layout's
 * PlayerView. The player is built in onViewCreated and released in onDestroyView, so it lives only
 * as long as the view. With no link there is no player.
 */
package com.teldelor.demo.fragments.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.teldelor.demo.R
import androidx.core.view.ViewCompat

/**
 * Plays a video file from its link with the player's own controls; the player lives as long as the
 * view.
 */
class VideoExoPlayerFragment : Fragment(R.layout.video_exo_fragment) {

    val videoUrlString: String?
        get() = arguments?.getString(ARG_LINK)

    private var player: ExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a link there is no player, and onDestroyView has nothing to release.
        val link = videoUrlString ?: return
        player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
            ViewCompat.requireViewById<PlayerView>(view, R.id.video_player_view).player = exoPlayer
            exoPlayer.setMediaItem(MediaItem.fromUri(link))
            // prepare starts loading the media; playback waits for the user to press play in the
            // view's controls.
            exoPlayer.prepare()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        // Nulled after release so that a released player is never used or released again.
        player = null
    }

    companion object {
        private const val ARG_LINK = "video.link"

        fun instantiate(link: String) = VideoExoPlayerFragment().apply {
            arguments = bundleOf(ARG_LINK to link)
        }
    }
}
