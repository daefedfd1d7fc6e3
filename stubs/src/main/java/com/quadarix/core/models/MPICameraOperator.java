// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

import com.quadarix.core.MPIProjection;

/** Moves and animates the map camera. */
public interface MPICameraOperator {
    MPCameraPosition getCameraPosition();
    MPIProjection getProjection();
    void moveCamera(MPLatLng latLng);
    void moveCamera(MPLatLng latLng, float zoom);
    void moveCamera(MPLatLngBounds bounds, int padding);
    void moveCamera(MPLatLngBounds bounds, int width, int height, int padding);
    void moveCamera(MPCameraPosition cameraPosition);
    void animateCamera(MPLatLng latLng);
    void animateCamera(MPLatLng latLng, MPCameraEventListener listener);
    void animateCamera(MPLatLng latLng, int duration, MPCameraEventListener listener);
    void animateCamera(MPLatLng latLng, float zoom);
    void animateCamera(MPLatLngBounds bounds, int padding);
    void animateCamera(MPLatLngBounds bounds, int padding, MPCameraEventListener listener);
    void animateCamera(MPLatLngBounds bounds, int duration, int padding, MPCameraEventListener listener);
    void animateCamera(MPCameraPosition cameraPosition);
    void animateCamera(MPCameraPosition cameraPosition, MPCameraEventListener listener);
    void animateCamera(MPCameraPosition cameraPosition, int duration, MPCameraEventListener listener);
}
