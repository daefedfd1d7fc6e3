/*
 * Turns the config's contacts pojo into a menu item whose type is always Contacts. The icon id and
 * parent section are not parceled, so after a restore they are 0 and null again and the icon is
 * looked up anew.
 */
package com.teldelor.demo.models.menu

import com.teldelor.demo.models.menu.pojo.ContactsDataMenuItemPojo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A menu item that shows the event's contacts.
 */
@Parcelize
class ContactsDataMenuItem(
    override val id: Int,
    override val _icon: String?,
    override val permission: MenuPermission?,
    override val title: String?,
    override val isEnableOnlyForLoggedUser: Boolean?,
    override val order: Int,
    override val showInBottomNavigation: Boolean,
    override val bottomNavigationOrder: Int,
) : ApplicationMenuItemBase() {
    constructor(pojo: ContactsDataMenuItemPojo) : this(
        pojo.id, pojo.icon, pojo.permission, pojo.title, pojo.isEnableOnlyForLoggedUser,
        pojo.order, pojo.showInBottomNavigation, pojo.bottomNavigationOrder
    )

    /**
     * Set here instead of copied from pojo.menuType, so every instance, restored or not, has
     * Contacts.
     */
    @IgnoredOnParcel
    override val menuType: ApplicationMenuType = ApplicationMenuType.Contacts
    @IgnoredOnParcel
    override var iconResourceId: Int = 0
    @IgnoredOnParcel
    override var parentSectionType: SectionMenuType? = null
}
