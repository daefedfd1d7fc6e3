/*
 * Binds one ZoneConfig to the thirteen parameters of the insert SQL supplied by createQuery, for
 * ConfigDaoImpl.insertConfig. Tag and alias lists are flattened into single strings with
 * DelimitedLists.join. Booleans are stored as 1 or 0. The remaining null fields are bound as SQL
 * NULL, so ConfigDaoImpl.get reads them back as null.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import positioning.Reading;
import positioning.ZoneConfig;

final class ConfigInsertionAdapter extends EntityInsertionAdapter<ZoneConfig> {
  final ConfigDaoImpl dao;

  ConfigInsertionAdapter(ConfigDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ZoneConfig value) {
    if (value.getName() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getName());
    }
    final String _tmp;
    // join turns a null or empty list into an empty string, so get later reads such a list back as
    // an empty list rather than null.
    _tmp = DelimitedLists.join(value.getTags());
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = DelimitedLists.join(value.getAliases());
    if (_tmp_1 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp_1);
    }
    if (value.getStartMillis() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, value.getStartMillis());
    }
    if (value.getEndMillis() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, value.getEndMillis());
    }
    // Each Boolean flag becomes 1 for true or 0 for false. A null flag stays NULL, which keeps the
    // three states apart when get reads them back. The same pattern follows for active, visible,
    // locked and required.
    final Integer _tmp_2;
    if (value.getEnabled() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.getEnabled() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp_2);
    }
    final Integer _tmp_3;
    if (value.getActive() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = value.getActive() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, _tmp_3);
    }
    final Integer _tmp_4;
    if (value.getVisible() == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = value.getVisible() ? 1 : 0;
    }
    if (_tmp_4 == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, _tmp_4);
    }
    // Weight is bound as a double when present.
    if (value.getWeight() == null) {
      statement.bindNull(9);
    } else {
      statement.bindDouble(9, value.getWeight());
    }
    final Integer _tmp_5;
    if (value.getLocked() == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = value.getLocked() ? 1 : 0;
    }
    if (_tmp_5 == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmp_5);
    }
    final Integer _tmp_6;
    if (value.getRequired() == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = value.getRequired() ? 1 : 0;
    }
    if (_tmp_6 == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, _tmp_6);
    }
    // Priority and level are bound as longs when present, otherwise as SQL NULL.
    if (value.getPriority() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, value.getPriority());
    }
    if (value.getLevel() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, value.getLevel());
    }
  }

  @Override
  public String createQuery() {
    return Reading.decodeString("");
  }
}
