/*
 * Lists the fixed tabs whose display time gets recorded, each carrying the name its timing rows
 * are stored under.
 */
package com.teldelor.demo.tools.analytics

import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface

/**
 * A tab whose display time is recorded under its name.
 */
enum class AnalyticPage(override val timingAnalyticName: String?) : AnalyticsTimingInfoInterface {
    Schedule("schedule"),
    ScannedVisitorsList("scanned_list"),
    ScannedMeList("scanned_me_list"),
    BenefitsSecond("benefits_second"),
    BenefitsThird("benefits_third"),
    EventsList("events_list"),
    OnDemandSessionsList("ondemand_list"),
    SpeakersList("speakers_list"),
    /**
     * Custom has no name, so timing for it records nothing.
     */
    Custom(null),
}
