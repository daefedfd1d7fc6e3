package com.teldelor.demo.launch.login

import com.teldelor.demo.models.Event

/**
 * The host that knows the event being logged in to.
 */
interface TakeEventConfigInterface {
    val event: Event?
}
