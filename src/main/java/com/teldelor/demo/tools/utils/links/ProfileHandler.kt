/*
 * Handles a local link whose parts are held in info. When the first part is show in any letter
 * case and the second part parses as a Long, it opens that participant's profile through
 * EditContactActivity.showProfileBy. The work runs in a new coroutine on Dispatchers.Default, so
 * action returns at once and callback fires later on a thread from that pool.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

class ProfileHandler(private val info: List<String>): LocalLinkFabric() {
    override fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
            .launch {
                // Only show, compared after lowercasing with Locale.ROOT, is accepted; any other
                // first part, or none, gives null.
                val action = info.firstOrNull()
                    .let {
                        when {
                            it?.lowercase(Locale.ROOT) == "show" -> it
                            else -> null
                        }
                    }

                val participantId = info.drop(1).firstOrNull()?.toLongOrNull()

                // The first callback value reports whether the profile was opened, and the second
                // is always true. For example, [SHOW, 42] calls showProfileBy(activity, 42) and
                // then callback(true, true), while [show, x] gives callback(false, true).
                val added = if (action == null || participantId == null) {
                    false
                } else {
                    EditContactActivity.showProfileBy(activity, participantId)
                    true
                }
                return@launch callback(added, true)
            }
    }
    companion object {

        private val TAG = ProfileHandler::class.java.simpleName
    }
}
