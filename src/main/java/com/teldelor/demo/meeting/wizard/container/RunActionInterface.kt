package com.teldelor.demo.meeting.wizard.container

/**
 * An action state that carries a follow-up to run when the user accepts it (e.g. a retry).
 */
interface RunActionInterface {
    val afterAction: (() -> Unit)?
}
