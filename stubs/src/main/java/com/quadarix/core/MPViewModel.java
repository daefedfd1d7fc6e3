// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/** What the core asks a map provider to draw for one location: geometry, anchor, icon, label and style. */
public class MPViewModel {
    public final String id;
    public final MPGeometry geometry;
    public MPPoint anchor;
    public final PropertyData propertyData = new PropertyData();
    public boolean isSelected;
    public Bitmap image;
    public String iconId;
    public Bitmap model2DImage;
    public boolean isShowLabelHalo = true;
    public int labelTextSize = 12;
    public String labelColor = "#000000";
    public Typeface labelTypeface = Typeface.DEFAULT;

    public MPViewModel(String id, MPGeometry geometry, MPPoint anchor) {
        this.id = id;
        this.geometry = geometry;
        this.anchor = anchor;
    }

    /** Display values of the location resolved from its display rule. */
    public static class PropertyData {
        public double iconOpacity;
        public String label;
        public String formattedLabel;
        public boolean isVisible = true;
        public boolean isPolygonVisible;
        public String fillColor;
        public Double fillOpacity;
        public String strokeColor;
        public Double strokeOpacity;
        public Double strokeWidth;
        public Double badgeWidth = 0.0;
        public String model2DImageId;
        public boolean isModel2DVisibility;
        public double model2DBearing;
        public double model2DWidthMeters;
        public double model2DHeightMeters;

        /** An icon or a label is shown. */
        public boolean hasMarker() {
            return iconOpacity > 0 || (label != null && !label.trim().isEmpty());
        }

        /** The area has a style to draw with. */
        public boolean hasPolygon() {
            return fillColor != null && strokeColor != null;
        }

        public boolean has2DModel() {
            return model2DImageId != null;
        }
    }
}
