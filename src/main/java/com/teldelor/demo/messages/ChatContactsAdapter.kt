/*
 * Lists chat contacts in a RecyclerView and keeps them in an AsyncDiffUtil, which update feeds
 * with new lists. Each ViewHolder fills its row from a PersonContainer: title, position and
 * company text, a speaker icon, and a logo whose corner radius depends on the exhibitor role. A
 * full bind ends by applying the text colour, and binds with payloads only reapply that colour
 * through Payload objects. A row click reports the adapter position, and the adapter maps it back
 * to the item in its current list.
 */
package com.teldelor.demo.messages

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ChatContactItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.widget.UniversalExternalImage

class ChatContactsAdapter(
    list: List<ContactsChatViewModel.PersonContainer>,
    private val showPlaceholder: Boolean,
    private val listener: (ContactsChatViewModel.PersonContainer) -> Unit
) : RecyclerView.Adapter<ChatContactsAdapter.ViewHolder>() {

    /**
     * Marks a partial rebind: when updateColor is true, the three text views are recoloured
     * without rebinding the whole row.
     */
    data class Payload(
        val updateColor: Boolean
    )

    class ViewHolder(
        private val binding: ChatContactItemBinding,
        private val showPlaceholder: Boolean,
        private var listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val strokeColor = ContextCompat.getColor(binding.root.context, R.color.logo_stroke)

        init {
            binding.root.setOnSingleClickListener {
                // The position can be NO_POSITION while the row is being removed or before layout
                // catches up, so such clicks are dropped.
                absoluteAdapterPosition.takeIf{ it  != RecyclerView.NO_POSITION }?.apply { listener(this) }
            }
        }

        private fun updatePayload(payload: Payload) {
            with (binding) {
                if (payload.updateColor) {
                    contactTitle.setTextColor(ColorManager.getColor4())
                    contactPosition.setTextColor(ColorManager.getColor4())
                    contactCompany.setTextColor(ColorManager.getColor4())
                }
            }
        }

        fun bind(item: ContactsChatViewModel.PersonContainer) {
            with (binding) {
                contactTitle.text = item.person.title

                // Reset first because holders are recycled; the stroke comes back only when a logo
                // image loads below.
                imageContainer.setStrokeColor(Color.TRANSPARENT)
                val logoRadius: Float
                // Owners hide position and company and get the exhibitor radius, while everyone
                // else gets position and company as HTML and the list radius.
                if (item.person.account.exhibitorRole == ExhibitorRole.Owner) {
                    contactPosition.setHidden(true)
                    contactCompany.setHidden(true)
                    logoRadius = root.resources.getDimension(R.dimen.logo_exhibitor_radius_small)
                } else {
                    contactPosition.setHtml(item.person.account.position)
                    contactCompany.setHtml(item.person.company)
                    logoRadius = root.resources.getDimension(R.dimen.logo_list_small_radius)
                }
                imageContainer.setRadius(logoRadius)
                microphoneIcon.visibility = if (item.person.account.isSpeaker) View.VISIBLE else View.GONE

                // The container's visibility follows showPlaceholder only while the logo view has
                // no tag; with a tag, it keeps whatever an earlier bind left.
                if (contactLogo.tag == null) {
                    logoContainer.visibility = if (!showPlaceholder) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                contactLogo.setImageSource(
                    AppDelegate.getInstance().event?.imageBucket,
                    item.person,
                    showPlaceholder
                ) { icon ->
                    if (icon != null) {
                        // A loaded icon adds the stroke and shows the container even when
                        // showPlaceholder is false.
                        imageContainer.setStrokeColor(strokeColor)
                        logoContainer.visible()
                    }
                }

                // Every full bind also applies the text colour, so a full bind and the payload
                // path end with the same colours.
                updatePayload(Payload(true))
            }
        }

        fun update(payloads: List<Any>) {
            for (payload in payloads) {
                // Payloads of any other type are ignored.
                if (payload is Payload) {
                    updatePayload(payload)
                }
            }
        }
    }

    /**
     * Because both checks use equality, changed contacts are diffed as removed and reinserted, so
     * the diff itself never produces a Payload.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ContactsChatViewModel.PersonContainer>() {
        override fun areItemsTheSame(
            oldItem: ContactsChatViewModel.PersonContainer,
            newItem: ContactsChatViewModel.PersonContainer
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ContactsChatViewModel.PersonContainer,
            newItem: ContactsChatViewModel.PersonContainer
        ) = oldItem == newItem
    }
    private val items = AsyncDiffUtil(this, list, diffCallback)

    override fun getItemCount() = items.current.size

    fun update(list: List<ContactsChatViewModel.PersonContainer>) { items.update(list) }

    /**
     * The click lambda looks the item up in the current list at click time, so it reflects the
     * latest update.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ChatContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        showPlaceholder
    ) { position -> listener(items.current[position]) }

    /**
     * A non-empty payload list triggers only the recolour, and an empty one falls through to a
     * full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position != RecyclerView.NO_POSITION) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                holder.update(payloads)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) { holder.bind(items.current[position]) }
}
