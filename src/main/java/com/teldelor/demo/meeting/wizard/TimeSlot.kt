package com.teldelor.demo.meeting.wizard

/**
 * A start time of the schedule page: Free when a meeting of the chosen duration fits there.
 */
class TimeSlot {
    companion object {
        enum class Status { Free, Busy }
    }
}
