/*
 * Turns the documents pojo into a menu item of type Documents whose bundle passes the document
 * list to DocumentLinkFragment. The list is parceled with the item. The icon id and parent section
 * are not, so after a restore they are 0 and null.
 */
package com.teldelor.demo.models.menu

import android.os.Bundle
import androidx.core.os.bundleOf
import com.teldelor.demo.documents.DocumentLinkFragment
import com.teldelor.demo.models.menu.pojo.DocumentMenuItemPojo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A menu item that lists documents; the list screen gets them in its arguments.
 */
@Parcelize
class DocumentMenuItem(
    override val id: Int,
    override val _icon: String?,
    override val permission: MenuPermission?,
    override val title: String?,
    override val isEnableOnlyForLoggedUser: Boolean?,
    override val order: Int,
    override val showInBottomNavigation: Boolean,
    override val bottomNavigationOrder: Int,
    val info: List<DocumentMenuDescription>?,
) : ApplicationMenuItemBase() {
    constructor(pojo: DocumentMenuItemPojo) : this(
        pojo.id, pojo.icon, pojo.permission, pojo.title, pojo.isEnableOnlyForLoggedUser,
        pojo.order, pojo.showInBottomNavigation, pojo.bottomNavigationOrder, pojo.info
    )

    @IgnoredOnParcel
    override val menuType: ApplicationMenuType = ApplicationMenuType.Documents
    @IgnoredOnParcel
    override var iconResourceId: Int = 0
    @IgnoredOnParcel
    override var parentSectionType: SectionMenuType? = null

    /**
     * A null list becomes an empty ArrayList, so the fragment always finds its argument. A new
     * bundle is built on each read.
     */
    override val bundle: Bundle
        get() = bundleOf(DocumentLinkFragment.ARGUMENT to ArrayList(info.orEmpty()))
}
