/*
 * Records a named span with start and end times, a count and a status. toString prints name,
 * count, start, end and status in that order, placing strings from two decoders between
 * neighbouring fields.
 */
package positioning;

import common.TextDecoder;
import support.StringDecoder;

public final class Trace {
  private String name;
  private long start;
  private long end;
  private int count;
  private int status;

  public Trace(String name, long start, long end, int count, int status) {
    this.name = name;
    this.start = start;
    this.end = end;
    this.count = count;
    this.status = status;
  }

  public long getStart() {
    return this.start;
  }

  public String getName() {
    return this.name;
  }

  public int getCount() {
    return this.count;
  }

  @Override
  public String toString() {
    return name + TextDecoder.decodeString("") + count + StringDecoder.decodeString("") + start + TextDecoder.decodeString("") + end + StringDecoder.decodeString("") + status;
  }
}
