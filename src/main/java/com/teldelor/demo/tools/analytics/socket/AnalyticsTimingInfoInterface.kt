package com.teldelor.demo.tools.analytics.socket

/**
 * A screen whose display time is recorded under timingAnalyticName; null records nothing.
 */
interface AnalyticsTimingInfoInterface {
    val timingAnalyticName: String?
}
