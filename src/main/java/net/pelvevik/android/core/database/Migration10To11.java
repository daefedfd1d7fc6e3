package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import positioning.TimedEvent;
import positioning.Reading;

final class Migration10To11 extends Migration {
    private final AutoMigrationSpec callback = new MigrationSpec10To11();

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL(TimedEvent.decodeString(""));
        supportSQLiteDatabase.execSQL(Reading.decodeString(""));
        supportSQLiteDatabase.execSQL(TimedEvent.decodeString(""));
        supportSQLiteDatabase.execSQL(Reading.decodeString(""));
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
