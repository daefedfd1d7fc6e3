package com.teldelor.demo.models.menu.pojo

import androidx.annotation.Keep
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.MenuPermission
import com.google.gson.annotations.SerializedName

/**
 * A menu item that shows a web page.
 */
@Keep
data class WebViewMenuItemPojo(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("icon")
    override val icon: String? = null,
    @SerializedName("permission")
    override val permission: MenuPermission? = null,
    @SerializedName("type")
    override val menuType: ApplicationMenuType = ApplicationMenuType.WebView,
    @SerializedName("title")
    override val title: String? = null,
    @SerializedName("only_for_logged_user")
    override val isEnableOnlyForLoggedUser: Boolean? = null,
    @SerializedName("order")
    override val order: Int = 0,
    @SerializedName("show_in_bottom_navigation")
    override val showInBottomNavigation: Boolean = false,
    @SerializedName("bottom_navigation_order")
    override val bottomNavigationOrder: Int = 0,
    @SerializedName("web_view")
    val webView: Boolean? = null,
    @SerializedName("web_view_url")
    val webViewUrl: String? = null,
) : MenuItemBasePojo()
