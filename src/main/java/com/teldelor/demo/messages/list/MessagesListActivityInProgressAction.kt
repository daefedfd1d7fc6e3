/*
 * Gives a suspend callback that shows the message progress bar for true and hides it for false.
 */
package com.teldelor.demo.messages.list

import com.teldelor.libraries.utils.extension.setHidden

internal fun MessagesListActivity.inProgressAction(): suspend (Boolean) -> Unit = { showMessageProgress(it) }

private suspend fun MessagesListActivity.showMessageProgress(show: Boolean) {
    binding.messageProgressBar.setHidden(show.not())
}
