/*
 * Base view holder for menu rows that applies partial updates. A Payload names which parts of a
 * row changed, and update calls the matching hook for each non-null part, with colors applied
 * first. Subclasses must implement bind and updateColors, and override only the other hooks they
 * display; the rest do nothing.
 */
package com.teldelor.demo.main.menu

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

abstract class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @Keep
    data class Payload(
        val colors: Boolean,
        val selected: Boolean?,
        val badge: Int?,
        val title: String?,
        val icon: Int?,
    )

    abstract fun bind(item: MenuItemContainer)
    abstract fun updateColors()

    open fun updateBadge(badge: Int) {}
    open fun updateSelected(selected: Boolean) {}
    open fun updateTitle(title: String) {}
    open fun updateIcon(icon: Int) {}

    fun updatePayloads(payloads: List<Any>) {
        for(p in payloads) {
            // Entries that are not a Payload become null and are skipped.
            this.update(p as? Payload)
        }
    }

    open fun update(payload: Payload?) {
        payload?.let { payload ->
            if(payload.colors) {
                updateColors()
            }
            payload.selected?.let { updateSelected(it) }
            payload.badge?.let { updateBadge(it) }
            payload.title?.let { updateTitle(it) }
            payload.icon?.let { updateIcon(it) }
        }
    }

}
