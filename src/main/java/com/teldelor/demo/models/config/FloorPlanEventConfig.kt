/*
 * Describes, as Gson-mapped JSON, which floor-plan provider an event uses and each provider's
 * settings, and picks one provider to show. Each provider block sits under its own JSON key and is
 * null when absent. floorPlanType reads these blocks on first access and caches the result, which
 * stays valid because every property is a val.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

data class FloorPlanEventConfig(
    @SerializedName(value = "mapspeople")
    val mapsPeople: MapsPeopleEventConfig? = null,
    @SerializedName(value = "crowd_connected")
    val pelveVik: PelveVikConfig? = null,
    @SerializedName(value = "external")
    val externalFloorPlan: ExternalFloorPlanConfig? = null,
    @SerializedName(value = "expo_fp")
    val expoFp: ConfigExpoFP? = null
){
    /**
     * floorPlanType yields one of these, with Internal as the fallback when no provider block
     * qualifies.
     */
    enum class FloorPlanType {
        Internal, Mapspeople, External, ExpoFP
    }

    data class MapsPeopleEventConfig(
        @SerializedName(value = "hide_stand_name")
        val hideStandName: Boolean = false,
        @SerializedName(value = "separate_floors")
        val separateFloors: Boolean = false,
        @SerializedName(value = "api_key")
        val apiKey: String? = null,
        @SerializedName(value = "init_location")
        val location: MapsPeopleConfigLocation? = null,
        @Transient
        val zoom: Float = 16f
    )

    data class ExternalFloorPlanConfig(
        @SerializedName(value = "url")
        val url: String? = null,
        @SerializedName(value = "enabled")
        val isExternalFloorPlanEnabled: Boolean = false,
        @SerializedName(value = "disableLinking")
        val disableLinking: Boolean = false,
        @SerializedName(value = "dynamicLinking")
        val dynamicLinking: Boolean = false,
    )

    data class ConfigExpoFP(
        @SerializedName(value = "enabled")
        val enable: Boolean,
        @SerializedName(value = "event_id")
        val eventId: Int,
        @SerializedName(value = "event")
        val event: String
    )

    // Picks the first configured provider: ExpoFP, then MapsPeople, then an external URL, else the internal plan.
    @delegate:Transient
    val floorPlanType: FloorPlanType by lazy {
        /**
         * Order matters: with ExpoFP enabled but event "" and a MapsPeople apiKey "k", the first
         * branch fails and the result is Mapspeople.
         */
        when {
            expoFp?.enable == true && expoFp.event?.isNotEmpty() == true -> FloorPlanType.ExpoFP
            !mapsPeople?.apiKey.isNullOrEmpty() -> FloorPlanType.Mapspeople
            // The enabled flag alone is not enough; a non-empty url is also needed.
            externalFloorPlan?.isExternalFloorPlanEnabled == true && !externalFloorPlan.url.isNullOrEmpty() -> FloorPlanType.External
            else -> FloorPlanType.Internal
        }
    }
}
