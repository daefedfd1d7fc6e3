/*
 * Turns the custom-block pojo into a menu item of type Custom and hands its pages to the pager
 * screen. The pages come from the pojo's info and are parceled with the item. The icon id and
 * parent section are not.
 */
package com.teldelor.demo.models.menu

import android.os.Bundle
import androidx.core.os.bundleOf
import com.teldelor.demo.fragments.BasePagerFragment
import com.teldelor.demo.models.menu.pojo.CustomBlockMenuItemPojo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A menu item that shows custom pages, one tab each; the pager gets them, the item id and title
 * in its arguments.
 */
@Parcelize
class CustomBlockMenuItem(
    override val id: Int,
    override val _icon: String?,
    override val permission: MenuPermission?,
    override val title: String?,
    override val isEnableOnlyForLoggedUser: Boolean?,
    override val order: Int,
    override val showInBottomNavigation: Boolean,
    override val bottomNavigationOrder: Int,
    val info: List<CustomBlockMenuDescription>?,
) : ApplicationMenuItemBase() {
    constructor(pojo: CustomBlockMenuItemPojo) : this(
        pojo.id, pojo.icon, pojo.permission, pojo.title, pojo.isEnableOnlyForLoggedUser,
        pojo.order, pojo.showInBottomNavigation, pojo.bottomNavigationOrder, pojo.info
    )

    /**
     * Fixed to Custom, and pojo.menuType is not used.
     */
    @IgnoredOnParcel
    override val menuType: ApplicationMenuType = ApplicationMenuType.Custom
    @IgnoredOnParcel
    override var iconResourceId: Int = 0
    @IgnoredOnParcel
    override var parentSectionType: SectionMenuType? = null

    /**
     * A null page list becomes an empty one, so the pager always receives a list. The id and the
     * possibly null title travel with it, and a new bundle is built on each read.
     */
    override val bundle: Bundle
        get() = bundleOf(
            BasePagerFragment.ARGUMENT to ArrayList(info.orEmpty()),
            BasePagerFragment.ArgPageId to id,
            BasePagerFragment.ArgMenuTitle to title,
        )
}
