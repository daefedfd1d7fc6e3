/*
 * Holds one system menu entry and moves it across a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Each nullable field is sent behind an
 * int flag: 0 for null, 1 for present. The title is looked up lazily from the menu type's string
 * resource and then cached.
 */
package com.teldelor.demo.models.menu

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.menu.pojo.MenuItemPojo

/**
 * This menu item is related to the system items.
 * Like: login, logout, choose event, etc
 */
class ApplicationMenuSystem(
    override val id: Int,

    override val _icon: String,

    override val menuType: ApplicationMenuType,

    override var iconResourceId: Int,

    override var parentSectionType: SectionMenuType?,

    override val isEnableOnlyForLoggedUser: Boolean?,

    override val order: Int
) : ApplicationMenuItemBase() {

    /**
     * Null when the type has no string id or the resource is missing. The first read needs
     * EPApplication.epApp to be ready.
     */
    override val title: String? by lazy {
        try {
            return@lazy menuType.titleStringId?.let { EPApplication.epApp.resources.getString(it) }
        } catch (e: Resources.NotFoundException) {

            return@lazy null
        }
    }

    /**
     * These three stay at their defaults, because their setters are private and nothing here
     * assigns them. They are also left out of the parcel.
     */
    override var permission: MenuPermission? = null
        private set

    override var bottomNavigationOrder: Int = 0
        private set

    override var showInBottomNavigation: Boolean = false
        private set

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(_icon)
        out.writeString(menuType.name)
        out.writeInt(iconResourceId)
        if (parentSectionType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(parentSectionType!!.name)
        }
        // Example: a null parent and a true flag write 0, then 1, 1. The reader sees the 0 and
        // skips the parent's string.
        if (isEnableOnlyForLoggedUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if(isEnableOnlyForLoggedUser) { 1 } else { 0 })
        }
        out.writeInt(order)
    }

    companion object CREATOR : Parcelable.Creator<ApplicationMenuSystem> {
        /**
         * Reads must follow the write order exactly. readString()!! throws when a string is
         * absent, and valueOf throws when the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): ApplicationMenuSystem {
            return ApplicationMenuSystem(
                id = parcel.readInt(),
                _icon = parcel.readString()!!,
                menuType = ApplicationMenuType.valueOf(parcel.readString()!!),
                iconResourceId = parcel.readInt(),
                parentSectionType = if (parcel.readInt() == 0) { null } else { SectionMenuType.valueOf(parcel.readString()!!) },
                isEnableOnlyForLoggedUser = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
                order = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ApplicationMenuSystem?> {
            return arrayOfNulls(size)
        }
    }

    fun toPojo() = MenuItemPojo(id, icon, permission, menuType)
}
