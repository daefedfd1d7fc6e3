/*
 * Loads each event's loading, login-background and logo images in sequence; missing configs pass
 * null.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.Event

suspend fun LaunchViewModel.preloadImages(list: List<Event>) {
    for (event in list) {
        loadImage(event.config?.loadingImage)
        loadImage(event.config?.loginBackgroundUrl)
        loadImage(event.config?.logoUrl)
    }
}
