package positioning;

import common.LabelDecoder;
import net.pelvevik.android.core.CoreText;

public final class TimingSample {
  private long timestamp;
  private long interval;
  private Double accuracy;
  private int count;

  public TimingSample(long timestamp, long interval, Double accuracy, int count) {
    this.timestamp = timestamp;
    this.interval = interval;
    this.accuracy = accuracy;
    this.count = count;
  }

  public Double getAccuracy() {
    return this.accuracy;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  /**
   * Produce a one-line summary of this sample: accuracy (when present), timestamp,
   * interval, and count.
   *
   * @return formatted summary of the sample
   */
  @Override
  public String toString() {
    String accuracyText = this.accuracy == null ? "" : this.accuracy + CoreText.decodeString("");
    return accuracyText + this.timestamp + LabelDecoder.decodeString("") + this.interval + CoreText.decodeString("") + this.count;
  }
}
