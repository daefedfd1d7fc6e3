/*
 * Joins room and demo-room callbacks with four click handlers taking the clicked view.
 */
package com.teldelor.demo.feature.profile.session.interfaces

import android.view.View

interface SessionProfileClickHandler : OnlineSessionInteraction, OnlineSessionDemoInteraction {
    fun addToSchedule(v: View)
    fun openHall(v: View)
    fun onBasket(v: View)
    fun openBasket(v: View)
}
