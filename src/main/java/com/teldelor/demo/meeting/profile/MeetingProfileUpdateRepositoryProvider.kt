/*
 * Supplies AppDelegate's update repository anew on each call; the result may be null.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.repository.RepositoryUpdate

private object MeetingProfileUpdateRepositoryProvider : () -> RepositoryUpdate? { override fun invoke(): RepositoryUpdate? = AppDelegate.instance.updateRepository }
