package com.teldelor.demo.models.config

import td.c_2

data class FloorPlanEventConfig(
    @c_2(value = "mapspeople")
    val mapsPeople: MapsPeopleEventConfig? = null,
    @c_2(value = "crowd_connected")
    val pelveVik: PelveVikConfig? = null,
    @c_2(value = "external")
    val externalFloorPlan: ExternalFloorPlanConfig? = null,
    @c_2(value = "expo_fp")
    val expoFp: ConfigExpoFP? = null
){
    enum class FloorPlanType {
        Internal, Mapspeople, External, ExpoFP
    }

    data class MapsPeopleEventConfig(
        @c_2(value = "hide_stand_name")
        val hideStandName: Boolean = false,
        @c_2(value = "separate_floors")
        val separateFloors: Boolean = false,
        @c_2(value = "api_key")
        val apiKey: String? = null,
        @c_2(value = "init_location")
        val location: MapsPeopleConfigLocation? = null,
        @Transient
        val zoom: Float = 16f
    )

    data class ExternalFloorPlanConfig(
        @c_2(value = "url")
        val url: String? = null,
        @c_2(value = "enabled")
        val isExternalFloorPlanEnabled: Boolean = false,
        @c_2(value = "disableLinking")
        val disableLinking: Boolean = false,
        @c_2(value = "dynamicLinking")
        val dynamicLinking: Boolean = false,
    )

    data class ConfigExpoFP(
        @c_2(value = "enabled")
        val enable: Boolean,
        @c_2(value = "event_id")
        val eventId: Int,
        @c_2(value = "event")
        val event: String
    )

    // Picks the first configured provider: ExpoFP, then MapsPeople, then an external URL, else the internal plan.
    @delegate:Transient
    val floorPlanType: FloorPlanType by lazy {
        /**
         * Computed once on first access; every input is a val, so the cached result cannot go
         * stale.
         */
        when {
            // ExpoFP needs both the enabled flag and a non-empty event; eventId is not checked
            // here.
            expoFp?.enable == true && expoFp.event.isNotEmpty() -> FloorPlanType.ExpoFP
            // A non-empty API key alone selects MapsPeople, so any key outranks an external plan.
            !mapsPeople?.apiKey.isNullOrEmpty() -> FloorPlanType.Mapspeople
            // The external plan needs both the flag and a non-empty URL; otherwise the internal
            // plan is used.
            externalFloorPlan?.isExternalFloorPlanEnabled == true && !externalFloorPlan.url.isNullOrEmpty() -> FloorPlanType.External
            else -> FloorPlanType.Internal
        }
    }
}
