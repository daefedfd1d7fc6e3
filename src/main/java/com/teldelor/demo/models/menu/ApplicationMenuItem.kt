/*
 * Builds a plain menu item from its config pojo and works out its display title. The secondary
 * constructor copies the pojo's fields in order and takes the uppercase flag from outside. The
 * icon id and parent section are kept out of the parcel, so a restored item has 0 and null.
 */
package com.teldelor.demo.models.menu

import android.content.res.Resources
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.menu.pojo.MenuItemPojo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A menu item that opens the screen of its type. Its title is the configured one, else the
 * type's own; uppercaseTitle puts it in upper case.
 */
@Parcelize
class ApplicationMenuItem(
    override val id: Int,
    override val _icon: String?,
    override val permission: MenuPermission?,
    override val menuType: ApplicationMenuType,
    val configTitle: String?,
    override val isEnableOnlyForLoggedUser: Boolean?,
    override val order: Int,
    override val showInBottomNavigation: Boolean,
    override val bottomNavigationOrder: Int,
    val uppercaseTitle: Boolean?,
) : ApplicationMenuItemBase() {
    constructor(pojo: MenuItemPojo, uppercaseTitle: Boolean?) : this(
        pojo.id, pojo.icon, pojo.permission, pojo.menuType, pojo.title, pojo.isEnableOnlyForLoggedUser,
        pojo.order, pojo.showInBottomNavigation, pojo.bottomNavigationOrder, uppercaseTitle
    )

    @IgnoredOnParcel
    override var iconResourceId: Int = 0
    @IgnoredOnParcel
    override var parentSectionType: SectionMenuType? = null

    override val title: String?
        get() {
            // A null or empty configured title falls back to the type's string resource. A missing
            // resource gives null instead of throwing.
            val text = configTitle?.takeIf { it.isNotEmpty() } ?: try {
                menuType.titleStringId?.let { EPApplication.epApp.resources.getString(it) }
            } catch (e: Resources.NotFoundException) {
                null
            }
            // Only an explicit true upper-cases, and a null text stays null.
            return if (uppercaseTitle == true) text?.uppercase() else text
        }
}
