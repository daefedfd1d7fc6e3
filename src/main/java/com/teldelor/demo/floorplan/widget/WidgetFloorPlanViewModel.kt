package com.teldelor.demo.floorplan.widget

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.utils.floorplan.PelveVikManager
import com.teldelor.demo.tools.utils.links.OAuthLinkBuilder

/**
 * lastUrl starts as the floor-plan widget link for the target hall and stand, and the fragment
 * later overwrites it with the page it shows.
 */
class WidgetFloorPlanViewModel(var lastUrl: String?) : ViewModel() {

    var lastCookies: String? = null

    val pelveVik: PelveVikManager = PelveVikManager.invoke(EPApplication.epApp)

    class Factory(private val arguments: Bundle?) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing id reads as 0, which the link treats as no hall or stand.
            val hallId = arguments?.getLong(WidgetFloorPlanFragment.TAG_FLOOR_PLAN_TARGET_HALL_ID)
            val standId = arguments?.getLong(WidgetFloorPlanFragment.TAG_FLOOR_PLAN_TARGET_STAND_ID)
            val link = OAuthLinkBuilder.FloorPlan(AppDelegate.instance.linkParams, hallId, standId).createLink()
            if (modelClass.isAssignableFrom(WidgetFloorPlanViewModel::class.java)) {
                return WidgetFloorPlanViewModel(link) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
