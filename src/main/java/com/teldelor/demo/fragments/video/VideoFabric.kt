/*
 * Places one video fragment in a container based on the video's type: an embed player, a link
 * player, or nothing for other types. Both fragment kinds share one tag, so each call finds and
 * replaces whichever one is present.
 */
package com.teldelor.demo.fragments.video

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.teldelor.demo.tools.db.entity.helpers.VideoFieldsInterface
import com.teldelor.demo.tools.db.entity.helpers.VideoType
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.removeFragmentByTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoFabric {
    private const val TAG_VIDEO_FRAGMENT = "VideoFabric.video.embed"

    fun showVideo(fm: FragmentManager,
                  scope: CoroutineScope,
                  video: VideoFieldsInterface,
                  @IdRes fragmentContainerId: Int): Boolean {
        // An existing fragment already showing the same embed or link is kept, so repeated calls
        // with the same video don't recreate it.
        val fragment = fm.findFragmentByTag(TAG_VIDEO_FRAGMENT)
        when(video.videoType) {
            VideoType.Embed ->
                return if(fragment is VideoEmbedFragment && fragment.embed == video.videoEmbed) true
                else
                    video.videoEmbed?.let { embed ->
                        scope.launch {
                            // dimensions are resolved off the main thread
                            val size = withContext(Dispatchers.Default) {
                                video.getEmbedVideoDimension()
                            }
                            fm.removeFragmentByTag(TAG_VIDEO_FRAGMENT) {
                                it.add(fragmentContainerId,
                                    VideoEmbedFragment.instantiate(embed, size, 6.dpToPx),
                                    TAG_VIDEO_FRAGMENT
                                )
                            }
                        }
                        // Returns true as soon as the coroutine is launched, before the fragment
                        // is actually added. A null embed gives false instead.
                        true
                    } ?: false
            VideoType.Link ->
                return if(fragment is VideoExoPlayerFragment && fragment.videoUrlString == video.videoLink) true
                else
                    video.videoLink?.let { link ->
                        fm.removeFragmentByTag(TAG_VIDEO_FRAGMENT) {
                            it.add(fragmentContainerId,
                                VideoExoPlayerFragment.instantiate(link),
                                TAG_VIDEO_FRAGMENT)
                        }
                        true
                    } ?: false
            else -> fm.removeFragmentByTag(TAG_VIDEO_FRAGMENT)

        }
        // Reached only for other video types, after the tagged fragment has been cleared.
        return false
    }
}
