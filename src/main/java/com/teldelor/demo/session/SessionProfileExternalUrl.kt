/*
 * Appends a fixed image path to the current event's API URL; with no event or URL, only the path
 * is returned.
 */
package com.teldelor.demo.session

import com.teldelor.demo.app.AppDelegate

internal object SessionProfileExternalUrl : () -> String {
    override fun invoke(): String = AppDelegate.instance.event?.apiUrl.orEmpty() + "/app/image/?"
}
