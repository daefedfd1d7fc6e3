/*
 * Disables the content view while busy and enables it when idle.
 */
package com.teldelor.demo.feature.profile.session

internal suspend fun SessionProfileActivity.updateContentEnabled(busy: Boolean) {
    binding.content.isEnabled = !busy
}
