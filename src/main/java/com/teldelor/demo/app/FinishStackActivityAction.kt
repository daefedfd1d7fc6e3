/*
 * Sealed action type: singleton None, or MeetingCreated carrying a nullable ZonedDateTime.
 */
package com.teldelor.demo.app

import java.time.ZonedDateTime

sealed class FinishStackActivityAction {
    
    object None : FinishStackActivityAction()
    data class MeetingCreated(val date: ZonedDateTime?) : FinishStackActivityAction()
}
