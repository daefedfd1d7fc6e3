/*
 * Renders a single booth title row in a RecyclerView, coloring the text once at creation and
 * refilling it on each bind.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ItemBoothTitleBinding
import com.teldelor.demo.floorplan.expofp.model.BoothModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml

class BoothViewHolder(
    val binding: ItemBoothTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.title.setTextColor(ColorManager.getTextPrimary())
    }

    fun bind(item: BoothModel) {
        // The stand title is inserted into a format string resource, and the result is rendered as
        // HTML.
        val text = binding.root.context.getString(R.string.booth_format, item.standTitle)
        binding.title.setHtml(text)
    }

}
