/*
 * Handles a floor plan link: it picks a menu type and argument bundle from the configured floor
 * plan provider, opens that menu in MainActivity when allowed, and reports the result through the
 * callback.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.config.FloorPlanEventConfig
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class FloorPlanHandler(private val uri: Uri): LocalLinkFabric() {

    companion object {
        private val TAG = FloorPlanHandler::class.java.simpleName
    }

    override fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit) {

        // Each call starts its own Main-dispatcher scope, so the config reads, menu opening and
        // callback all run on the main thread.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {

            val floorPlanType = AppDelegate.instance.config?.floorPlanConfig?.floorPlanType
            // Choose the floor plan screen and its arguments by the configured floor plan provider
            val type_bundle = when(floorPlanType) {
                FloorPlanEventConfig.FloorPlanType.Mapspeople ->
                    ApplicationMenuType.FloorplanMapsPeople to FloorPlanMIFragment.bundle(uri.getQueryParameter("floor")?.toIntOrNull())
                FloorPlanEventConfig.FloorPlanType.ExpoFP ->
                    ApplicationMenuType.Floorplan to bundleOf(bundleTo("uri", uri.toString()))
                else ->
                    ApplicationMenuType.Floorplan to bundleOf(bundleTo("uri", uri.toString()))
            }

            val (type, bundle) = type_bundle
            val item = AppDelegate.instance.config?.appMenuFloorplan
            // Hidden-menu link handling lets the menu open with no configured item, and then item
            // is passed as null.
            val success = item != null
                    || AppDelegate.instance.commonSettings.enableHandleLinkHiddenMenu
            if (success) MainActivity.openMenu(activity, item, type, bundle)
            // The callback runs whether or not the menu opened, and its second argument is always
            // false.
            callback(success, false)
        }

    }

}
