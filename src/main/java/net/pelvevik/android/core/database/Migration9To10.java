package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import positioning.Reading;

final class Migration9To10 extends Migration {
    private final AutoMigrationSpec callback = new MigrationSpec9To10();

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL(Reading.decodeString(""));
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
