/*
 * Carries one menu bar entry with its colour signature, selection state and badge count.
 */
package com.teldelor.demo.main.menu

import com.teldelor.demo.models.menu.ApplicationMenuInterface

data class MenuItemContainer(
    val menu: ApplicationMenuInterface,
    val colorSignature: Long,
    val isSelected: Boolean = false,
    val badgeCount: Int = 0
)
