// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import java.util.List;

/** Travel distances and durations between points, from the map platform. */
public interface MPDistanceMatrixServiceInterface {
    void getMatrix(List<MPPoint> origins, List<MPPoint> destinations, OnDistanceMatrixResultListener listener,
                   boolean returnOriginAndDestinationAddresses);
}
