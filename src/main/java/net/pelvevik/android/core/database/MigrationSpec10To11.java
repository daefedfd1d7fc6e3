package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;

/** Post-migration step of {@link Migration10To11}; it has nothing to add. */
final class MigrationSpec10To11 implements AutoMigrationSpec {
}
