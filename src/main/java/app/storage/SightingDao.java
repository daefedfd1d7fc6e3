/*
 * Declares looking up geographic samples by key and inserting a batch of them.
 */
package app.storage;

import java.util.List;

import positioning.GeoSample;

public interface SightingDao {

  List<GeoSample> findSightings(String key);

  void insertAll(List<GeoSample> sightings);

}
