/*
 * Shows one product as a card with an optional logo and an HTML title, with selection shown by the
 * card's activated state and a check icon. bind loads the image, sets the title and then applies
 * selection through handlePayload, the same path updatePayloads uses for partial updates. Clicks
 * pass only the adapter position to the listener.
 */
package com.teldelor.demo.meeting.wizard.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MeetingProductListitemBinding
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.helper.ViewHolderBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible

/**
 * showPlaceholder is fixed per holder; when it is true, the logo area is hidden on each bind until
 * an image loads.
 */
class ProductViewHolder(
        parent: ViewGroup,
        private val showPlaceholder: Boolean,
        listener: (Int) -> Unit)
    : ViewHolderBinding<MeetingProductListitemBinding>(MeetingProductListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {

    @Keep
    data class Payload(
            val isSelected: Boolean?,
            val colorUpdate: Boolean)

    init {
        withBinding {
            root.setOnSingleClickListener {
                // Clicks while the position is NO_POSITION, such as during removal, are dropped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.invoke(position)
                }
            }
            container.setStrokeColor(colorStates)
        }
    }

    private fun handlePayload(payload: Payload) {
        // A null isSelected leaves the previous selection, so a recycled holder keeps its old
        // look. Otherwise the container's activated flag drives its stroke color.
        payload.isSelected?.let { isSelected ->
            withBinding {
                container.isActivated = isSelected
                selectedIcon.setHidden(!isSelected)
            }
        }

        if (payload.colorUpdate) {
            // no-op
        }
    }

    fun bind(item: ProductsContainer) {
        withBinding {
            // Hiding first and showing only on a non-null load result keeps the wrap hidden when
            // no image arrives.
            if (showPlaceholder) logoWrap.gone()
            logoImage.setImageSource(
                    AppDelegate.instance.event?.imageBucket,
                    item.product,
                    showPlaceholder,
                    onLoadingFinished = { result ->
                        if (result != null) {
                            logoWrap.visible()
                        }
                    }
            )
            title.setHtml(item.product.title)
        }

        handlePayload(
                Payload(
                        isSelected = item.selected,
                        colorUpdate = true
                )
        )
    }

    fun updatePayloads(payloads: List<*>) {
        payloads.forEach { payload ->
            if (payload is Payload) {
                handlePayload(payload)
            }
        }
    }

    companion object {
        /**
         * The first matching row wins, so an activated card gets the first color and any other
         * card the last.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        )

        private val cardColors = intArrayOf(
            Color.parseColor("#14bd87"),
            Color.parseColor("#f5f5f5"),
            Color.parseColor("#e2e5e7")
        )
        private val colorStates = ColorStateList(states, cardColors)
    }
}
