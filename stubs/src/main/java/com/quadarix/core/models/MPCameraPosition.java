// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

/** Camera target, zoom, tilt and bearing. */
public class MPCameraPosition {
    private final MPLatLng target;
    private final float zoom;
    private final float tilt;
    private final float bearing;

    private MPCameraPosition(MPLatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public MPLatLng getTarget() { return target; }
    public float getZoom() { return zoom; }
    public float getTilt() { return tilt; }
    public float getBearing() { return bearing; }

    public static class Builder {
        private MPLatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder setTarget(MPLatLng target) { this.target = target; return this; }
        public Builder setZoom(float zoom) { this.zoom = zoom; return this; }
        public Builder setTilt(float tilt) { this.tilt = tilt; return this; }
        public Builder setBearing(float bearing) { this.bearing = bearing; return this; }
        public MPCameraPosition build() { return new MPCameraPosition(target, zoom, tilt, bearing); }
    }
}
