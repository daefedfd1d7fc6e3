// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

import android.view.View;
import com.quadarix.core.MPDirectionsServiceExternalInterface;
import com.quadarix.core.MPDistanceMatrixServiceInterface;
import com.quadarix.core.MPIPositionPresenter;
import com.quadarix.core.MPIRouteRenderer;
import com.quadarix.core.MPLocationViewModel;
import com.quadarix.core.MPMapRendererConfig;
import com.quadarix.core.MPViewModel;
import java.util.List;

/** What the core asks of a map platform. */
public interface MPIMapProvider {
    MPITileOverlay addTileOverlay(MPTileOverlayOptions options);
    void clear();
    void deselectLocation();
    void destroyMap(View mapView);
    MPICameraOperator getCameraOperator();
    MPDirectionsServiceExternalInterface getDirectionsService();
    MPDistanceMatrixServiceInterface getDistanceMatrixService();
    MPIPositionPresenter getPositionPresenter();
    MPIRouteRenderer getRouteRenderer();
    void selectLocation(String locationId, boolean animate, MPLocationViewModel model);
    void setInfoWindowAdapter(IInfoWindowAdapter adapter);
    boolean setMapStyle(MPMapStyleOptions mapStyleOptions);
    void setOnCameraEventListener(MPCameraEventListener listener);
    void setOnGroundoverlayClickListener(MPOnGroundoverlayClickListener listener);
    void setOnInfoWindowClickListener(MPOnInfoWindowClickListener listener);
    void setOnInfoWindowCloseListener(MPOnInfoWindowClickListener listener);
    void setOnMapClickListener(IOnMapClickListener listener);
    void setOnMarkerClickListener(MPOnMarkerClickListener listener);
    void setPadding(int left, int top, int right, int bottom);
    void setViewModels(List<MPViewModel> viewModels, MPMapRendererConfig config);
}
