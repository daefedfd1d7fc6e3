/*
 * Stores a non-null config, refreshing the colour signature only when its colours differ from the
 * cached config, then rebuilds the menu.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.config.Config

internal fun MainViewModel.applyConfig(config: Config?) {
    config?.let {
        this.config = it
        if(!it.isEqualsColors(configCache)) {
            menuColorSignature = System.currentTimeMillis()
        }
        // Recording the cache after the colour check is what lets the next call compare against
        // this config.
        synchronized(this) { configCache = it }
        updateMenu {
            this.resolveInitialMenu(it)
        }
    }
}
