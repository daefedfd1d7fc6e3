/*
 * Gson-mapped menu section that holds raw item pojos and converts them into menu item objects on
 * demand. getMenuItems builds the list through convertMenus and caches it along with the uppercase
 * settings used, rebuilding only when those settings differ. Setting isHidden copies the flag onto
 * the cached items, and equality and hashing use only typeId and the raw list.
 */
package com.teldelor.demo.models.menu

import android.content.Context
import android.content.res.Resources

import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.models.menu.pojo.ContactsDataMenuItemPojo
import com.teldelor.demo.models.menu.pojo.CustomBlockMenuItemPojo
import com.teldelor.demo.models.menu.pojo.DocumentMenuItemPojo
import com.teldelor.demo.models.menu.pojo.MenuItemBasePojo
import com.teldelor.demo.models.menu.pojo.MenuItemPojo
import com.teldelor.demo.models.menu.pojo.WebViewMenuItemPojo

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("title")
    override val title: String? = null,

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("title_id")
    val menuType: SectionMenuType? = null,

    @SerializedName("type")
    val typeId: Int = 0,

    @Transient
    val iconResourceId: Int = 0,

    @SerializedName("menu_items")
    val _menuItems: List<MenuItemBasePojo>? = null
) : ApplicationMenuInterface {
    /**
     * Converted items from the last getMenuItems call. It stays null until then, and only
     * getMenuItems replaces it.
     */
    @Transient var menuItemsShadow: List<ApplicationMenuItemBase>? = null
        private set

    @Transient private var upperCaseCache: TitleMenuUppercase? = null
    @Transient override var isHidden: Boolean = false
        set(value) {
            field = value
            // Only the items cached at this moment receive the flag.
            menuItemsShadow?.forEach {
                it.isHidden = value
            }
        }

    /**
     * Derived from the JSON type: typeId 1003 gives id 3, and a missing type (0) gives -1000.
     */
    @Transient override val id = typeId - 1000

    private fun convertMenus(
        list: List<MenuItemBasePojo>,
        context: Context?,
        upperCase: TitleMenuUppercase
    ): List<ApplicationMenuItemBase> {
        // Items whose conversion throws become null and are dropped by mapNotNull, so the result
        // can be shorter than the input.
        return list.mapNotNull {
            val item = try {
                when (it) {
                    is DocumentMenuItemPojo -> DocumentMenuItem(it)
                    is MenuItemPojo -> ApplicationMenuItem(
                        pojo = it,
                        uppercaseTitle = when (it.menuType) {
                            // Only connection and schedule item types get an uppercase title
                            // setting; every other MenuItemPojo gets null.
                            ApplicationMenuType.Connections, ApplicationMenuType.ExhibitorConnections -> upperCase.connection
                            ApplicationMenuType.Schedule, ApplicationMenuType.TeamSchedule -> upperCase.schedule
                            else -> null
                        }
                    )
                    is WebViewMenuItemPojo -> WebViewMenuItem(it)
                    is ContactsDataMenuItemPojo -> ContactsDataMenuItem(it)
                    is CustomBlockMenuItemPojo -> CustomBlockMenuItem(it)
                }
            } catch (_: Exception) {
                null
            }

            // The icon lookup runs only when a context is given, and its return value is
            // discarded.
            context?.let {
                item?.getIconResourceId(context)
            }

            item
        }
    }

    fun getMenuItems(upperCase: TitleMenuUppercase, context: Context? = null): List<ApplicationMenuItemBase> {
        // Example: calls with settings A, then A, then B convert, then reuse the cache, then
        // convert again.
        if (menuItemsShadow == null || upperCaseCache != upperCase) {
            menuItemsShadow = _menuItems?.let {
                convertMenus(it, context, upperCase)
            }
            upperCaseCache = upperCase
        }

        // With no raw items the cache stays null, so each call returns a new empty list.
        return menuItemsShadow ?: listOf()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (typeId != other.typeId) return false
        if (_menuItems != other._menuItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typeId
        result = 31 * result + (_menuItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Section(title=$title, icon=$icon, menuType=$menuType, typeId=$typeId, iconResourceId=$iconResourceId, _menuItems=$_menuItems)"
    }

    fun getTitle(context: Context): String {
        // Falls back from the JSON title to the menuType string, then to "-" when there is no
        // resource id or the lookup fails.
        return title ?: 
            menuType?.titleStringId?.let {
                try {
                    context.resources.getString(it)
                } catch (_: Resources.NotFoundException) {
                    null
                }
            } ?:
            "-"
    }
}
