/*
 * Wraps a list of beacons as a scan result, keeping the caller's list reference rather than a
 * copy.
 */
package positioning;

import java.util.List;

/**
 * Container for the beacon data.
 */
public final class BeaconBatch implements ScanResult {
  private final List<Beacon> beacons;

  public BeaconBatch(List<Beacon> beacons) {
    this.beacons = beacons;
  }

  public List<Beacon> getBeacons() {
    return this.beacons;
  }
}
