/*
 * Converts string lists to and from a single delimited string so a list fits in one text column.
 */
package app.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import positioning.TimedEvent;
import positioning.Reading;

/** Converters between delimited strings and String lists. */
public final class DelimitedLists {

  /**
   * Appends the delimiter after every element, then cuts the last character from the result. A
   * null or empty list gives an empty string.
   */
  public static String join(List<String> list) {
    if (list == null || list.isEmpty()) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (String element : list) {
      builder.append(element);
      builder.append(TimedEvent.decodeString(""));
    }
    final String retVal = builder.toString();
    return retVal.length() < 1 ? "" : retVal.substring(0, retVal.length() - 1);
  }

  /**
   * An empty string gives an empty list instead of the one-element list that String.split would
   * return. Otherwise the text is split on the pattern, which String.split treats as a regular
   * expression. The pieces are copied into a mutable ArrayList.
   */
  public static List<String> split(String delimitedString) {
    if (delimitedString.isEmpty()) {
      return new ArrayList<>();
    }
    return new ArrayList<>(Arrays.asList(delimitedString.split(Reading.decodeString(""))));
  }

}
