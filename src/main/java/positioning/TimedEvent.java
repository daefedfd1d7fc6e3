package positioning;

import support.StringDecoder;

/**
 * A named entry paired with a timestamp.
 */
public final class TimedEvent {
  private final String name;
  private final long timestamp;

  public TimedEvent(String name, long timestamp) {
    this.name = name;
    this.timestamp = timestamp;
  }

  /**
   * Reverses the alternating XOR mask on an encoded string, working from its last character.
   */
  public static String decodeString(final Object encoded) {
    char[] charArray = ((String)encoded).toCharArray();
    int length = charArray.length;
    int index = length - 1;
    while (index >= 0) {
      int current = (int)charArray[index];
      charArray[index--] = (char)(0x38 ^ current);
      if (index < 0) {
        break;
      }
      int next = (int)charArray[index];
      charArray[index--] = (char)(0x4a ^ next);
    }
    return new String(charArray);
  }

  @Override
  public String toString() {
    return name + StringDecoder.decodeString("") + timestamp;
  }
}
