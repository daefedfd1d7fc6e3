package positioning;

import location.PositionFix;

/**
 * A position handed to the app's listener: the surface it lies on and its coordinates there.
 */
public final class CrowdPosition {
  private final String key;
  private double latitude;
  private double longitude;

  public CrowdPosition(PositionFix fix) {
    this.key = fix.getKey();
    this.latitude = fix.getLatitude();
    this.longitude = fix.getLongitude();
  }

  public String getKey() {
    return this.key;
  }

  public double getLatitude() {
    return this.latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return this.longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  /** Pass-through for the SDK's hidden-string decoder: its literals are empty here. */
  public static String decodeString(final String encoded) {
    return encoded;
  }
}
