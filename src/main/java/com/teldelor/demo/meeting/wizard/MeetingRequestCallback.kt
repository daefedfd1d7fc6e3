package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.libraries.utils.extension.WeakRef
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.MissingFormatArgumentException

internal class MeetingRequestCallback(
  private val event: Event?,
  private val user: User?,
  private val weakSelf: WeakRef<MeetingWizardViewModel>,
) : (UserMeetingEntity, String?) -> Unit {

  /**
   * Every call logs the event and user ids and records a non-fatal exception before the result
   * reaches the view model.
   */
  override fun invoke(entity: UserMeetingEntity, message: String?) {
    // the user token itself is never written to the crash log
    val token = if (user?.token != null) "***" else null
    FirebaseCrashlytics.getInstance()
      .log("#makeServerRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}, '$token'")
    // The message is wrapped in an exception so it is reported as a non-fatal error.
    FirebaseCrashlytics.getInstance()
      .recordException(MissingFormatArgumentException("#makeServerRequest: $message"))
    // resolved through the weak reference so the callback does not keep the view model alive
    val model: MeetingWizardViewModel? by weakSelf
    model?.handleSaveResponse(entity, message)
  }
}
