/*
 * Reads the update repository from the app delegate on every call, so callers get whatever is
 * current at that moment, possibly null.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import kotlin.jvm.functions.Function0

internal object UpdateRepositoryProvider : Function0<RepositoryUpdate?> {
    override fun invoke(): RepositoryUpdate? {
        return AppDelegate.instance.updateRepository
    }
}
