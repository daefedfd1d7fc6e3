// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

public enum MPCameraViewFitMode { NORTH_ALIGNED, START_TO_END_ALIGNED, FIRST_STEP_ALIGNED }
