package com.teldelor.demo.launch

import kotlinx.coroutines.delay

/**
 * Example: a delay of 3 suspends for 3,000 milliseconds.
 */
suspend fun LaunchViewModel.startCountdownWait() {
    // delay is given in seconds
    delay(1_000L * delay)
}
