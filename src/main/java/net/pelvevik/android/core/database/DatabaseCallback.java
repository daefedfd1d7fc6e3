package net.pelvevik.android.core.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import net.pelvevik.android.core.FirehoseUploader;
import strings.StringDecoder;

/**
 * Creates, drops and validates the tables of {@link AppDatabase_Impl}.
 */
final class DatabaseCallback extends RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    DatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(FirehoseUploader.reverseXor(""));
        db.execSQL(StringDecoder.decode(""));
        db.execSQL(FirehoseUploader.reverseXor(""));
        db.execSQL(StringDecoder.decode(""));
        db.execSQL(FirehoseUploader.reverseXor(""));
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(FirehoseUploader.reverseXor(""));
        db.execSQL(StringDecoder.decode(""));
        db.execSQL(FirehoseUploader.reverseXor(""));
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
        columns1.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), true, 1, null, 1));
        columns1.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns1.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns1.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), true, 0, null, 1));
        columns1.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns1.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
        TableInfo expected1 = new TableInfo(FirehoseUploader.reverseXor(""), columns1, foreignKeys1, indices1);
        TableInfo existing1 = TableInfo.read(db, StringDecoder.decode(""));
        if(!expected1.equals(existing1)) {
            return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, FirehoseUploader.reverseXor("")).append(expected1).append(StringDecoder.decode("")).append(existing1).toString());
        }
        HashMap<String, TableInfo.Column> columns2 = new HashMap<>(13);
        columns2.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), true, 1, null, 1));
        columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns2.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns2.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns2.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns2.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns2.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns2.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns2.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
        TableInfo expected2 = new TableInfo(StringDecoder.decode(""), columns2, foreignKeys2, indices2);
        TableInfo existing2 = TableInfo.read(db, FirehoseUploader.reverseXor(""));
        if(!expected2.equals(existing2)) {
            return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, StringDecoder.decode("")).append(expected2).append(FirehoseUploader.reverseXor("")).append(existing2).toString());
        }
        HashMap<String, TableInfo.Column> columns3 = new HashMap<>(16);
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), true, 1, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), true, 0, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), true, 0, null, 1));
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), true, 0, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns3.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), false, 0, null, 1));
        columns3.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices3 = new HashSet<>(0);
        TableInfo expected3 = new TableInfo(StringDecoder.decode(""), columns3, foreignKeys3, indices3);
        TableInfo existing3 = TableInfo.read(db, FirehoseUploader.reverseXor(""));
        if(!expected3.equals(existing3)) {
            return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, StringDecoder.decode("")).append(expected3).append(FirehoseUploader.reverseXor("")).append(existing3).toString());
        }
        HashMap<String, TableInfo.Column> columns4 = new HashMap<>(6);
        columns4.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), true, 1, null, 1));
        columns4.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), false, 0, null, 1));
        columns4.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), true, 0, null, 1));
        columns4.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), true, 0, null, 1));
        columns4.put(StringDecoder.decode(""), new TableInfo.Column(FirehoseUploader.reverseXor(""), StringDecoder.decode(""), true, 0, null, 1));
        columns4.put(FirehoseUploader.reverseXor(""), new TableInfo.Column(StringDecoder.decode(""), FirehoseUploader.reverseXor(""), true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys4 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices4 = new HashSet<>(0);
        TableInfo expected4 = new TableInfo(StringDecoder.decode(""), columns4, foreignKeys4, indices4);
        TableInfo existing4 = TableInfo.read(db, FirehoseUploader.reverseXor(""));
        if(!expected4.equals(existing4)) {
            return new RoomOpenHelper.ValidationResult(false, new StringBuilder().insert(0, StringDecoder.decode("")).append(expected4).append(FirehoseUploader.reverseXor("")).append(existing4).toString());
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
