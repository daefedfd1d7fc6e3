package com.teldelor.demo.models

/**
 * A row of the events list: an event (with the events of its community) or a section title.
 */
sealed class EventItem

data class EventContainer(
    val event: Event,
    val children: List<Event>?,
    val isExpanded: Boolean = false,
) : EventItem()

data class EventTitle(val title: String) : EventItem()
