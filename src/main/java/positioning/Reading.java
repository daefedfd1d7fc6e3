package positioning;

import common.TextDecoder;

/**
 * A named reading with a count and a timestamp.
 */
public final class Reading {
  private long timestamp;
  private int count;
  private final String name;

  /**
   * Create a reading.
   *
   * @param name name of the reading
   */
  public Reading(String name) {
    this.name = name;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Reverses the alternating XOR mask on an encoded string, working from its last character.
   */
  public static String decodeString(final Object encoded) {
    char[] chars = ((String)encoded).toCharArray();
    int index = (chars.length - 1);
    while (index >= 0) {
      int current = (int)chars[index];
      chars[index--] = ((char)(0x2b ^ current));
      if (index < 0) {
        break;
      }
      int next = (int)chars[index];
      chars[index--] = ((char)(0x5a ^ next));
    }
    return new String(chars);
  }
  @Override
  public String toString() {
    return name + TextDecoder.decodeString("") + count + TextDecoder.decodeString("") + timestamp;
  }
}
