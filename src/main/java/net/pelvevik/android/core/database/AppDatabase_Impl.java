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
import storage.LandmarkDao;
import storage.LandmarkDaoImpl;
import app.storage.SightingDao;
import app.storage.SightingDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import net.pelvevik.android.core.FirehoseUploader;
import strings.StringDecoder;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile BeaconDao _beaconDao;

  private volatile ConfigDao _configDao;

  private volatile SightingDao _sightingDao;

  private volatile LandmarkDao _landmarkDao;

  @Override
  public BeaconDao getBeaconDao() {
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDaoImpl(this);
        }
        return _beaconDao;
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public SightingDao getSightingDao() {
    if (_sightingDao != null) {
      return _sightingDao;
    } else {
      synchronized(this) {
        if(_sightingDao == null) {
          _sightingDao = new SightingDaoImpl(this);
        }
        return _sightingDao;
      }
    }
  }

  @Override
  public LandmarkDao getLandmarkDao() {
    if (_landmarkDao != null) {
      return _landmarkDao;
    } else {
      synchronized(this) {
        if(_landmarkDao == null) {
          _landmarkDao = new LandmarkDaoImpl(this);
        }
        return _landmarkDao;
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
    _typeConvertersMap.put(LandmarkDao.class, LandmarkDaoImpl.requiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Creates, drops and validates the tables of {@link AppDatabase_Impl}.
   */
  static final class DatabaseCallback extends RoomOpenHelper.Delegate {
      final AppDatabase_Impl database;

      DatabaseCallback(AppDatabase_Impl database, int version) {
          super(version);
          this.database = database;
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
          db.execSQL(FirehoseUploader.xorDecode(""));
          db.execSQL(StringDecoder.decode(""));
          db.execSQL(FirehoseUploader.xorDecode(""));
          db.execSQL(StringDecoder.decode(""));
          db.execSQL(FirehoseUploader.xorDecode(""));
          db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
          db.execSQL(FirehoseUploader.xorDecode(""));
          db.execSQL(StringDecoder.decode(""));
          db.execSQL(FirehoseUploader.xorDecode(""));
          db.execSQL(StringDecoder.decode(""));
          if (database.mCallbacks != null) {
              int size = database.mCallbacks.size();
              int n = 0;
              while (n < size) {
                  database.mCallbacks.get(n).onDestructiveMigration(db);
                  ++n;
              }
          }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
          if (database.mCallbacks != null) {
              int size = database.mCallbacks.size();
              int i = 0;
              while(i < size) {
                  database.mCallbacks.get(i).onCreate(db);
                  ++i;
              }
          }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
          database.mDatabase = db;
          database.internalInitInvalidationTracker(db);
          if (database.mCallbacks != null) {
              int size = database.mCallbacks.size();
              int i = 0;
              while(i < size) {
                  database.mCallbacks.get(i).onOpen(db);
                  ++i;
              }
          }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
          DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each expected table layout with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
          HashMap<String, TableInfo.Column> columns1 = new HashMap<>(6);
          columns1.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), true, 1, null, 1));
          columns1.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns1.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns1.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), true, 0, null, 1));
          columns1.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns1.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
          HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
          TableInfo expected1 = new TableInfo(FirehoseUploader.xorDecode(""), columns1, foreignKeys1, indices1);
          TableInfo existing1 = TableInfo.read(db, StringDecoder.decode(""));
          if(!expected1.equals(existing1)) {
              return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, FirehoseUploader.xorDecode("")).append(expected1).append(StringDecoder.decode("")).append(existing1).toString());
          }
          HashMap<String, TableInfo.Column> columns2 = new HashMap<>(13);
          columns2.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), true, 1, null, 1));
          columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns2.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns2.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns2.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns2.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns2.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns2.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
          HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
          TableInfo expected2 = new TableInfo(StringDecoder.decode(""), columns2, foreignKeys2, indices2);
          TableInfo existing2 = TableInfo.read(db, FirehoseUploader.xorDecode(""));
          if(!expected2.equals(existing2)) {
              return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, StringDecoder.decode("")).append(expected2).append(FirehoseUploader.xorDecode("")).append(existing2).toString());
          }
          HashMap<String, TableInfo.Column> columns3 = new HashMap<>(16);
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), true, 1, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), true, 0, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), true, 0, null, 1));
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), true, 0, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), false, 0, null, 1));
          columns3.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
          HashSet<TableInfo.Index> indices3 = new HashSet<>(0);
          TableInfo expected3 = new TableInfo(StringDecoder.decode(""), columns3, foreignKeys3, indices3);
          TableInfo existing3 = TableInfo.read(db, FirehoseUploader.xorDecode(""));
          if(!expected3.equals(existing3)) {
              return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, StringDecoder.decode("")).append(expected3).append(FirehoseUploader.xorDecode("")).append(existing3).toString());
          }
          HashMap<String, TableInfo.Column> columns4 = new HashMap<>(6);
          columns4.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), true, 1, null, 1));
          columns4.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), false, 0, null, 1));
          columns4.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), true, 0, null, 1));
          columns4.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), true, 0, null, 1));
          columns4.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.xorDecode(""), StringDecoder.decode(""), true, 0, null, 1));
          columns4.put(FirehoseUploader.xorDecode(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.xorDecode(""), true, 0, null, 1));
          HashSet<TableInfo.ForeignKey> foreignKeys4 = new HashSet<>(0);
          HashSet<TableInfo.Index> indices4 = new HashSet<>(0);
          TableInfo expected4 = new TableInfo(StringDecoder.decode(""), columns4, foreignKeys4, indices4);
          TableInfo existing4 = TableInfo.read(db, FirehoseUploader.xorDecode(""));
          if(!expected4.equals(existing4)) {
              return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, StringDecoder.decode("")).append(expected4).append(FirehoseUploader.xorDecode("")).append(existing4).toString());
          }
          return new RoomOpenHelper.ValidationResult(true, null);
      }
  }
}
