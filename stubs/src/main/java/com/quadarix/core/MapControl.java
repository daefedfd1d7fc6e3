// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPIMapProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The loaded venue on a platform map: draws the locations of the shown floor, reports a tapped location,
 * selects a location and moves the camera to it, shows only some locations, and draws a route.
 */
public class MapControl {
    public interface OnMapControlReadyListener {
        void onMapControlReady(MapControl mapControl, MIError error);
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(MPLocation location);
    }

    public interface OnFloorUpdateListener {
        void onFloorUpdate(MPFloor floor);
    }

    private final MPIMapProvider provider;
    private final List<MPLocation> locations;
    private List<MPLocation> filter;
    private MPFloor currentFloor;
    private OnLocationSelectedListener locationListener;
    private OnFloorUpdateListener floorListener;
    /** The locations' display rule; its icon, once ready, is drawn at each location. */
    private final MPDisplayRule displayRule = new MPDisplayRule(icon());
    private Bitmap icon;

    /** Reports on the main thread; an error when the venue is not loaded or the config has no map. */
    public static void create(MPIMapConfig config, OnMapControlReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!QuadaRix.isReady() || config.mapProvider == null) {
                listener.onMapControlReady(null, new MIError(MIError.INVALID_API_KEY, "venue not loaded"));
            } else {
                listener.onMapControlReady(new MapControl(config.mapProvider), null);
            }
        });
    }

    private MapControl(MPIMapProvider provider) {
        this.provider = provider;
        this.locations = QuadaRix.getLocations();
        provider.setOnMarkerClickListener(marker -> {
            MPLocation location = find(marker.getId());
            if (location == null || locationListener == null) return false;
            locationListener.onLocationSelected(location);
            return true;
        });
        int lowest = Integer.MAX_VALUE;
        for (MPLocation location : locations) {
            Integer floor = location.getFloorIndex();
            if (floor != null && floor < lowest) lowest = floor;
        }
        selectFloor(lowest == Integer.MAX_VALUE ? 0 : lowest);
        // The icon arrives from the display rule after the floor is shown: the control draws again with it.
        displayRule.getIconAsync((bitmap, error) -> {
            icon = bitmap;
            render();
        });
    }

    /** The SDK's default location icon: a plain square. */
    private static Bitmap icon() {
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.rgb(0x30, 0x70, 0xA0));
        return icon;
    }

    private MPLocation find(String locationId) {
        for (MPLocation location : locations) {
            if (location.getLocationId().equals(locationId)) return location;
        }
        return null;
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) { locationListener = listener; }

    public void setOnFloorUpdateListener(OnFloorUpdateListener listener) { floorListener = listener; }

    public MPFloor getCurrentFloor() { return currentFloor; }

    /** Shows the given floor and tells the floor listener. */
    public void selectFloor(int floorIndex) {
        currentFloor = new MPFloor(floorIndex, String.valueOf(floorIndex));
        render();
        if (floorListener != null) floorListener.onFloorUpdate(currentFloor);
    }

    /** Selects the location, on its floor, and moves the camera to it. */
    public void goTo(MPLocation location) {
        Integer floor = location.getFloorIndex();
        if (floor != null && floor != currentFloor.getFloorIndex()) selectFloor(floor);
        provider.selectLocation(location.getLocationId(), true, viewModel(location));
        if (location.getPoint() != null) provider.getCameraOperator().animateCamera(location.getPoint().getLatLng());
    }

    /** Shows only the given locations. */
    public void setFilter(List<MPLocation> shown) {
        filter = new ArrayList<>(shown);
        render();
    }

    public void clearFilter() {
        filter = null;
        provider.deselectLocation();
        render();
    }

    /** Draws a route between two points and fits the camera to it. */
    public void setRoute(MPPoint from, MPPoint to) {
        List<MPPoint> points = Arrays.asList(from, to);
        MPIRouteRenderer renderer = provider.getRouteRenderer();
        renderer.apply(points, 0, 0, 8, 8, true, false, 1000L, null, null);
        renderer.moveCamera(points, true, 500, 0f, MPCameraViewFitMode.NORTH_ALIGNED, 0, 0, 0, 0);
    }

    public void clearRoute() { provider.getRouteRenderer().clear(); }

    public void onDestroy() {
        locationListener = null;
        floorListener = null;
        provider.clear();
    }

    private MPLocationViewModel viewModel(MPLocation location) {
        MPLocationViewModel model = new MPLocationViewModel(location.getLocationId(), location.getPoint(), location.getPoint());
        model.propertyData.label = location.getName();
        model.image = icon;
        model.propertyData.iconOpacity = icon != null ? 1 : 0;
        return model;
    }

    private void render() {
        List<MPViewModel> models = new ArrayList<>();
        for (MPLocation location : filter != null ? filter : locations) {
            Integer floor = location.getFloorIndex();
            if (floor != null && floor == currentFloor.getFloorIndex()) models.add(viewModel(location));
        }
        provider.setViewModels(models, new MPMapRendererConfig(new MPDisplayRule(null), MPCollisionHandling.ALLOW_OVERLAP,
                provider.getCameraOperator().getProjection()));
    }
}
