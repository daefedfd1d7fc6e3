// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.quadarix.core.errors.MIError;

/** How a location (or the user's position) looks: icon and polygon style. */
public class MPDisplayRule {
    public Boolean isIconVisible = true;
    public String polygonStrokeColor;
    public Float polygonStrokeOpacity;
    public Float polygonStrokeWidth;
    public String polygonFillColor;
    public Float polygonFillOpacity;
    private final Bitmap icon;

    public MPDisplayRule(Bitmap icon) {
        this.icon = icon;
    }

    public interface OnIconReadyListener {
        void onIconReady(Bitmap bitmap, MIError error);
    }

    /** Hands the icon to the listener on the main thread once it is ready; an error when there is none. */
    public void getIconAsync(OnIconReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onIconReady(icon, icon == null ? new MIError(MIError.ICON_NOT_AVAILABLE, "no icon") : null));
    }
}
