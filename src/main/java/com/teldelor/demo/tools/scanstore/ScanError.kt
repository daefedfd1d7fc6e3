package com.teldelor.demo.tools.scanstore

/**
 * Send state of a stored scan.
 */
enum class ScanError {
    InProgress,
    Success,
    NotFound,
    AnyCode,
    InternetConnection,
}
