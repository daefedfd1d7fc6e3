package com.teldelor.demo.tools.analytics.db

/**
 * Ordinal: time spent on one screen before the next one; Notification: a notification was opened.
 */
enum class TimingEntityType {
    Ordinal,
    Notification,
}
