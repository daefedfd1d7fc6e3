/*
 * Runs the view model's update as the search refresh step.
 */
package com.teldelor.demo.schedule.data

internal suspend fun ScheduleListViewModel<*>.searchUpdate() = update()
