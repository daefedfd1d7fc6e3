/*
 * Binds one Beacon to the six parameters of the insert SQL from createQuery, for
 * BeaconDaoImpl.insertAll. Null strings and a null sensor are bound as SQL NULL. A non-null sensor
 * becomes text through the DAO's beaconTypeToString, the mapping that parseBeaconType reverses on
 * read.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import positioning.Beacon;
import text.TextDecoder;

final class BeaconInsertionAdapter extends EntityInsertionAdapter<Beacon> {
  final BeaconDaoImpl dao;

  BeaconInsertionAdapter(BeaconDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Beacon beacon) {
    if (beacon.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, beacon.getAddress());
    }
    if (beacon.getLabel() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, beacon.getLabel());
    }
    if (beacon.getGroup() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, beacon.getGroup());
    }
    // RSSI is bound as a long on every row, with no null branch.
    statement.bindLong(4, beacon.getRssi());
    if (beacon.getSource() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, beacon.getSource());
    }
    if (beacon.getSensor() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, dao.beaconTypeToString(beacon.getSensor()));
    }
  }

  @Override
  public String createQuery() {
    return TextDecoder.decodeString("");
  }
}
