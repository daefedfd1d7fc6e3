package storage;

import java.util.List;

import positioning.Landmark;

/** Stores the regions (landmarks) the backend names. */
public interface LandmarkDao {

  void insert(List<Landmark> landmarks);

}
