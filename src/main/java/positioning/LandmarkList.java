/*
 * Wraps a list of landmarks as a scan result, keeping the caller's list reference rather than a
 * copy.
 */
package positioning;

import java.util.List;

/**
 * Container for landmarks.
 */
public final class LandmarkList implements ScanResult {
  private final List<Landmark> landmarks;
  public LandmarkList(List<Landmark> landmarks) {
    this.landmarks = landmarks;
  }

  public List<Landmark> getLandmarks() {
    return this.landmarks;
  }
}
