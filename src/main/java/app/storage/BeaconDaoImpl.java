/*
 * Implements beacon storage on a Room database. findBeacons and countBeacons each run a
 * one-parameter query with the filter string bound to it. insertAll writes a list through
 * BeaconInsertionAdapter inside one transaction. deleteAll runs a shared delete statement inside a
 * transaction. The sensor column holds text, which parseBeaconType and beaconTypeToString convert
 * to and from BeaconType. The insertion adapter calls back into beaconTypeToString while binding.
 * Both query methods close their cursor and release their statement in a finally block.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import positioning.Beacon;
import positioning.BeaconType;
import positioning.TimedEvent;
import util.StringDecoder;

public final class BeaconDaoImpl implements BeaconDao {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<Beacon> insertionAdapter;

  private final SharedSQLiteStatement deleteAllQuery;

  public BeaconDaoImpl(RoomDatabase database) {
    this.database = database;
    // Both helpers keep a back reference to this DAO; the insertion adapter uses it to turn the
    // sensor type into text.
    this.insertionAdapter = new BeaconInsertionAdapter(this, database);
    this.deleteAllQuery = new BeaconDeleteAllQuery(this, database);
  }

  /**
   * Returns an empty list, so this DAO declares no type converters.
   */
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps stored sensor text back to a BeaconType. Null passes through as null, and the two
   * recognized strings map to EDDYSTONE and IBEACON. Any other text throws
   * IllegalArgumentException with that text appended to the message.
   */
  private BeaconType parseBeaconType(String name) {
    if (name == null) {
      return null;
    }
    if (name.equals(StringDecoder.decodeString(""))) {
      return BeaconType.EDDYSTONE;
    } else if (name.equals(TimedEvent.decodeString(""))) {
      return BeaconType.IBEACON;
    } else {
      throw new IllegalArgumentException(StringDecoder.decodeString("") + name);
    }
  }

  /**
   * Inverse of parseBeaconType, so each type must write exactly the string that parseBeaconType
   * checks for. A null type maps to null, and an enum value with no case throws
   * IllegalArgumentException.
   */
  final String beaconTypeToString(BeaconType theType) {
    if (theType == null) {
      return null;
    }
    switch (theType) {
      case IBEACON:
        return TimedEvent.decodeString("");
      case EDDYSTONE:
        return StringDecoder.decodeString("");
      default:
        throw new IllegalArgumentException(TimedEvent.decodeString("") + theType);
    }
  }

  @Override
  public List<Beacon> findBeacons(String filterGroupList) {
    TimedEvent.decodeString("");
    // Takes a pooled query with one bind slot; the finally block below must hand it back with
    // release.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decodeString(""), 1);

    int _argIndex = 1;
    // A null filter is bound as SQL NULL, so the single slot is always filled.
    if (filterGroupList == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, filterGroupList);
    }

    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop; a missing column throws instead
      // of reading the wrong data.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(""));
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(""));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfSensor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(""));

      // Presized to the cursor's row count.
      final List<Beacon> result = new ArrayList<Beacon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Beacon _item;
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        final int _tmpRssi;
        _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final BeaconType _tmpSensor;
        final String _tmp;
        // The sensor is read without an isNull check. parseBeaconType turns null into a null type,
        // but unknown text throws and aborts the whole lookup.
        _tmp = _cursor.getString(_cursorIndexOfSensor);
        _tmpSensor = this.parseBeaconType(_tmp);
        // Constructor arguments are positional, so they must stay in the Beacon constructor's
        // order.
        _item = new Beacon(_tmpAddress, _tmpLabel, _tmpGroup, _tmpRssi, _tmpSource, _tmpSensor);
        result.add(_item);
      }
      return result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public void insertAll(List<Beacon> beacons) {
    // The whole list goes into one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the entire batch.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(beacons);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countBeacons(String filterGroupList) {
    TimedEvent.decodeString("");
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decodeString(""), 1);

    int _argIndex = 1;
    if (filterGroupList == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, filterGroupList);
    }

    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement tmp = deleteAllQuery.acquire();
    database.beginTransaction();
    try {
      tmp.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllQuery.release(tmp);
    }
  }
}
