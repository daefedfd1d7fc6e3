/*
 * Binds a header row. A String payload becomes the header text, and the text takes the secondary
 * text color from the colors config after the base class applies its own colors. No star group is
 * offered.
 */
package com.teldelor.demo.feature.list.persons.core

import com.teldelor.demo.databinding.FragmentPagedHeaderBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

class HeaderViewHolder(private val binding: FragmentPagedHeaderBinding):
    BindableViewHolder(binding.root), HeaderHolder {
    override val starGroup: StarProgressGroup? = null

    override fun handleItemPayload(payload: Any) {
        (payload as? String)?.let {
            binding.headerText.text = it
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        binding.headerText.setTextColor(colors.textSecondary)
    }
}
