/*
 * Holds one beacon observation in six fields. The constructor sets them once and getters read
 * them; there are no setters. Equality and hashing both cover all six fields, so two observations
 * match only when address, label, group, signal value, source and sensor type all agree. A static
 * helper unmasks strings by XOR.
 */
package positioning;

import java.util.Objects;

/**
 * A beacon we've seen, and what we know about it.
 */
public final class Beacon {
  private String address;
  private String label;
  private String group;
  private int rssi;
  private String source;
  private BeaconType sensor;
  public Beacon(String address, String label, String group, int rssi, String source, BeaconType sensor) {
    this.address = address;
    this.label = label;
    this.group = group;
    this.rssi = rssi;
    this.source = source;
    this.sensor = sensor;
  }

  public String getSource() {
    return this.source;
  }

  public BeaconType getSensor() {
    return this.sensor;
  }

  public String getGroup() {
    return this.group;
  }

  public int getRssi() {
    return this.rssi;
  }

  public String getAddress() {
    return this.address;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && Beacon.class == obj.getClass()) {
      Beacon other = (Beacon)obj;
      // Compares the same six fields that hashCode hashes, so equal beacons always produce equal
      // hash codes.
      return this.rssi == other.rssi && this.address.equals(other.address) && this.label.equals(other.label) && this.group.equals(other.group) && this.source.equals(other.source) && this.sensor == other.sensor;
    } else {
      return false;
    }
  }

  public String getLabel() {
    return this.label;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.address, this.label, this.group, this.rssi, this.source, this.sensor);
  }

  /**
   * Reverses the alternating XOR mask on an encoded string, working from its last character.
   */
  public static String decodeString(final Object encoded) {
    char[] chars = ((String)encoded).toCharArray();
    int index = chars.length - 1;

    // Walks backwards two characters per pass, XORing the last character with 46 and the one
    // before it with 73, alternating. With an odd length the first character gets 46 and the break
    // ends the loop. Empty input skips the loop and returns an empty string.
    while(index >= 0) {
      int current = chars[index];
      chars[index--] = (char)(current ^ 46);
      if (index < 0) {
        break;
      }

      int next = chars[index];
      chars[index--] = (char)(next ^ 73);
    }

    return new String(chars);
  }
}
