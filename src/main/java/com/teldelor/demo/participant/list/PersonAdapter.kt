/*
 * Binds accounts from the filterable list into short person rows. Each row action looks its
 * account up by adapter position through itemAt, so a position that no longer exists gives null
 * and the action is dropped. Detail and message taps reach onDetail as DetailAction values, while
 * the star toggles the favourite state through the app's update repository. The checked ids are
 * read only in bind, so a change to them shows once the rows are bound again.
 */
package com.teldelor.demo.participant.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.PagedPersonListItemShortBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * The rows of a person list; a row whose id is in checked is shown activated (a meeting check-in).
 * The star of a row adds or removes the connection; its message button (shown as the row's interaction allows) opens the chat.
 */
open class PersonAdapter(
    list: List<FilterItemWrapper<Account>>?,
    private val checked: List<Long>,
    private val onDetail: (DetailAction<Account>) -> Unit,
    glideRequest: (Imaginable) -> RequestBuilder<*>?,
    callback: () -> Unit = {},
) : AccountListAdapter<Account>(glideRequest) {

    override val itemsHolder: ItemsHolder<Account> by lazy { ItemsHolder(this, list, callback) }

    // Returns null for a position outside the current list, such as -1 (RecyclerView.NO_POSITION)
    // or an index past the end after the list has shrunk.
    private fun itemAt(position: Int): Account? = itemsHolder.current.getOrNull(position)?.item

    private fun changeFavorite(position: Int) {
        // Sends the opposite of the current flag, so an account with isFavorite true is sent
        // false; the completion lambda ignores all three of its arguments.
        itemAt(position)?.let { it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository) { _, _, _ -> } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<in Account> =
        PersonViewHolder(PagedPersonListItemShortBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // The base holder gets two callbacks: one turns a position and optional shared views into an
    // ItemDetail action, using an empty view list when none is given, and the other is
    // changeFavorite for the star.
    private inner class PersonViewHolder(private val binding: PagedPersonListItemShortBinding) :
        AccountFilterableViewHolder<Account>(binding.root, { position, views -> itemAt(position)?.let { DetailAction.ItemDetail(it, views ?: listOf()) } }, ::changeFavorite) {

        override val imageView get() = binding.image
        override val imageViewContainer: View get() = binding.imageWrap
        override val microphoneIconView: View get() = binding.microphoneIcon
        override val moderatorIconView: View get() = binding.moderatorIcon
        override val favoriteIconWrapView: StarProgressGroup get() = binding.starContainer.starButtonGroup
        override val messageButton: View get() = binding.messageButton

        // The base class passes the action as Any?, so anything that is not a DetailAction is
        // ignored; the cast to DetailAction<Account> is unchecked because generic types are erased
        // at runtime.
        @Suppress("UNCHECKED_CAST")
        override fun onDetailAction(detail: Any?) {
            (detail as? DetailAction<Account>)?.let(onDetail)
        }

        override fun onItemViewReady() {
            super.onItemViewReady()
            // The account is looked up when the click happens, from the holder's position at that
            // moment, so a recycled holder opens the chat for the row it now shows and not the one
            // it was first bound to.
            binding.messageButton.setOnSingleClickListener { itemAt(absoluteAdapterPosition)?.let { onDetail(DetailAction.Message(it)) } }
        }

        override fun bind(item: Account) {
            super.bind(item)
            binding.root.isActivated = item.id in checked
            binding.name.text = item.title
            binding.position.text = item.account.position
            // A null or blank position hides the field; the company line below follows the same
            // rule.
            binding.position.visibility = if (item.account.position.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.company.text = item.company
            binding.company.visibility = if (item.company.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        override fun updateColors() {
            super.updateColors()
            binding.name.setTextColor(ColorManager.textPrimary)
            binding.position.setTextColor(ColorManager.textSecondary)
            binding.company.setTextColor(ColorManager.textPrimary)
        }
    }
}
