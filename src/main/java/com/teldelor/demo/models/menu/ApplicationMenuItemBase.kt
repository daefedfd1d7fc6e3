package com.teldelor.demo.models.menu

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.teldelor.demo.models.User

/**
 * A menu item that opens a screen. Items are equal when their id and type are.
 */
abstract class ApplicationMenuItemBase : ApplicationMenuInterface, ApplicationMenuTypeInterface, Parcelable {
    abstract override val id: Int
    abstract val _icon: String?
    abstract override val menuType: ApplicationMenuType
    abstract var iconResourceId: Int
    abstract var parentSectionType: SectionMenuType?
    abstract val isEnableOnlyForLoggedUser: Boolean?
    abstract val order: Int
    abstract val permission: MenuPermission?
    abstract val bottomNavigationOrder: Int
    abstract val showInBottomNavigation: Boolean

    open val bundle: Bundle? = null

    override var isHidden: Boolean = false

    val icon: String get() = _icon.orEmpty()

    /**
     * The drawable named by the icon, looked up once; 0 when there is none.
     */
    fun getIconResourceId(context: Context): Int {
        if (iconResourceId == 0 && icon.isNotEmpty()) {
            iconResourceId = context.resources.getIdentifier(icon, "drawable", context.packageName)
        }
        return iconResourceId
    }

    /**
     * Whether this user may open the item: an item without a permission is open to everyone, one
     * with a permission only to a logged-in user.
     */
    fun checkPermissions(user: User?): Boolean = permission == null || user != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationMenuItemBase) return false
        return id == other.id && menuType == other.menuType
    }

    override fun hashCode(): Int = 31 * id + menuType.hashCode()

    companion object {
        val loginMenu: ApplicationMenuItemBase = ApplicationMenuSystem(-1, "", ApplicationMenuType.Login, 0, null, null, Int.MAX_VALUE - 4)
        val settingsMenu: ApplicationMenuItemBase = ApplicationMenuSystem(-2, "", ApplicationMenuType.Settings, 0, null, null, Int.MAX_VALUE - 3)
        val logoutMenu: ApplicationMenuItemBase = ApplicationMenuSystem(-3, "", ApplicationMenuType.Logout, 0, null, true, Int.MAX_VALUE - 2)
        val chooseEventMenu: ApplicationMenuItemBase = ApplicationMenuSystem(-4, "", ApplicationMenuType.ChooseEvent, 0, null, null, Int.MAX_VALUE - 1)
        val aboutAppMenu: ApplicationMenuItemBase = ApplicationMenuSystem(-5, "", ApplicationMenuType.AboutApp, 0, null, null, 0)
    }
}
