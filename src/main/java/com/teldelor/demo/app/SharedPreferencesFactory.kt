package com.teldelor.demo.app

import net.grandcentrix.tray.AppPreferences

internal object SharedPreferencesFactory : () -> AppPreferences {
    /**
     * Each invoke builds a new AppPreferences from the application instance.
     */
    override fun invoke() = AppPreferences(EPApplication.epApp)
}
