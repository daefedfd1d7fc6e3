package com.teldelor.demo.messages.list

import android.view.View

/**
 * The chat screen's header: a tap on the correspondent opens their profile.
 */
interface ActionHandler {
    fun onPerson(view: View)
}
