/*
 * Implements zone configuration storage on a Room database. insertConfig writes one ZoneConfig
 * inside a transaction through ConfigInsertionAdapter, and get reads back a single row by name.
 * get rebuilds the tag and alias lists with DelimitedLists.split and turns integer flag columns
 * into Booleans. Every other nullable column keeps NULL as null. The thirteen fields read here are
 * the same thirteen that ConfigInsertionAdapter binds.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import positioning.Beacon;
import positioning.TimedEvent;
import positioning.ZoneConfig;

public final class ConfigDaoImpl implements ConfigDao {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<ZoneConfig> insertionAdapter;

  public ConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    // The adapter keeps a reference back to this DAO.
    this.insertionAdapter = new ConfigInsertionAdapter(this, database);
  }

  /**
   * Returns an empty list, so no type converters are declared.
   */
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertConfig(ZoneConfig config) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(config);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ZoneConfig get(String name) {
    TimedEvent.decodeString("");
    // Pooled query with one argument slot; the finally block below releases it.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(Beacon.decodeString(""), 1);

    int _argIndex = 1;
    if (name == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, name);
    }

    // Room check that rejects this blocking read from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // All thirteen column indexes are resolved by name up front; a missing column throws before
      // any row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, Beacon.decodeString(""));
      final int _cursorIndexOfAliases = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, Beacon.decodeString(""));
      final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, Beacon.decodeString(""));
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, Beacon.decodeString(""));
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, Beacon.decodeString(""));
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, Beacon.decodeString(""));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, TimedEvent.decodeString(""));
      final ZoneConfig _result;
      // Only the first row is used; any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        // The stored text is split back into a list; an empty string gives an empty list, matching
        // what DelimitedLists.join writes for an empty or null list.
        _tmpTags = DelimitedLists.split(_tmp);
        final List<String> _tmpAliases;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAliases)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAliases);
        }
        _tmpAliases = DelimitedLists.split(_tmp_1);
        // The millisecond bounds are boxed Longs, so a NULL column stays null instead of becoming
        // 0.
        final Long _tmpStartMillis;
        if (_cursor.isNull(_cursorIndexOfStartMillis)) {
          _tmpStartMillis = null;
        } else {
          _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
        }
        final Long _tmpEndMillis;
        if (_cursor.isNull(_cursorIndexOfEndMillis)) {
          _tmpEndMillis = null;
        } else {
          _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
        }
        // Flags are stored as integers. NULL gives null, 0 gives false, and any other value, for
        // example 1 or 2, gives true. The same rule applies to the active, visible, locked and
        // required flags below.
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        if (_tmp_2 == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp_2 != 0;
        }
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        final Boolean _tmpVisible;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
        }
        if (_tmp_4 == null) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _tmp_4 != 0;
        }
        // Weight is read as a boxed Double, so NULL stays distinct from 0.0.
        final Double _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        }
        final Boolean _tmpLocked;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLocked)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLocked);
        }
        if (_tmp_5 == null) {
          _tmpLocked = null;
        } else {
          _tmpLocked = _tmp_5 != 0;
        }
        final Boolean _tmpRequired;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequired);
        }
        if (_tmp_6 == null) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _tmp_6 != 0;
        }
        // Priority and level are boxed Integers, so an unset value is null rather than 0.
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        // Constructor arguments are positional and must follow the ZoneConfig constructor's order.
        _result = new ZoneConfig(_tmpName, _tmpTags, _tmpAliases, _tmpStartMillis, _tmpEndMillis, _tmpEnabled, _tmpActive, _tmpVisible, _tmpWeight, _tmpLocked, _tmpRequired, _tmpPriority, _tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
