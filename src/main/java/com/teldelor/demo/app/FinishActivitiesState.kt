/*
 * Sealed set of three singleton states, so a when over them can be exhaustive.
 */
package com.teldelor.demo.app

sealed class FinishActivitiesState {
    object None : FinishActivitiesState()
    object CriticalUpdate : FinishActivitiesState()
    object UnAuthorizedAccess : FinishActivitiesState()
}
