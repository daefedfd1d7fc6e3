/*
 * Hands the loaded person info to the activity to fill the screen.
 */
package com.teldelor.demo.barcode.editcontact

internal suspend fun handlePersonInfo(
    activity: EditContactActivity,
    info: EditContactViewModel.PersonAccountInfo
) {
    activity.fillPersonInfo(info)
}
