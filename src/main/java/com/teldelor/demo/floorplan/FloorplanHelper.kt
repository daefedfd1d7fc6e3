/*
 * Builds the argument bundle for the floor plan screen that matches the configured floor plan
 * type, then opens that screen as a service menu or through the main menu. The configured menu
 * decides which: a hidden or absent floor plan menu goes to the service menu, and a visible one
 * goes through a permission check first. External plans with linking enabled are launched in a
 * custom tab instead, and the method then stops before any menu handling.
 */
package com.teldelor.demo.floorplan

import android.app.Activity
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.floorplan.expofp.ExpoFPFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.floorplan.widget.WidgetFloorPlanFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.ServiceMenuFragmentActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.FloorPlanEventConfig
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Exhibitor

object FloorplanHelper {
    fun openFloorPlan(
        activity: Activity?,
        config: Config?,
        exhibitor: Exhibitor?,
        hallId: Long?,
        hallTitle: String?,
        standId: Long?,
        standName: String?
    ) {
        val floorPlanConfig = config?.floorPlanConfig

        // Each branch yields a Bundle for its screen, except the External linking branch, which
        // yields null so that the elvis return below ends the method.
        val bundle = when (floorPlanConfig?.floorPlanType) {
            FloorPlanEventConfig.FloorPlanType.Mapspeople ->
                FloorPlanMIFragment.newInstance(hallId, hallTitle, standId, standName)
            FloorPlanEventConfig.FloorPlanType.External -> {
                val externalFloorPlan = floorPlanConfig?.externalFloorPlan

                // A missing external config or disableLinking set to true falls back to the in-app
                // widget plan, the same arguments the Internal case uses.
                if (externalFloorPlan == null || externalFloorPlan.disableLinking == true) {
                    WidgetFloorPlanFragment.arguments(hallId, hallTitle, standId, standName)
                } else {
                    // With dynamicLinking, the stand name is appended straight to the base url
                    // with no separator, and a null stand name appends nothing.
                    val url = if (externalFloorPlan.dynamicLinking == true)
                        externalFloorPlan.url + standName.orEmpty()
                    else
                        externalFloorPlan.url
                    // External plans open in a custom tab, no in-app screen is shown
                    CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams
                                .Builder()
                                .setToolbarColor(ColorManager.getBrand1())
                                .build()
                        )
                        .build().launchUrl(activity ?: EPApplication.epApp, Uri.parse(url))
                    null
                }
            }
            // ExpoFP is given the stand name, or the hall title when there is no stand name.
            FloorPlanEventConfig.FloorPlanType.ExpoFP ->
                ExpoFPFragment.bundle(standName ?: hallTitle)

            // A config with no floor plan type is treated like Internal.
            FloorPlanEventConfig.FloorPlanType.Internal, null ->
                WidgetFloorPlanFragment.arguments(hallId, hallTitle, standId, standName)

        } ?: return

        val menu = config?.appMenuFloorplan

        // When the menu is hidden or absent, the screen opens only as a service menu, and only
        // when link handling for hidden menus is enabled and an activity is available; otherwise
        // nothing opens.
        if (menu == null || menu.isHidden == true) {
            val settings =
                AppDelegate.instance.commonSettings.takeIf { it.enableHandleLinkHiddenMenu }
            if (settings != null && activity != null) {
                ServiceMenuFragmentActivity.openServiceMenu(
                    activity,
                    ApplicationMenuType.Floorplan,
                    bundle
                )
            }
        } else {
            // A visible menu opens only if the current user passes the menu's permission check; if
            // the check fails, nothing happens.
            if (menu.checkPermissions(AppDelegate.instance.user)) {
                MainActivity.openMenu(
                    activity,
                    menu,
                    ApplicationMenuType.Floorplan,
                    bundle
                )
            }
        }
    }
}
