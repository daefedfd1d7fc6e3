// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** Shows the user's position on the map. */
public interface MPIPositionPresenter {
    void destroy();
    boolean isVisible();
    void setMarkerOpacity(float opacity);
    void setVisible(boolean visible);
    void update(MPPositionResultInterface position, boolean visible, float opacity);
    void updateDisplayRule(MPDisplayRule rule);
}
