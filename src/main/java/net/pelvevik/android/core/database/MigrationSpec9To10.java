package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;

/** Post-migration step of {@link Migration9To10}; it has nothing to add. */
final class MigrationSpec9To10 implements AutoMigrationSpec {
}
