/*
 * Binds items that can be favorited to a RecyclerView row and applies partial updates delivered as
 * payloads. Subclasses opt into each feature by overriding the nullable view properties, and every
 * use goes through a safe call, so a view left null is skipped. bind sets the logo corner radius;
 * update keeps only Payload objects and passes each to handlePayload, which drives favorite state,
 * interaction buttons, speaker and moderator badges and the image. Click listeners are wired after
 * a post from init, once the subclass's overridden views exist.
 */
package com.teldelor.demo.filterable

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import com.google.android.material.card.MaterialCardView

abstract class FilterableViewHolder<T : FavoriteInterface>(
    view: View,
    private val onDetail: (pos: Int, transitionsView: List<View>?) -> Any?,
    private val onFavoriteChange: (pos: Int) -> Unit = {},
) : RecyclerView.ViewHolder(view), ImageGlideHolder {
    protected val thisTag = getObjectScopeName()

    override val imageView: UniversalExternalImage? = null
    protected open val clickableView: View? = null
    protected open val logoContainer: MaterialCardView? = null
    protected open val transitionsView: List<View>? = null
    protected open val imageViewContainer: View? = null
    protected open val favoriteIconWrapView: StarProgressGroup? = null
    protected open val microphoneIconView: View? = null
    protected open val moderatorIconView: View? = null
    protected open val favoriteContainerGroupView: View? = null
    protected open val messageButton: View? = null
    protected open val meetingButton: View? = null

    // Logo card stroke, cleared to transparent while an image loads and restored once the load
    // callback reports a result.
    private val strokeColor =
        ContextCompat.getColor(itemView.context, R.color.logo_stroke)

    @Px
    protected open val notPersonRadius =
        itemView.resources.getDimension(R.dimen.logo_exhibitor_radius_small)

    @Px
    protected open val personRadius =
        itemView.resources.getDimension(R.dimen.logo_list_radius)

    abstract fun onDetailAction(detail: Any?)

    init {
        // Posting defers wiring until the whole constructor chain has run; called straight from
        // init, the subclass's overridden views would still be unset.
        itemView.post {
            onItemViewReady()
        }
    }

    open fun bind(item: T) {
        // An item that is not Imaginable gets radius 0; otherwise persons get personRadius and
        // everything else gets notPersonRadius.
        logoContainer?.radius = (item as? Imaginable).let {
            if (it != null) {
                if (it.isPerson) {
                    personRadius
                } else {
                    notPersonRadius
                }
            } else 0.0f
        }
    }

    fun update(payloads: List<*>) {
        // Other payload types are ignored; Payloads are handled in list order, so a later one can
        // overwrite what an earlier one set.
        payloads.filterIsInstance<Payload>().forEach { handlePayload(it) }
    }

    open fun handlePayload(payload: Payload) {
        if (payload.updateColors) updateColors()

        // Favorite and progress each go through their own changeState call with null in the other
        // slot; a null field in the payload makes no call.
        payload.favorite?.let { favorite -> favoriteIconWrapView?.changeState(favorite, null) }
        payload.favoriteProgress?.let { progress ->
            favoriteIconWrapView?.changeState(null, progress)
        }
        payload.enableInteraction?.let { status ->
            favoriteContainerGroupView?.visibility =
                if (status.message || status.meeting || status.favorite) View.VISIBLE else View.GONE
            favoriteIconWrapView?.visibility =
                if (status.favorite) View.VISIBLE else View.GONE
            messageButton?.visibility = if (status.message) View.VISIBLE else View.GONE
            meetingButton?.visibility = if (status.meeting) View.VISIBLE else View.GONE
        }
        payload.imageInfo?.let { helper ->
            microphoneIconView?.visibility = if (helper.imageInfo.isSpeaker) View.VISIBLE else View.GONE
            // The moderator badge shows only for non-speakers, so at most one of the two badges is
            // visible.
            moderatorIconView?.visibility = if (helper.imageInfo.isModerator && !helper.imageInfo.isSpeaker) {
                View.VISIBLE
            } else {
                View.GONE
            }
            imageView?.let { imageView ->
                logoContainer?.setStrokeColor(Color.TRANSPARENT)
                // Container visibility is set from showPlaceholder only while the image view has
                // no tag; a tagged view keeps its current visibility.
                if (imageView.tag == null) {
                    imageViewContainer?.visibility =
                        if (helper.showPlaceholder) View.VISIBLE else View.GONE
                }
                imageView.setImageSource(
                    AppDelegate.instance.event?.imageBucket,
                    helper.imageInfo,
                    helper.showPlaceholder,
                ) {
                    // A non-null result shows the container and restores the stroke; a null result
                    // leaves both as they were.
                    it?.let {
                        imageViewContainer?.visible()
                        logoContainer?.setStrokeColor(strokeColor)
                    }
                }
            }
        }
    }

    open fun onItemViewReady() {
        itemView.setOnSingleClickListener {
            // NO_POSITION is reported when the holder has no adapter position, and such clicks are
            // dropped. onDetail's return value is handed to the subclass through onDetailAction.
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onDetailAction(onDetail.invoke(position, transitionsView))
            }
        }
        clickableView?.setOnSingleClickListener {
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onDetailAction(onDetail.invoke(position, transitionsView))
            }
        }
        // Only the position is reported; the callback decides what the new favorite state is.
        favoriteIconWrapView?.starButton?.setOnSingleClickListener {
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                Log.wtf(TAG, "onFavoriteChange(pos) = $position")
                onFavoriteChange.invoke(position)
            }
        }
    }

    open fun updateColors() {
        // This local shadows the logo stroke field; gray_bg fills two of the six colour slots.
        val strokeColor = itemView.context.getColor(R.color.gray_bg)
        favoriteIconWrapView?.setColors(
            ColorManager.brand1,
            ColorManager.brand1,
            strokeColor,
            strokeColor,
            ColorManager.brand1,
            Color.LTGRAY
        )
    }

    open class Payload(
        val favorite: Boolean?,
        val favoriteProgress: Boolean?,
        val updateColors: Boolean,
        val enableInteraction: InteractionContainer? = null,
        val imageInfo: ImageInfoHelper? = null,
    ) {
        /**
         * Built from a wrapper, updateColors is always true, and imageInfo is set only when the
         * item is Imaginable.
         */
        constructor(container: FilterItemWrapper<out FavoriteInterface>) : this(
            container.item.isFavorite,
            container.item.progressUpdate,
            true,
            container.enableInteraction,
            (container.item as? Imaginable)?.let { ImageInfoHelper(it, container.showPlaceholder) },
        )
    }

    companion object {
        private val TAG = FilterableViewHolder::class.java.simpleName
    }
}
