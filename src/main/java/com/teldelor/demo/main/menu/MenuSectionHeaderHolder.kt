package com.teldelor.demo.main.menu

import com.teldelor.demo.databinding.DrawerHeaderItemBinding
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.fromHtml

class MenuSectionHeaderHolder(private val binding: DrawerHeaderItemBinding) : MenuViewHolder(binding.root) {
    override fun bind(item: MenuItemContainer) {
        // Binding goes through the payload path with colors on and only the title set, so a header
        // never gets selected, badge or icon updates. The title is the section's own: the JSON's
        // title, else the heading of its title_id.
        val p =  Payload(true, null, null, (item.menu as Section).getTitle(binding.root.context), null)
        updatePayloads(listOf(p))
    }

    override fun updateColors() {
        binding.run {
            root.setBackgroundColor(ColorManager.menuSectionBackground)
            titleMenuSection.setTextColor(ColorManager.menuSectionHeaderText)
        }
    }

    override fun updateTitle(title: String) {
        binding.titleMenuSection.text = title.fromHtml()
    }


}
