package com.teldelor.demo.feature.core.flags

import com.teldelor.demo.feature.core.FeatureToggleCoordinator

/**
 * The "send all scans again" setting, shown only while this feature is switched on.
 */
object ReSyncScans {
    val isEnabled: Boolean
        get() = FeatureToggleCoordinator.getInstance().isEnabled("ReSyncScans")
}
