/*
 * Carries a zone's name, tag and alias lists, start and end times, five flags, a weight, a
 * priority and a level as a scan result. The constructor sets all of them once and getters read
 * them. Every field is an object type, so any may be null, and toString then prints "null" for it.
 * The lists are the caller's references.
 */
package positioning;

import java.util.List;

import common.LabelDecoder;

/**
 * A set of zone attributes.
 */
public final class ZoneConfig implements ScanResult {
  private String name;
  private List<String> tags;
  private List<String> aliases;
  /**
   * These bounds are boxed Long values, so they are null when not supplied.
   */
  private Long startMillis;
  private Long endMillis;
  private Boolean enabled;
  private Boolean active;
  private Boolean visible;
  private Double weight;
  private Boolean locked;
  private Boolean required;
  private Integer priority;
  private Integer level;

  public ZoneConfig(String name, List<String> tags, List<String> aliases, Long startMillis, Long endMillis, Boolean enabled, Boolean active, Boolean visible, Double weight, Boolean locked, Boolean required, Integer priority, Integer level) {
    this.name = name;
    this.tags = tags;
    this.aliases = aliases;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.enabled = enabled;
    this.active = active;
    this.visible = visible;
    this.weight = weight;
    this.locked = locked;
    this.required = required;
    this.priority = priority;
    this.level = level;
  }

  public String getName() {
    return this.name;
  }

  public List<String> getAliases() {
    return this.aliases;
  }

  public List<String> getTags() {
    return this.tags;
  }

  public Long getEndMillis() {
    return this.endMillis;
  }

  public Long getStartMillis() {
    return this.startMillis;
  }

  public Boolean getLocked() {
    return this.locked;
  }

  public Boolean getRequired() {
    return this.required;
  }

  public Integer getLevel() {
    return this.level;
  }

  public Integer getPriority() {
    return this.priority;
  }

  public Boolean getVisible() {
    return this.visible;
  }

  public Boolean getActive() {
    return this.active;
  }

  public Boolean getEnabled() {
    return this.enabled;
  }

  public Double getWeight() {
    return this.weight;
  }

  @Override
  public String toString() {
    // Builds the text by alternating separator strings from Beacon's and LabelDecoder's decoders
    // between fields, with a quote after the name and a closing brace at the end. The field order
    // follows the constructor's parameter order.
    return Beacon.decodeString("") + this.name + '\'' + LabelDecoder.decodeString("") + this.tags + Beacon.decodeString("") + this.aliases + LabelDecoder.decodeString("") + this.startMillis + Beacon.decodeString("") + this.endMillis + LabelDecoder.decodeString("") + this.enabled + Beacon.decodeString("") + this.active + LabelDecoder.decodeString("") + this.visible + Beacon.decodeString("") + this.weight + LabelDecoder.decodeString("") + this.locked + Beacon.decodeString("") + this.required + LabelDecoder.decodeString("") + this.priority + Beacon.decodeString("") + this.level + '}';
  }
}
