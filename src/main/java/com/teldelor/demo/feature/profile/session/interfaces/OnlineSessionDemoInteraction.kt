/*
 * Declares one callback, given the clicked view, to open a demo room.
 */
package com.teldelor.demo.feature.profile.session.interfaces

import android.view.View

interface OnlineSessionDemoInteraction {
    fun onOpenDemoRoom(view: View)
}
