/*
 * Supplies Room with the chain of single-version steps from 1 to 19. Two steps are shared values
 * and the rest are built on each call.
 */
package com.teldelor.demo.tools.db

import androidx.room.migration.Migration
import com.teldelor.demo.tools.db.migration.VersionStep

/**
 * The first steps of the database (versions 1 to 19), whose schemas are not in the tree: each step
 * only moves the version number on.
 */
object Migrations {
    /**
     * Created once, when the object first loads, and then reused, unlike the steps built by the
     * functions.
     */
    val MIGRATION_1_2: Migration = VersionStep(1, 2)
    val MIGRATION_2_3: Migration = VersionStep(2, 3)
    /**
     * Each step spans exactly one version, so getting from 1 to 19 takes all 18 steps. Room needs
     * every link in the chain, and a missing one leaves no path for older files.
     */
    fun migrationFrom3To4(): Migration = VersionStep(3, 4)
    fun migrationFrom4To5(): Migration = VersionStep(4, 5)
    fun migrationFrom5To6(): Migration = VersionStep(5, 6)
    fun migrationFrom6To7(): Migration = VersionStep(6, 7)
    fun migrationFrom7To8(): Migration = VersionStep(7, 8)
    fun migrationFrom8To9(): Migration = VersionStep(8, 9)
    fun migrationFrom9To10(): Migration = VersionStep(9, 10)
    fun migrationFrom10To11(): Migration = VersionStep(10, 11)
    fun migrationFrom11To12(): Migration = VersionStep(11, 12)
    fun migrationFrom12To13(): Migration = VersionStep(12, 13)
    fun migrationFrom13To14(): Migration = VersionStep(13, 14)
    fun migrationFrom14To15(): Migration = VersionStep(14, 15)
    fun migrationFrom15To16(): Migration = VersionStep(15, 16)
    fun migrationFrom16To17(): Migration = VersionStep(16, 17)
    fun migrationFrom17To18(): Migration = VersionStep(17, 18)
    fun migrationFrom18To19(): Migration = VersionStep(18, 19)
}
