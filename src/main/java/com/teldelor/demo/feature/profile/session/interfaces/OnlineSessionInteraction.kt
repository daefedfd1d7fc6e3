/*
 * Declares one callback, given the clicked view, to open a room.
 */
package com.teldelor.demo.feature.profile.session.interfaces

import android.view.View

interface OnlineSessionInteraction {
    fun onOpenRoom(view: View)
}
