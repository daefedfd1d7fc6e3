package com.teldelor.demo.filterable

import androidx.lifecycle.ViewModel

/**
 * Holds the sponsor of the banner shown last. A pause clears it, so the next resume rotates to a
 * new sponsor; a stop puts it back, so a screen coming back shows the same banner again.
 */
class BannerViewModel : ViewModel() {
    var bannerSponsorId: Long? = null
    private var clearedSponsorId: Long? = null

    fun clearSponsor() {
        clearedSponsorId = bannerSponsorId
        bannerSponsorId = null
    }

    fun restoreSponsor() {
        bannerSponsorId = clearedSponsorId
    }
}
