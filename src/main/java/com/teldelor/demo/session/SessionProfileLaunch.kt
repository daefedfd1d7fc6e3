/*
 * Fills an Intent for the session profile screen with the session, an optional speaker id and an
 * optional hybrid deep link, and marks the launch as hierarchical.
 */
package com.teldelor.demo.session

import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import android.content.Intent
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

internal class SessionProfileLaunch(private val session: SessionDbModel, private val fromSpeaker: Long?, private val hybridDeeplink: DeepLinkHybrid?) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            putExtra("is_hierarchy", true)
            putExtra(SessionProfileActivity.KEY_SESSION, session)
            putExtra(SessionProfileActivity.KEY_SPEAKER, fromSpeaker)
            putExtra(SessionProfileActivity.KEY_SHOW_HYBRID, hybridDeeplink)
            // Assigning flags replaces any flags already on the intent; NEW_TASK lets the intent
            // start an activity from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
