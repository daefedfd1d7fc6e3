/*
 * Supplies the SQL for the shared statement that BeaconDaoImpl.deleteAll acquires, runs inside a
 * transaction and then releases, so the same statement object can be reused across calls.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import net.pelvevik.android.core.FirehoseUploader;
import positioning.TimedEvent;

final class BeaconDeleteAllQuery extends SharedSQLiteStatement {
  final BeaconDaoImpl dao;

  BeaconDeleteAllQuery(BeaconDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    FirehoseUploader.xorDecode("");
    return TimedEvent.decodeString("");
  }
}
