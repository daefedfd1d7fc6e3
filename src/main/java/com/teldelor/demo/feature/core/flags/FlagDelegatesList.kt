package com.teldelor.demo.feature.core.flags

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.list.persons.ParticipantPagedFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The participants (delegates) list and the arguments that open it on one person.
 */
object FlagDelegatesList {
    fun getFragment(): Fragment? = ParticipantPagedFragment()

    fun bundleForShowProfile(deepLink: DeepLinkTarget): Bundle =
        ParticipantPagedFragment.bundleForShowProfile(deepLink)

    /** Opens the notification's person and marks the notification read. */
    fun bundleForNotification(personId: Long, notificationId: Int): Bundle = bundleOf(
        ParticipantPagedFragment.ARG_PERSON bundleTo personId,
        ParticipantPagedFragment.ARG_NOTIFICATION_ID bundleTo notificationId
    )
}
