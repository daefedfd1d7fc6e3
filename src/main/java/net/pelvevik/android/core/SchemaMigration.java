package net.pelvevik.android.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import storage.SqlStrings;

final class SchemaMigration extends Migration {
    SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(SqlStrings.decode(""));
    }
}
