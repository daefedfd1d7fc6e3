/*
 * A no-argument callback that calls updateMessageRead on the held activity.
 */
package com.teldelor.demo.messages.list

private class UpdateMessageReadAction(
    private val activity: MessagesListActivity,
) : () -> Unit {
    override fun invoke() {
        activity.updateMessageRead()
    }
}
