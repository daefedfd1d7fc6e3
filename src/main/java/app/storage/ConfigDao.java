/*
 * Declares storing one zone configuration and fetching one by name.
 */
package app.storage;

import positioning.ZoneConfig;

public interface ConfigDao {

  void insertConfig(ZoneConfig config);

  ZoneConfig get(String name);

}
