// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** A source of the user's position that the app registers with the SDK. */
public interface MPPositionProvider {
    void addOnPositionUpdateListener(OnPositionUpdateListener listener);
    MPPositionResultInterface getLatestPosition();
    void removeOnPositionUpdateListener(OnPositionUpdateListener listener);
}
