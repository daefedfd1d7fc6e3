/*
 * Shows one content entry as a card: bind picks an image URL and loads it into the logo, then
 * applies selection and tint through handlePayload, the same path updatePayloads uses for partial
 * updates. Clicks pass only the adapter position, which the adapter maps to an item.
 */
package com.teldelor.demo.meeting.wizard.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MeetingContentListitemBinding
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.helper.ViewHolderBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.setHidden

class ContentViewHolder(parent: ViewGroup, listener: (Int) -> Unit)
    : ViewHolderBinding<MeetingContentListitemBinding>(
        MeetingContentListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    data class Payload(
            val isSelected: Boolean?,
            val colorUpdate: Boolean)

    /**
     * Built once per holder, and with no event the prefix is empty. bind appends the content id,
     * so id 42 yields a URL ending in id=42.
     */
    private val urlFormat = "${AppDelegate.instance.event?.apiUrl?: ""}/app/image/?model=pdfThumbnail&id="

    init {
        withBinding {
            root.setOnSingleClickListener {
                // NO_POSITION occurs while the item is being removed or updates are pending, and
                // such clicks are dropped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.invoke(position)
                }
            }
            cardContainer.setStrokeColor(colorStates)
        }
    }

    private fun handlePayload(payload: Payload) {
        // A null isSelected skips this block, so a reused holder keeps its previous selection
        // look.
        payload.isSelected?.let { isSelected ->
            withBinding {
                root.isActivated = isSelected
                selectedIcon.setHidden(!isSelected)
            }
        }

        if (payload.colorUpdate) {
            withBinding {
                logoImage.updatePlaceholderTintColor(ColorManager.color1)
            }
        }
    }

    fun bind(item: ContentContainer) {
        withBinding {
            title.text = item.content.title
            val mType = item.content.mediaType

            // PDFs get the thumbnail URL. Any other url starting with http, https included, is
            // used as is, and the rest is joined to the event's webUrl; the template prints a null
            // webUrl or url as null.
            val url: String = if (mType?.type == "application" && item.content.mediaType?.subtype == "pdf") {
                // use separate url for thumbnail documents
                urlFormat.plus(item.content.id)
            } else {
                // use content url to check if it is internal or external
                val url = item.content.url
                if (url != null && url.startsWith("http")) {
                    url
                } else  {
                    "${AppDelegate.instance.event?.webUrl}/${item.content.url}"
                }
            }
            logoImage.setImageUrl(
                    url,
                    ColorManager.color1,
                    item.content.placeholder
            )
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
         * ColorStateList takes the first matching row, so a selected card gets the first color
         * even if activated, an activated one gets the second, and any other card gets the last.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        )

        private val cardColors = intArrayOf(
            Color.parseColor("#f5f5f5"),
            Color.parseColor("#14bd87"),
            Color.parseColor("#e2e5e7")
        )

        private val colorStates = ColorStateList(states, cardColors)
    }



}
