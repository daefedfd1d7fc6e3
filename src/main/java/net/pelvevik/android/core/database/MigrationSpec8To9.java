package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;

/** Post-migration step of {@link Migration8To9}; it has nothing to add. */
final class MigrationSpec8To9 implements AutoMigrationSpec {
}
