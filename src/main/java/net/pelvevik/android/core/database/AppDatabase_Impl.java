package net.pelvevik.android.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import text.PrimaryStrings;
import sql.StatementStrings;

import app.storage.BeaconDao;
import app.storage.BeaconDaoImpl;
import app.storage.ConfigDao;
import app.storage.ConfigDaoImpl;
import storage.QuaternaryDao;
import storage.QuaternaryDaoImpl;
import app.storage.SightingDao;
import app.storage.SightingDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile BeaconDao _primaryDao;

  private volatile ConfigDao _secondaryDao;

  private volatile SightingDao _tertiaryDao;

  private volatile QuaternaryDao _quaternaryDao;

  @Override
  public BeaconDao getPrimaryDao() {
    if (_primaryDao != null) {
      return _primaryDao;
    } else {
      synchronized(this) {
        if(_primaryDao == null) {
          _primaryDao = new BeaconDaoImpl(this);
        }
        return _primaryDao;
      }
    }
  }

  @Override
  public ConfigDao getSecondaryDao() {
    if (_secondaryDao != null) {
      return _secondaryDao;
    } else {
      synchronized(this) {
        if(_secondaryDao == null) {
          _secondaryDao = new ConfigDaoImpl(this);
        }
        return _secondaryDao;
      }
    }
  }

  @Override
  public SightingDao getTertiaryDao() {
    if (_tertiaryDao != null) {
      return _tertiaryDao;
    } else {
      synchronized(this) {
        if(_tertiaryDao == null) {
          _tertiaryDao = new SightingDaoImpl(this);
        }
        return _tertiaryDao;
      }
    }
  }

  @Override
  public QuaternaryDao getQuaternaryDao() {
    if (_quaternaryDao != null) {
      return _quaternaryDao;
    } else {
      synchronized(this) {
        if(_quaternaryDao == null) {
          _quaternaryDao = new QuaternaryDaoImpl(this);
        }
        return _quaternaryDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(PrimaryStrings.decodeString(""));
      _db.execSQL(StatementStrings.decodeString(""));
      _db.execSQL(PrimaryStrings.decodeString(""));
      _db.execSQL(StatementStrings.decodeString(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(PrimaryStrings.decodeString("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StatementStrings.decodeString(""));
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, PrimaryStrings.decodeString(""), StatementStrings.decodeString(""), PrimaryStrings.decodeString(""), StatementStrings.decodeString(""));
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DatabaseCallback(this, 11), PrimaryStrings.decodeString(""), StatementStrings.decodeString(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration8To9(), new Migration9To10(), new Migration10To11());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BeaconDao.class, BeaconDaoImpl.requiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDaoImpl.requiredConverters());
    _typeConvertersMap.put(SightingDao.class, SightingDaoImpl.requiredConverters());
    _typeConvertersMap.put(QuaternaryDao.class, QuaternaryDaoImpl.requiredConverters());
    return _typeConvertersMap;
  }
}
