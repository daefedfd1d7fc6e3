package com.teldelor.demo.feature.list.schedule.content.layoutmanager

/**
 * A row that the schedule layout places by its minutes of the day.
 */
interface ScheduleItemContainer
