/*
 * Binds the user's connections in one of two row kinds. Exhibitor owners get the exhibitor row,
 * and everything else gets the short person row. Every click resolves its item from the row's
 * position at click time and reports a DetailAction or a stand choice to the callbacks given to
 * the constructor. The star flips the favorite state through the update repository. The items are
 * held by an ItemsHolder created on first use.
 */
package com.teldelor.demo.connections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ListItemExhibitorBinding
import com.teldelor.demo.databinding.PagedPersonListItemShortBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListViewHolder
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.StarProgressGroup

/**
 * The user's connections: exhibitor owners in the exhibitor row (stands open the floor plan,
 * message and meeting buttons), every other connection in the short person row (with its message
 * button). The star of a row adds or removes the connection.
 */
class ConnectionsAdapter(
    list: List<FilterItemWrapper<Favorite>>?,
    private val showNew: Boolean,
    private val onDetail: (DetailAction<Favorite>) -> Unit,
    private val onStand: (item: Favorite?, standId: Long, standNumber: String?, standLabel: String?, productId: Long?) -> Unit,
    glideRequest: (Imaginable) -> RequestBuilder<*>?,
    callback: () -> Unit = {},
) : AccountListAdapter<Favorite>(glideRequest) {

    // getItemViewType returns these values and onCreateViewHolder branches on them.
    companion object {
        private const val ExhibitorViewType = 0
        private const val PersonViewType = 1
    }

    // The holder is created lazily, so the constructor's list and callback are read only on first
    // access.
    override val itemsHolder: ItemsHolder<Favorite> by lazy { ItemsHolder(this, list, callback) }

    // getOrNull makes an out-of-range position, such as -1 from a row no longer in the adapter,
    // give null, and the click is then ignored.
    private fun itemAt(position: Int): Favorite? = itemsHolder.current.getOrNull(position)?.item

    // The favorite flag is inverted; the repository's result callback is ignored.
    private fun changeFavorite(position: Int) {
        itemAt(position)?.let { it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository) { _, _, _ -> } }
    }

    // Only an Account whose exhibitor role is Owner gets the exhibitor row. Other accounts,
    // products and brands get the person row.
    override fun getItemViewType(position: Int): Int =
        if ((itemAt(position) as? Account)?.account?.exhibitorRole == ExhibitorRole.Owner) ExhibitorViewType else PersonViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<in Favorite> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ExhibitorViewType) {
            // Detail, message, meeting and stand clicks are resolved by position. A null views
            // list becomes an empty list. The stand values are forwarded in order, together with
            // the row's item.
            ExhibitorsListViewHolder(
                ListItemExhibitorBinding.inflate(inflater, parent, false),
                { position, views -> itemAt(position)?.let { onDetail(DetailAction.ItemDetail(it, views ?: listOf())) } },
                showNew,
                { position -> itemAt(position)?.let { onDetail(DetailAction.Message(it)) } },
                { position -> itemAt(position)?.let { onDetail(DetailAction.Meeting(it)) } },
                { position, mapEditionId, mapId, unitId, layerId -> onStand(itemAt(position), mapEditionId, mapId, unitId, layerId) },
                ::changeFavorite,
            )
        } else {
            ConnectionViewHolder(PagedPersonListItemShortBinding.inflate(inflater, parent, false))
        }
    }

    // The detail lambda only builds the action and does not call onDetail; onDetailAction below is
    // where an action reaches onDetail.
    private inner class ConnectionViewHolder(private val binding: PagedPersonListItemShortBinding) :
        AccountFilterableViewHolder<Favorite>(binding.root, { position, views -> itemAt(position)?.let { DetailAction.ItemDetail(it, views ?: listOf()) } }, ::changeFavorite) {

        override val imageView get() = binding.image
        override val imageViewContainer: View get() = binding.imageWrap
        override val microphoneIconView: View get() = binding.microphoneIcon
        override val moderatorIconView: View get() = binding.moderatorIcon
        override val favoriteIconWrapView: StarProgressGroup get() = binding.starContainer.starButtonGroup
        override val messageButton: View get() = binding.messageButton

        @Suppress("UNCHECKED_CAST")
        override fun onDetailAction(detail: Any?) {
            (detail as? DetailAction<Favorite>)?.let(onDetail)
        }

        override fun onItemViewReady() {
            super.onItemViewReady()
            // The position is read when the button is tapped, so a row bound to another item sends
            // that item.
            binding.messageButton.setOnSingleClickListener { itemAt(absoluteAdapterPosition)?.let { onDetail(DetailAction.Message(it)) } }
        }

        override fun bind(item: Favorite) {
            super.bind(item)
            // Accounts show title, position and company. Products and brands show their
            // exhibitor's title in place of a company and no position. Any other kind leaves all
            // three empty.
            val (title, position, company) = when (item) {
                is Account -> Triple(item.title, item.account.position, item.company)
                is ProductDbModel -> Triple(item.title, null, item.exhibitor?.title)
                is BrandDbModel -> Triple(item.brand.name, null, item.exhibitor?.title)
                else -> Triple(null, null, null)
            }
            binding.name.text = title
            binding.position.text = position
            // Blank texts are hidden so that they leave no empty lines.
            binding.position.visibility = if (position.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.company.text = company
            binding.company.visibility = if (company.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // Row texts are recoloured from ColorManager after the base class has applied its own
        // colours.
        override fun updateColors() {
            super.updateColors()
            binding.name.setTextColor(ColorManager.textPrimary)
            binding.position.setTextColor(ColorManager.textSecondary)
            binding.company.setTextColor(ColorManager.textPrimary)
        }
    }
}
