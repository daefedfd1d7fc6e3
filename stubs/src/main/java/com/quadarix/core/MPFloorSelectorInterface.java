// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** A custom floor selector; the adapter only hands it on. */
public interface MPFloorSelectorInterface {}
