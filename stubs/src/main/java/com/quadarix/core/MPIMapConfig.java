// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import com.quadarix.core.models.IInfoWindowAdapter;
import com.quadarix.core.models.MPIMapProvider;

/** The settings a map is created with; a platform adapter's builder makes the map provider. */
public class MPIMapConfig {
    MPIMapProvider mapProvider;
    View mapView;
    MPClusterIconAdapter clusterIconAdapter;
    MPFloorSelectorInterface floorSelector;
    IInfoWindowAdapter infoWindowAdapter;
    Typeface labelTypeface;
    String labelColor;
    boolean showLabelHalo;
    int labelTextSize;
    boolean showFloorSelector = true;
    boolean showInfoWindowOnLocationClicked = true;
    boolean showUserPosition;
    boolean tileFadeIn = true;

    public abstract static class Builder {
        protected final Context mContext;
        protected final View mMapView;
        protected MPIMapProvider mMap;
        private MPClusterIconAdapter clusterIconAdapter;
        private MPFloorSelectorInterface floorSelector;
        private IInfoWindowAdapter infoWindowAdapter;
        private Typeface labelTypeface;
        private String labelColor;
        private boolean showLabelHalo;
        private int labelTextSize;
        private boolean showFloorSelector = true;
        private boolean showInfoWindowOnLocationClicked = true;
        private boolean showUserPosition;
        private boolean tileFadeIn = true;

        protected Builder(Context context, View mapView) {
            mContext = context;
            mMapView = mapView;
        }

        public abstract MPIMapProvider buildProvider();

        public abstract MPIMapConfig build();

        /** Copies this builder's settings and provider into the given config. */
        protected MPIMapConfig iBuild(MPIMapConfig config) {
            config.mapProvider = mMap;
            config.mapView = mMapView;
            config.clusterIconAdapter = clusterIconAdapter;
            config.floorSelector = floorSelector;
            config.infoWindowAdapter = infoWindowAdapter;
            config.labelTypeface = labelTypeface;
            config.labelColor = labelColor;
            config.showLabelHalo = showLabelHalo;
            config.labelTextSize = labelTextSize;
            config.showFloorSelector = showFloorSelector;
            config.showInfoWindowOnLocationClicked = showInfoWindowOnLocationClicked;
            config.showUserPosition = showUserPosition;
            config.tileFadeIn = tileFadeIn;
            if (infoWindowAdapter != null && mMap != null) mMap.setInfoWindowAdapter(infoWindowAdapter);
            return config;
        }

        public Builder setClusterIconAdapter(MPClusterIconAdapter adapter) { clusterIconAdapter = adapter; return this; }
        public Builder setFloorSelector(MPFloorSelectorInterface selector) { floorSelector = selector; return this; }
        public Builder setInfoWindowAdapter(IInfoWindowAdapter adapter) { infoWindowAdapter = adapter; return this; }
        public Builder setMapLabelFont(Typeface typeface, String color, boolean showHalo) {
            labelTypeface = typeface; labelColor = color; showLabelHalo = showHalo; return this;
        }
        public Builder setMapLabelTextSize(int textSize) { labelTextSize = textSize; return this; }
        public Builder setShowFloorSelector(boolean show) { showFloorSelector = show; return this; }
        public Builder setShowInfoWindowOnLocationClicked(boolean show) { showInfoWindowOnLocationClicked = show; return this; }
        public Builder setShowUserPosition(boolean show) { showUserPosition = show; return this; }
        public Builder setTileFadeInEnabled(boolean enable) { tileFadeIn = enable; return this; }
    }
}
