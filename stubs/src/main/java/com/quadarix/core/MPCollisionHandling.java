// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** How overlapping markers are resolved. */
public enum MPCollisionHandling {
    ALLOW_OVERLAP, REMOVE_ICON_AND_LABEL, REMOVE_ICON_FIRST, REMOVE_LABEL_FIRST;

    public boolean ofType(MPCollisionHandling type) {
        return this == type;
    }
}
