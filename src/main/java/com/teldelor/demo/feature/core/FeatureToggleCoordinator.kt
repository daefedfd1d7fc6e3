package com.teldelor.demo.feature.core

import com.teldelor.demo.app.EPApplication

/**
 * The app's feature toggles. fetchFeaturesConfig reads the names of the features switched on from
 * the app's settings ("features" in app.properties, comma-separated); a flag asks isEnabled.
 */
class FeatureToggleCoordinator private constructor() {

    private var enabled: Set<String> = emptySet()

    fun fetchFeaturesConfig() {
        enabled = EPApplication.epApp.getProperty("features")
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.toSet()
            .orEmpty()
    }

    fun isEnabled(feature: String): Boolean = feature in enabled

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { FeatureToggleCoordinator() }

        fun getInstance(): FeatureToggleCoordinator = instance
    }
}
