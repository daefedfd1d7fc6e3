/*
 * Declares beacon storage: a filtered lookup and count, a bulk insert, and clearing every beacon.
 */
package app.storage;

import java.util.List;

import positioning.Beacon;

public interface BeaconDao {

  List<Beacon> findBeacons(String filterGroupList);

  void insertAll(List<Beacon> beacons);

  int countBeacons(String filterGroupList);

  void deleteAll();

}
