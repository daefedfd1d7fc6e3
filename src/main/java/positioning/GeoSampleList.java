/*
 * Wraps a list of geo samples as a scan result, keeping the caller's list reference rather than a
 * copy.
 */
package positioning;

import java.util.List;

/**
 * Container for geo samples.
 */
public final class GeoSampleList implements ScanResult {
  private final List<GeoSample> samples;
  public GeoSampleList(List<GeoSample> samples) {
    this.samples = samples;
  }

  public List<GeoSample> getSamples() {
    return this.samples;
  }
}
