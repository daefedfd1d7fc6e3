/*
 * Collects readings, timed events, a timestamp and the latest coordinates, all filled through
 * setters after an empty constructor. Until a setter runs, the lists are null and the numbers are
 * zero.
 */
package positioning;

import java.util.List;

/**
 * A snapshot of readings, events and the latest location.
 */
public final class PositionSnapshot {
  private List<Reading> readings;
  private double longitude;
  private double latitude;
  private long timestamp;
  private List<TimedEvent> events;
  /**
   * setLocation stores the fix time together with the coordinates; there is no getter for it.
   */
  private long fixTime;

  public PositionSnapshot() {
  }

  public List<Reading> getReadings() {
    return this.readings;
  }

  public List<TimedEvent> getEvents() {
    return this.events;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  public double getLatitude() {
    return this.latitude;
  }

  public double getLongitude() {
    return this.longitude;
  }

  public void setReadings(List<Reading> readings) {
    this.readings = readings;
  }

  public void setEvents(List<TimedEvent> events) {
    this.events = events;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setLocation(double latitude, double longitude, long fixTime) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.fixTime = fixTime;
  }
}
