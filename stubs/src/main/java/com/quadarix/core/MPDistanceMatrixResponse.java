// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import java.util.ArrayList;
import java.util.List;

/** A distance matrix: one row per origin, one element per destination. */
public class MPDistanceMatrixResponse {
    private final List<String> destinationAddresses;
    private final List<String> originAddresses;
    private final String status;
    private final String errorMessage;
    private final List<List<DistanceMatrixElement>> rows = new ArrayList<>();

    public MPDistanceMatrixResponse(List<String> destinationAddresses, List<String> originAddresses, String status, String errorMessage) {
        this.destinationAddresses = destinationAddresses;
        this.originAddresses = originAddresses;
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public DistanceMatrixElement createElement(TextPair distance, TextPair duration, String status, String errorMessage) {
        return new DistanceMatrixElement(distance, duration, status, errorMessage);
    }

    public void addElementRow(List<DistanceMatrixElement> row) {
        rows.add(row);
    }

    public List<List<DistanceMatrixElement>> getRows() { return rows; }

    public static class TextPair {
        private final String text;
        private final String value;

        public TextPair(String text, String value) {
            this.text = text;
            this.value = value;
        }

        public String getText() { return text; }
        public String getValue() { return value; }
    }

    public static class DistanceMatrixElement {
        private final TextPair distance;
        private final TextPair duration;
        private final String status;
        private final String errorMessage;

        DistanceMatrixElement(TextPair distance, TextPair duration, String status, String errorMessage) {
            this.distance = distance;
            this.duration = duration;
            this.status = status;
            this.errorMessage = errorMessage;
        }

        public TextPair getDistance() { return distance; }
        public TextPair getDuration() { return duration; }
        public String getStatus() { return status; }
    }
}
