package com.teldelor.demo.meeting.wizard

// A private member of MeetingWizardActivity's companion object that nothing calls. It reads an
// admin exhibitor category, a user permission and permission-zone tables that exist nowhere in the
// app's database; the tree's other form of the check is CheckMeetingZones.kt.
private object MeetingWizardActivityCheckMeetingZones {
        private fun checkMeetingZones(callback: (isEnabled: Boolean) -> Unit) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val accountId = AppDelegate.instance.user?.accountId
                val exhibitorId = AppDelegate.instance.user?.account?.exhibitor?.id
                // Without a logged-in account the callback still fires, with false, so callers
                // always get an answer.
                if (accountId == null) {
                    callback.invoke(false)
                    return@launch
                }
                val isEnabled = withContext(Dispatchers.IO) {
                    val isEnabledExhibitorInMeetingWizard = exhibitorId?.let { id ->
                        val adminCategoryId = AppDelegate.instance.dbRoom.exhibitorCategoryDAO().getExhibitorCategoryAdminIdByExhibitor(id)
                        val adminCategory =
                            adminCategoryId?.let {
                                AppDelegate.instance.dbRoom.adminExhibitorCategoryDao().getAdminExhibitorCategoryById(adminCategoryId)
                            }
                        adminCategory?.enableToTakePlaceInMeetingWizard
                    } ?: run {
                        AppDelegate.instance.dbRoom.userDao().getUserPermissionByCode(PermissionEnum.Conference.code, accountId)?.enableToTakePlaceInMeetingWizard ?: false
                    }
                    val meetingZoneCount = AppDelegate.instance.dbRoom.permissionZoneDao().getPermissionZonesForExhibitor(accountId, PermissionEnum.MeetingZone.code)?.size ?: 0
                    val isVisitorMeetingZoneEnable = meetingZoneCount > 0
                    // Both must hold: at least one meeting-zone permission for the account, and
                    // the wizard flag. A null zone list counts as zero and disables it.
                    isVisitorMeetingZoneEnable && isEnabledExhibitorInMeetingWizard
                }
                callback.invoke(isEnabled)
            }
        }
}
