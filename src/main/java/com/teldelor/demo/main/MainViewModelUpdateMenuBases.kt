/*
 * Keeps only the ApplicationMenuItemBase entries of the container's unionList, in their original
 * order.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal fun MainViewModel.UpdateMenuContainer.filterMenuItemBases() = unionList.mapNotNull { menuItem -> menuItem as? ApplicationMenuItemBase }
