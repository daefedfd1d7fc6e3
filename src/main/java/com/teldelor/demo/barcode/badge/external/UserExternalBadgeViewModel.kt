package com.teldelor.demo.barcode.badge.external

import androidx.lifecycle.ViewModel
import com.teldelor.demo.app.AppDelegate

/**
 * Keeps the badge page the web view last showed and its cookies, across view re-creations. It
 * starts at the user's external badge address.
 */
class UserExternalBadgeViewModel : ViewModel() {
    var lastUrl: String? = AppDelegate.instance.user?.externalBadgeUrl
    var lastCookies: String? = null
}
