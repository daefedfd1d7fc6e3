/*
 * Hands out each storage DAO by forwarding to the application database it holds. Each getter
 * delegates directly and keeps no cache of its own.
 */
package app.storage;

import net.pelvevik.android.core.database.AppDatabase;
import storage.LandmarkDao;

public final class DaoProvider {

  private final AppDatabase database;

  public DaoProvider(AppDatabase database) {
    this.database = database;
  }

  public BeaconDao getBeaconDao() {
    return database.getBeaconDao();
  }

  public ConfigDao getConfigDao() {
    return database.getConfigDao();
  }

  public SightingDao getSightingDao() {
    return database.getSightingDao();
  }

  public LandmarkDao getLandmarkDao() {
    return database.getLandmarkDao();
  }

}
