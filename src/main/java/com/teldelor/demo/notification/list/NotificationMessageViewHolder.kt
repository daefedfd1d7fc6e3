/*
 * Shows one notification row and reports clicks to the adapter's callbacks. The listeners are set
 * once in init and read the position at click time, so a recycled row reports its current item.
 * bind fills the whole row, while handlePayloads applies only read-state changes and menu hiding
 * from partial updates.
 */
package com.teldelor.demo.notification.list

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.NotificationContainer
import com.teldelor.demo.tools.extension.fromHtml

/**
 * One notification of the list: its title (bold while unread), its text and the button that opens
 * its actions. Clicks report the adapter position.
 */
open class NotificationMessageViewHolder(
    binding: ViewDataBinding,
    onCLickItem: (Int) -> Unit,
    action: (View, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val title: TextView = ViewCompat.requireViewById(binding.root, R.id.notification_title)
    private val body: TextView = ViewCompat.requireViewById(binding.root, R.id.notification_body)
    private val menuButton: View = ViewCompat.requireViewById(binding.root, R.id.notification_menu)

    init {
        binding.root.setOnClickListener {
            // A click while the row is being removed or before layout has NO_POSITION and is
            // dropped instead of being passed on.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onCLickItem)
        }
        menuButton.setOnClickListener { view ->
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { action(view, it) }
        }
    }

    fun bind(item: NotificationContainer) {
        title.text = item.notification.title?.fromHtml()
        body.text = item.notification.message?.fromHtml()
        setRead(item.notification.isRead)
        menuButton.visibility = if (item.menu() != null) View.VISIBLE else View.GONE
    }

    fun handlePayloads(payloads: List<Any>) {
        payloads.filterIsInstance<NotificationListAdapter.Payload>().forEach { payload ->
            payload.isRead?.let { setRead(it) }
            // Payloads can only hide the button, and showing it again needs a full bind.
            if (payload.hideMenu == true) menuButton.visibility = View.GONE
        }
    }

    private fun setRead(isRead: Boolean) {
        // With a null typeface the view uses the default one in the given style, so unread titles
        // are bold.
        title.setTypeface(null, if (isRead) Typeface.NORMAL else Typeface.BOLD)
    }
}
