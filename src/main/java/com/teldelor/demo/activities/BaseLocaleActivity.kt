package com.teldelor.demo.activities

import android.content.Context
import android.content.res.Configuration
import com.teldelor.demo.app.AppDelegate

/**
 * A screen shown in the app's language (AppDelegate.locale) rather than the device's.
 */
open class BaseLocaleActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(AppDelegate.instance.locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }
}
