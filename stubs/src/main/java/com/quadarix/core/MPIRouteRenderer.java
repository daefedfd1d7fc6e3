// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;
import java.util.List;

/** Draws a route on the map. */
public interface MPIRouteRenderer {
    void apply(List<MPPoint> points, int style, int animation, int width, int animationWidth, boolean animate,
               boolean animationFocus, long animationDuration, MPViewModel startViewModel, MPViewModel endViewModel);

    void clear();

    void moveCamera(List<MPPoint> points, boolean animate, int durationMs, float tilt, MPCameraViewFitMode fitMode,
                    int bottomPadding, int topPadding, int leftPadding, int rightPadding);

    void setOnRouteMarkerClickedListener(MPOnRouteMarkerClickedListener listener);

    interface MPOnRouteMarkerClickedListener {
        void onRouteMarkerClicked(String tag);
    }
}
