/*
 * Menu item that opens a web page, built from its Gson pojo and passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, with each nullable value prefixed by a presence flag. The bundle getter packages
 * webViewUrl into a Bundle, and equality adds webViewUrl to the base class comparison.
 */
package com.teldelor.demo.models.menu

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.bundleOf

import com.teldelor.demo.models.menu.pojo.WebViewMenuItemPojo

data class WebViewMenuItem(
    override val id: Int,
    override val _icon: String?,
    override val permission: MenuPermission?,
    val webView: Boolean?,
    val webViewUrl: String?,
    override val title: String?,
    override val isEnableOnlyForLoggedUser: Boolean?,
    override val order: Int,
    override val showInBottomNavigation: Boolean,
    override val bottomNavigationOrder: Int,
) : ApplicationMenuItemBase() {
    /**
     * Copies every pojo field one to one; parentSectionType and iconResourceId start at their
     * defaults.
     */
    constructor(pojo: WebViewMenuItemPojo) : this(
        id = pojo.id,
        _icon = pojo.icon,
        permission = pojo.permission,
        webView = pojo.webView,
        webViewUrl = pojo.webViewUrl,
        title = pojo.title,
        isEnableOnlyForLoggedUser = pojo.isEnableOnlyForLoggedUser,
        order = pojo.order,
        showInBottomNavigation = pojo.showInBottomNavigation,
        bottomNavigationOrder = pojo.bottomNavigationOrder
    )

    override var parentSectionType: SectionMenuType? = null
    override val menuType: ApplicationMenuType = ApplicationMenuType.WebView
    override var iconResourceId = 0
    /**
     * The backing field is always null, so each read builds a new Bundle holding webViewUrl.
     */
    override val bundle: Bundle? = null
        get() = field ?: bundleOf("argument menu description" to webViewUrl)

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(_icon)

        // Nullable values are preceded by a flag: 0 for null, 1 for a present value
        if (permission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            permission.writeToParcel(parcel, flags)
        }

        // Example: null writes a single 0, false writes 1 then 0, and true writes 1 then 1.
        if (webView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (webView) 1 else 0)
        }

        parcel.writeString(webViewUrl)
        parcel.writeString(title)

        if (isEnableOnlyForLoggedUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnableOnlyForLoggedUser) 1 else 0)
        }

        parcel.writeInt(order)
        // Non-null booleans need no flag and take one int.
        parcel.writeInt(if (showInBottomNavigation) 1 else 0)
        parcel.writeInt(bottomNavigationOrder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewMenuItem) return false
        // Beyond the base class check, only webViewUrl is compared; title, order and the other
        // fields here are not.
        if (!super.equals(other)) return false

        if (webViewUrl != other.webViewUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same inputs as equals, so equal items hash alike.
        var result = super.hashCode()
        result = 31 * result + (webViewUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebViewMenuItem(id=$id, _icon=$_icon, permission=$permission, webView=$webView, webViewUrl=$webViewUrl, title=$title, isEnableOnlyForLoggedUser=$isEnableOnlyForLoggedUser, order=$order, showInBottomNavigation=$showInBottomNavigation, bottomNavigationOrder=$bottomNavigationOrder)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewMenuItem> = object : Parcelable.Creator<WebViewMenuItem> {
            override fun createFromParcel(parcel: Parcel): WebViewMenuItem {
                // Kotlin evaluates named arguments in the order written, so this list must follow
                // the order of writeToParcel; swapping two lines would misread the parcel.
                return WebViewMenuItem(
                    id = parcel.readInt(),
                    _icon = parcel.readString(),
                    permission = if (parcel.readInt() == 0) null else MenuPermission.CREATOR.createFromParcel(parcel),
                    webView = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    webViewUrl = parcel.readString(),
                    title = parcel.readString(),
                    isEnableOnlyForLoggedUser = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    order = parcel.readInt(),
                    showInBottomNavigation = parcel.readInt() != 0,
                    bottomNavigationOrder = parcel.readInt()
                )
            }

            // Used by the framework when unparcelling arrays; every slot starts null.
            override fun newArray(size: Int): Array<WebViewMenuItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
