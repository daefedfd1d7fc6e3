/*
 * Stores the given list as the view model's scanned list.
 */
package com.teldelor.demo.feature.list.sessions.lite

internal suspend fun SessionsPagedLiteViewModel.setScannedList(list: List<Long>) {
    scannedList = list
}
