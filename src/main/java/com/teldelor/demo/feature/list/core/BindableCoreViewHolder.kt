package com.teldelor.demo.feature.list.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.setOnSingleClickListener

/**
 * A row that binds itself from payloads (see EqualsInterface.payloadBy). A tap on the row reports
 * its adapter position; taps while the row has no position are dropped.
 */
abstract class BindableCoreViewHolder(
    view: View,
    private val onItemSelect: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    init {
        if (onItemSelect != null) {
            itemView.setOnSingleClickListener {
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemSelect.invoke(it) }
            }
        }
    }

    abstract fun handleItemPayload(payload: Any)

    open fun updateColors(colors: ColorsConfig) {}

    /**
     * A PagedItemPayload is taken apart: the item's payload, then the colours. Anything else is the
     * item's own payload.
     */
    open fun handlePayload(payload: Any?) {
        when (payload) {
            null -> Unit
            is PagedItemPayload -> {
                payload.item?.let { handleItemPayload(it) }
                payload.colors?.let { updateColors(it) }
            }
            else -> handleItemPayload(payload)
        }
    }

    fun handlePayloads(payloads: List<Any?>) {
        payloads.forEach { handlePayload(it) }
    }
}
