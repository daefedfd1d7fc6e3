/*
 * Stores one located sample as sixteen values set by the constructor and read through getters. It
 * also keeps two metres-per-degree scales that are derived from the latitude the first time either
 * is requested. Either scale getter fills both cached scales, so later calls return the stored
 * values. Equality and hashing use only key, type, coordinates, code, level and active flag, so
 * the signal, count and spread values don't affect whether two samples match.
 */
package positioning;

import java.util.Objects;

/**
 * A located sample with lazily computed metres-per-degree scales.
 */
public final class GeoSample {
  /**
   * The scales are cached here and stay null until a scale getter first runs.
   */
  private Double lonScale;
  private Double latScale;
  private String key;
  private String type;
  private double latitude;
  private double longitude;
  private String code;
  private Integer level;
  private boolean active;
  private Double minRssi;
  private Double offset;
  private String label;
  private Integer count;
  private Integer index;
  private Double variance;
  private Double maxRssi;
  private Double distance;
  private Double spread;

  public GeoSample(String key, String type, double latitude, double longitude, String code, Integer level, boolean active, Double minRssi, Double offset, String label, Integer count, Integer index, Double variance, Double maxRssi, Double distance, Double spread) {
    this.key = key;
    this.type = type;
    this.latitude = latitude;
    this.longitude = longitude;
    this.code = code;
    this.level = level;
    this.active = active;
    this.minRssi = minRssi;
    this.offset = offset;
    this.label = label;
    this.count = count;
    this.index = index;
    this.variance = variance;
    this.maxRssi = maxRssi;
    this.distance = distance;
    this.spread = spread;
  }

  /**
   * Gives the metres spanned by one degree of latitude at this latitude, as a cosine series in
   * even multiples of the latitude in radians. At latitude 0 the terms sum to 111132.95255 −
   * 559.84957 + 1.17514 − 0.0023 ≈ 110574.28 m. At 90 the signs of the 2× and 6× terms flip,
   * giving about 111693.98 m.
   */
  private double computeMetersPerLatDegree() {
    return Math.cos(this.latitude * 2.0D * Math.PI / 180.0D) * -559.84957D + 111132.95255D + Math.cos(this.latitude * 4.0D * Math.PI / 180.0D) * 1.17514D + Math.cos(this.latitude * 6.0D * Math.PI / 180.0D) * -0.0023D;
  }

  /**
   * Gives the metres spanned by one degree of longitude, as a cosine series in odd multiples of
   * the latitude. At latitude 0 this is about 111319.49 m. At 90 every cosine term is zero, so the
   * scale falls to about zero.
   */
  private double computeMetersPerLonDegree() {
    return Math.cos(this.latitude * Math.PI / 180.0D) * 111412.87733D + Math.cos(this.latitude * 3.0D * Math.PI / 180.0D) * -93.50412D + Math.cos(this.latitude * 5.0D * Math.PI / 180.0D) * 0.11774D + Math.cos(this.latitude * 7.0D * Math.PI / 180.0D) * -0.000165D;
  }

  public String getCode() {
    return this.code;
  }

  public Integer getLevel() {
    return this.level;
  }

  public Double getVariance() {
    return this.variance;
  }

  public Double getMaxRssi() {
    return this.maxRssi;
  }

  public String getType() {
    return this.type;
  }

  public double getLatitude() {
    return this.latitude;
  }

  public double getLongitude() {
    return this.longitude;
  }

  public String getKey() {
    return this.key;
  }

  public String getLabel() {
    return this.label;
  }

  public Integer getCount() {
    return this.count;
  }

  public Double getMinRssi() {
    return this.minRssi;
  }

  public Double getDistance() {
    return this.distance;
  }

  public Double getOffset() {
    return this.offset;
  }

  public Double getSpread() {
    return this.spread;
  }

  public Integer getIndex() {
    return this.index;
  }

  public boolean getActive() {
    return this.active;
  }

  public Double getLatScale() {
    // Fills both caches together, so the other scale getter finds its value ready.
    if (this.latScale == null || this.lonScale == null) {
      this.latScale = this.computeMetersPerLatDegree();
      this.lonScale = this.computeMetersPerLonDegree();
    }

    return this.latScale;
  }

  public Double getLonScale() {
    if (this.latScale == null || this.lonScale == null) {
      this.latScale = this.computeMetersPerLatDegree();
      this.lonScale = this.computeMetersPerLonDegree();
    }

    return this.lonScale;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && GeoSample.class == obj.getClass()) {
      GeoSample other = (GeoSample)obj;
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
      // how the boxed values behave in hashCode.
      return Double.compare(other.latitude, this.latitude) == 0 && Double.compare(other.longitude, this.longitude) == 0 && this.active == other.active && this.key.equals(other.key) && this.type.equals(other.type) && this.code.equals(other.code) && Objects.equals(this.level, other.level);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.key, this.type, this.latitude, this.longitude, this.code, this.level, this.active);
  }
}
