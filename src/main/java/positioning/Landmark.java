/*
 * Holds a named point with latitude, longitude, floor and zone. The constructor sets all of them
 * once and getters expose them. It defines no equality of its own, so instances compare by
 * identity.
 */
package positioning;

/**
 * A named landmark with coordinates, floor and zone.
 */
public final class Landmark {
  private String key;
  private String title;
  private double latitude;
  private double longitude;
  private int floor;
  private int zone;

  public Landmark(String key, String title, double latitude, double longitude, int floor, int zone) {
    this.key = key;
    this.title = title;
    this.latitude = latitude;
    this.longitude = longitude;
    this.floor = floor;
    this.zone = zone;
  }

  public String getTitle() {
    return this.title;
  }

  public String getKey() {
    return this.key;
  }

  public double getLatitude() {
    return this.latitude;
  }

  public double getLongitude() {
    return this.longitude;
  }

  public int getFloor() {
    return this.floor;
  }

  public int getZone() {
    return this.zone;
  }
}
