package com.teldelor.demo.feature.core.flags

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.list.exhibitors.ExhibitorPagedFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The exhibitors list and the arguments that open it on one exhibitor.
 */
object FlagExhibitorsList {
    fun getFragment(): Fragment? = ExhibitorPagedFragment()

    fun bundleForExhibitorDeeplink(deepLink: DeepLinkTarget): Bundle =
        ExhibitorPagedFragment.bundleForExhibitorDeeplink(deepLink)

    /** Opens the exhibitor of the notification's account and marks the notification read. */
    fun bundleForNotification(accountId: Long, notificationId: Int): Bundle = bundleOf(
        ExhibitorPagedFragment.ARG_NOTIFICATION_PERSON_ACCOUNT bundleTo accountId,
        ExhibitorPagedFragment.ARG_NOTIFICATION_ID bundleTo notificationId
    )
}
