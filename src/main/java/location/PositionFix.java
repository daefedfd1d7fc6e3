/*
 * Holds one position from the native engine, first as metres north and east on the surface named
 * by its key, later as latitude and longitude once those are set, and renders it as one
 * comma-separated record.
 */
package location;

/**
 * A position measured by the native engine: metres north and east on a surface, then placed in
 * latitude/longitude when the surface is known.
 */
public final class PositionFix {
    private final long time;
    private final double northing;
    private final double easting;
    private final String key;
    private final int accuracy;
    private final long duration;
    private final int sequence;
    private final String source;
    /**
     * Start out as the northing and easting copied in by the constructor, and keep those values
     * until the setters place the fix in latitude and longitude.
     */
    private double latitude;
    private double longitude;
    /**
     * Null until set; toString then writes the word null in its column.
     */
    private Integer level;
    /**
     * False until set.
     */
    private boolean accepted;

    public PositionFix(long time, double northing, double easting, String key, int accuracy, long duration, int sequence, String source) {
        this.time = time;
        this.northing = northing;
        this.easting = easting;
        this.key = key;
        this.accuracy = accuracy;
        this.duration = duration;
        this.sequence = sequence;
        this.source = source;
        this.latitude = northing;
        this.longitude = easting;
    }

    public long getTime() {
        return time;
    }

    public double getNorthing() {
        return northing;
    }

    public double getEasting() {
        return easting;
    }

    public String getKey() {
        return key;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public String getSource() {
        return source;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public String toString() {
        // Ten fields in this order: time, key, level, latitude, longitude, accuracy, duration,
        // sequence, source, accepted; if the setters never ran, the latitude and longitude columns
        // show northing and easting.
        return time + "," + key + "," + level + "," + latitude + "," + longitude + "," + accuracy + ","
                + duration + "," + sequence + "," + source + "," + accepted;
    }
}
