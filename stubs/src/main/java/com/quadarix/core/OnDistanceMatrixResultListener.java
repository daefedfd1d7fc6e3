// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import com.quadarix.core.errors.MIError;

public interface OnDistanceMatrixResultListener {
    void onDistanceMatrixResult(MPDistanceMatrixResponse response, MIError error);
}
