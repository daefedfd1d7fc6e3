package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuType

/**
 * Stores the notification count as a badge and rebuilds the menu only once a menu source has been
 * set.
 */
internal fun MainViewModel.collectNotificationsCount(count: Int) {
    menuBadges[ApplicationMenuType.Notifications] = count
    if(menuItemsSource != null) {
        updateMenu()
    }
}
