/*
 * Refreshes the view model's cached pair of menu lists from a config and returns the cached value.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.menu.ApplicationMenuInterface

internal suspend fun MainViewModel.loadMenuItemsSource(configInternal: Config?): Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? {
    // A null config leaves the cache untouched and returns the previous pair, which may itself be
    // null.
    if (configInternal == null)
        return menuItemsSource

    this.getAppDelegate().apply {
        // A null prepared menu also keeps the old cache instead of clearing it.
        configInternal.getPreparedMenu(this)?.let { source -> menuItemsSource = source }
    }

    return menuItemsSource
}
