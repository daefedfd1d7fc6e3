/*
 * Room data-access object for GeoSample rows, built on the RoomDatabase passed to its constructor.
 * findSightings runs one query with a single bound key and builds one GeoSample per cursor row.
 * insertAll writes a whole list through SightingInsertionAdapter inside one transaction. Both
 * first assert that they are not inside a suspending transaction.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import positioning.GeoSample;
import sql.StatementStrings;

public final class SightingDaoImpl implements SightingDao {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<GeoSample> insertionAdapter;

  public SightingDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new SightingInsertionAdapter(this, database);
  }

  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<GeoSample> findSightings(String key) {
    // The statement takes one argument: a null key is bound as SQL NULL, and any other key is
    // bound as text.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StatementStrings.decodeString(""), 1);
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // Columns in the order SightingInsertionAdapter binds them.
      final List<GeoSample> result = new ArrayList<GeoSample>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns go through intOrNull and doubleOrNull so that SQL NULL stays null.
        // Column 6 is read as an integer, and any non-zero value becomes true.
        result.add(new GeoSample(_cursor.getString(0), _cursor.getString(1), _cursor.getDouble(2), _cursor.getDouble(3),
            _cursor.getString(4), intOrNull(_cursor, 5), _cursor.getInt(6) != 0, doubleOrNull(_cursor, 7),
            doubleOrNull(_cursor, 8), _cursor.getString(9), intOrNull(_cursor, 10), intOrNull(_cursor, 11),
            doubleOrNull(_cursor, 12), doubleOrNull(_cursor, 13), doubleOrNull(_cursor, 14), doubleOrNull(_cursor, 15)));
      }
      return result;
    } finally {
      // Runs even when reading a row throws, so the cursor is closed and the statement goes back
      // to Room's pool.
      _cursor.close();
      statement.release();
    }
  }

  /**
   * isNull is checked first because getInt on a NULL column could not be told apart from a stored
   * 0.
   */
  private static Integer intOrNull(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  private static Double doubleOrNull(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getDouble(index);
  }

  @Override
  public void insertAll(List<GeoSample> sightings) {
    database.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the list.
    database.beginTransaction();
    try {
      insertionAdapter.insert(sightings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
