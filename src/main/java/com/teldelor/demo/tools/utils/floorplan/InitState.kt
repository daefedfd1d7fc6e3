/*
 * Start-up states for the SDK; None and Fail count as not started.
 */
package com.teldelor.demo.tools.utils.floorplan

enum class InitState {
    None, InProgress, Success, Fail;

    companion object {
        val noneStates = sequenceOf(None, Fail)
    }
}
