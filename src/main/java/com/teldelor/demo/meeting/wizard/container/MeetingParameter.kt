package com.teldelor.demo.meeting.wizard.container

/**
 * What the free times and the request depend on: the duration in minutes, the place (with the
 * free text of an Other place) and the account ids of both sides.
 */
data class MeetingParameter(
    val duration: Int = 0,
    val location: LocationSpinnerContainer? = null,
    val otherLocation: String? = null,
    val hosts: List<Long>? = null,
    val guests: List<Long>? = null,
)
