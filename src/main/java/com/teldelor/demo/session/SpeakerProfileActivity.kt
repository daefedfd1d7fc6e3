package com.teldelor.demo.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.session.SpeakerProfilePagedActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * How lists, chats and links open a speaker's or moderator's profile. The screen itself is
 * SpeakerProfilePagedActivity, which reads these extras.
 */
object SpeakerProfileActivity {

    fun startSpeakerProfile(
        context: Context,
        speaker: Account,
        session: Long? = null,
        isModerator: Boolean = false,
        newTask: Boolean = false,
    ) {
        val intent = Intent(context, SpeakerProfilePagedActivity::class.java)
            .putExtra(SpeakerProfilePagedActivity.KEY_SPEAKER, speaker)
            .putExtra(SpeakerProfilePagedActivity.KEY_AS_MODERATOR, isModerator)
        session?.let { intent.putExtra(SpeakerProfilePagedActivity.KEY_SESSION, it) }
        if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the profile of the account with this id; an unknown id opens nothing.
     */
    fun showSpeakerProfile(activity: Activity, id: String, isModerator: Boolean) {
        val accountId = id.toLongOrNull() ?: return
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.account(accountId) }?.let {
                startSpeakerProfile(activity, it, isModerator = isModerator)
            }
        }
    }
}
