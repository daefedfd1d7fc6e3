package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import net.pelvevik.android.core.FirehoseUploader;
import positioning.Event2;

final class BeaconDeleteAllQuery extends SharedSQLiteStatement {
  final BeaconDaoImpl dao;

  BeaconDeleteAllQuery(BeaconDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    FirehoseUploader.reverseXor("");
    return Event2.decodeString("");
  }
}
