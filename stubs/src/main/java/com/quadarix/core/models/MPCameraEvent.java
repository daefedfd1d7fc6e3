// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

public enum MPCameraEvent {
    CANCELLED, FINISHED, MOVE_STARTED_GESTURE, MOVE_STARTED_DEVELOPER_ANIMATION, MOVE_STARTED_API_ANIMATION, ON_MOVE,
    MOVE_CANCELLED, IDLE
}
