/*
 * When the user info carries an API URL, this resets every bounce timestamp to zero, builds a new
 * FrontApiManager for that URL and refetches all filters. A null URL leaves the repository
 * unchanged.
 */
package com.teldelor.demo.tools.repository

import android.content.Context
import com.teldelor.demo.tools.request.frontapi.FrontApiManager

fun FilterRepository.onUserInfo(info: FilterRepository.UserInfo, context: Context) {
    if (info.apiUrl != null) {
        // The timestamps and the new api are set first, so that getAllFilters sees zeroed times
        // and uses the new client.
        bounceBrandLastTime = 0
        bounceBuyerLastTime = 0
        bounceDelegateLastTime = 0
        bounceExhibitorLastTime = 0
        bounceProductLastTime = 0
        bounceSessionLastTime = 0
        bounceExhibitorEventLastTime = 0
        bounceExhibitorEventOndemandLastTime = 0
        bounceOnDemandLastTime = 0
        bounceSpeakerLastTime = 0

        api = FrontApiManager(info.apiUrl, context)
        getAllFilters()
    }
}
