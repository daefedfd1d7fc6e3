package com.quadarix.googlemaps

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.quadarix.core.MPClusterIconAdapter
import com.quadarix.core.MPFloorSelectorInterface
import com.quadarix.core.MPIMapConfig
import com.quadarix.core.models.IInfoWindowAdapter
import com.quadarix.core.models.MPIMapProvider
import com.quadarix.googlemaps.internal.MapProvider

/**
 * Class that holds configuration for the SDK.
 */
open class MPMapConfig : MPIMapConfig() {

    /**
     * Builder class (Fluent API) that builds MPMapConfig instances
     *
     * @property googleMap The google map instance
     * @property googleApiKey The google api key
     * @property useDefaultStyle Indicates whether the style should use the quadarix default style
     */
    class Builder : MPIMapConfig.Builder {

        /**
         * Google-specific inputs are kept here. The base builder receives only the context and the
         * map view.
         */
        private val googleMap: GoogleMap
        private val googleApiKey: String
        /**
         * Defaults to true in both constructors.
         */
        private val useDefaultStyle: Boolean

        /**
         * Constructor
         * @param context Context from which to create the view
         * @param googleMap The Google Map to hold the map
         * @param googleAPIKey The Google API key for using Google Maps
         * @param mapView The view containing the Google Maps map
         * @param useDefaultQuadaRixStyle Indicates whether the style should use the quadarix default style
         */
        constructor(context: Context, googleMap: GoogleMap, googleAPIKey: String, mapView: View, useDefaultQuadaRixStyle: Boolean = true) : super(context, mapView) {
            // The Activity constructor upcasts to Context and delegates here, so both paths store
            // the same three fields.
            this.googleMap = googleMap
            googleApiKey = googleAPIKey
            this.useDefaultStyle = useDefaultQuadaRixStyle
        }

        /**
         * Constructor
         * @param activity Activity from which to create the view
         * @param googleMap The Google Map to hold the map
         * @param googleAPIKey The Google API key for using Google Maps
         * @param mapView The view containing the Google Maps map
         * @param useDefaultQuadaRixStyle Indicates whether the style should use the quadarix default style
         */
        constructor(activity: Activity, googleMap: GoogleMap, googleAPIKey: String, mapView: View, useDefaultQuadaRixStyle: Boolean = true) :
                this(activity as Context, googleMap, googleAPIKey, mapView, useDefaultQuadaRixStyle)

        /**
         * Creates a new MapProvider on every call, using mContext from the base builder together
         * with the stored map, key and style flag.
         */
        override fun buildProvider(): MPIMapProvider {
            return MapProvider(googleMap, googleApiKey, mContext, useDefaultStyle)
        }

        /**
         * Builds a MPMapConfig object
         *
         * @return A MPMapConfig object
         */
        override fun build(): MPMapConfig {
            // The provider is assigned to mMap before iBuild runs, so every build call gets a
            // fresh provider rather than reusing one from an earlier build.
            mMap = buildProvider()
            // A new MPMapConfig is handed to iBuild, and the result is cast back so callers get
            // the Google Maps config type.
            return iBuild(MPMapConfig()) as MPMapConfig
        }

        /**
         * Sets the cluster icon adapter.
         * @param imageAdapter The MPClusterIconAdapter to set
         * @return this builder
         */
        override fun setClusterIconAdapter(imageAdapter: MPClusterIconAdapter): Builder = super.setClusterIconAdapter(imageAdapter) as Builder

        /**
         * Sets the floor selector.
         *
         * @param customFloorSelector Sets a custom floor selector.
         * @return this builder
         */
        override fun setFloorSelector(customFloorSelector: MPFloorSelectorInterface): Builder = super.setFloorSelector(customFloorSelector) as Builder

        /**
         * Sets an InfoWindow adapter
         *
         * @param adapter The InfoWindow adapter to set
         * @return this builder
         */
        override fun setInfoWindowAdapter(adapter: IInfoWindowAdapter): Builder = super.setInfoWindowAdapter(adapter) as Builder

        /**
         * Sets a custom label Typeface with a color and halo option.
         *
         * @param typeface A font to set as default QuadaRix font.
         * @param color A text color.
         * @param showHalo Whether to show the font's halo.
         * @return this builder
         */
        override fun setMapLabelFont(typeface: Typeface, color: String, showHalo: Boolean): Builder = super.setMapLabelFont(typeface, color, showHalo) as Builder

        /**
         * Sets the base text size for the characters that will be rendered.
         *
         * @param textSize wanted text size.
         * @return this builder
         */
        override fun setMapLabelTextSize(textSize: Int): Builder = super.setMapLabelTextSize(textSize) as Builder

        /**
         * Sets whether or not the floor selector should be shown by default
         * @param show Whether to show the floor selector.
         * @return this builder
         */
        override fun setShowFloorSelector(show: Boolean): Builder = super.setShowFloorSelector(show) as Builder

        /**
         * Sets showInfoWindowOnLocationClicked.
         * @param show Whether to show the info window when a location is clicked.
         * @return this builder
         */
        override fun setShowInfoWindowOnLocationClicked(show: Boolean): Builder = super.setShowInfoWindowOnLocationClicked(show) as Builder

        /**
         * Sets whether or not to show the user's position.
         *
         * @param show Whether or not to show the user's position.
         * @return this builder
         */
        override fun setShowUserPosition(show: Boolean): Builder = super.setShowUserPosition(show) as Builder

        /**
         * Sets whether the map should use fade-in animation on tiles
         *
         * @param enableFadeIn Whether the tiles should fade-in.
         * @return this builder
         */
        override fun setTileFadeInEnabled(enableFadeIn: Boolean): Builder = super.setTileFadeInEnabled(enableFadeIn) as Builder
    }
}
