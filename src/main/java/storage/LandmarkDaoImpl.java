/*
 * Inserts landmark rows through a Room insertion adapter inside one transaction, binding six
 * columns per landmark.
 */
package storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import positioning.Landmark;
import sql.StatementStrings;

public final class LandmarkDaoImpl implements LandmarkDao {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<Landmark> insertionAdapter;

  public LandmarkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Landmark>(database) {
      @Override
      public String createQuery() {
        return StatementStrings.decodeString("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Landmark value) {
        // Columns are 1-based and follow the statement's placeholder order; key and title bind SQL
        // NULL when null, while the numeric fields always bind a value.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindDouble(3, value.getLatitude());
        statement.bindDouble(4, value.getLongitude());
        statement.bindLong(5, value.getFloor());
        statement.bindLong(6, value.getZone());
      }
    };
  }

  /**
   * No type converters are needed, since every bound field is a string or a number.
   */
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(List<Landmark> landmarks) {
    // Room forbids a blocking transaction inside a suspending one, and this call throws in that
    // case.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(landmarks);
      database.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; without setTransactionSuccessful the whole batch rolls back,
      // so no partial list is stored.
      database.endTransaction();
    }
  }
}
