/*
 * Fills an Intent for the session profile screen with a hierarchy flag, the session, the
 * originating speaker value and an optional hybrid deep link.
 */
package com.teldelor.demo.feature.profile.session

import android.content.Intent
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel

internal class SessionProfileIntentInitializer(
    private val session: SessionSealedDbModel,
    private val fromSpeaker: Long?,
    private val hybridDeeplink: DeepLinkHybrid?,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("is_hierarchy", true)
        intent.putExtra(SessionProfileActivity.KEY_SESSION, session)
        intent.putExtra(SessionProfileActivity.KEY_SPEAKER, fromSpeaker)
        intent.putExtra(SessionProfileActivity.KEY_SHOW_HYBRID, hybridDeeplink)
        // setFlags replaces any flags already on the intent, leaving only the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
