package com.teldelor.demo.tools.scanstore

import com.teldelor.libraries.utils.extension.NetworkStatus

/**
 * Checks network status and sends scans to server if network status becomes Available
 */
internal class NetworkStatusHandler(private val manager: ScanStoreManager) {
    /**
     * @param status: NetworkStatus instance
     */
    suspend operator fun invoke(status: NetworkStatus) {
        // Only a change to Available triggers sending queued scans; every other status is ignored.
        if (status == NetworkStatus.Available) {
            manager.sendScansOnChangeStatus()
        }
    }
}
