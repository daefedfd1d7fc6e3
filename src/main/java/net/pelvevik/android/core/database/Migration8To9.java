package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import text.PrimaryStrings;
import text.SecondaryStrings;

final class Migration8To9 extends Migration {
    private final AutoMigrationSpec callback = new MigrationSpec8To9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL(PrimaryStrings.decodeString(""));
        supportSQLiteDatabase.execSQL(SecondaryStrings.decodeString(""));
        supportSQLiteDatabase.execSQL(PrimaryStrings.decodeString(""));
        supportSQLiteDatabase.execSQL(SecondaryStrings.decodeString(""));
        supportSQLiteDatabase.execSQL(PrimaryStrings.decodeString(""));
        supportSQLiteDatabase.execSQL(SecondaryStrings.decodeString(""));
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
