package com.teldelor.demo.feature.list.core

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.StarProgressGroup

/**
 * A list row with an optional favourite star. The star is shown only where the favourite
 * permission allows it, and its tap reports the row's adapter position.
 */
abstract class BindableViewHolder(
    view: View,
    onItemSelect: ((Int) -> Unit)? = null,
    private val onFavourite: ((Int) -> Unit)? = null
) : BindableCoreViewHolder(view, onItemSelect) {

    abstract val starGroup: StarProgressGroup?

    // The star belongs to the subclass, which is set up after this constructor, so its tap is
    // attached on the first bind.
    private var starBound = false

    private fun bindStar() {
        if (starBound) return
        starBound = true
        val favourite = onFavourite ?: return
        starGroup?.starButton?.setOnSingleClickListener {
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { favourite(it) }
        }
    }

    override fun handlePayload(payload: Any?) {
        bindStar()
        super.handlePayload(payload)
        (payload as? PagedItemPayload)?.favoritePermission?.let { starGroup?.isVisible = it }
    }

    override fun updateColors(colors: ColorsConfig) {
        starGroup?.setColors(colors.brand1, colors.brand1, Color.WHITE, Color.WHITE, colors.brand1, Color.LTGRAY)
    }
}
