/*
 * Version steps that change no table, registered so Room finds an upgrade path from older
 * installs. Each class or object only passes its start and end version to VersionStep, whose
 * migrate is empty, and the constructor arguments are never used. Room runs the steps it picks
 * from the installed version in order.
 */
package com.teldelor.demo.tools.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import net.grandcentrix.tray.AppPreferences

/**
 * The steps from the database versions before 47. The schemas of those versions are not in the
 * tree, so each step only moves the version number on; Room then checks the tables against version
 * 75 as usual.
 */
open class VersionStep(from: Int, to: Int) : Migration(from, to) {
    /**
     * Left empty, so no table is created, altered or dropped and no data is moved; the step exists
     * only for its version pair.
     */
    override fun migrate(database: SupportSQLiteDatabase) {}
}

/**
 * Its ids, token, lead flag and preferences are taken but never read; only the pair 18 and 30
 * reaches Migration.
 */
class Migration18To30(expo: Long?, place: Long?, user: Long?, token: String?, lead: Boolean, preferences: AppPreferences) : VersionStep(18, 30)
class Migration19To20() : VersionStep(19, 20)
/**
 * Steps such as 19 to 20, 19 to 21 and 19 to 22 give Room several paths from one start version;
 * since each is empty, every path it can take ends in the same database.
 */
class Migration19To21() : VersionStep(19, 21)
class Migration20To21() : VersionStep(20, 21)
class Migration19To22() : VersionStep(19, 22)
class Migration20To22() : VersionStep(20, 22)
class Migration21To22() : VersionStep(21, 22)
/**
 * An object, so one shared instance is registered with no constructor call.
 */
object Migration22To23 : VersionStep(22, 23)
class Migration23To30(expo: Long?, place: Long?, user: Long?, token: String?, lead: Boolean, preferences: AppPreferences) : VersionStep(23, 30)
object Migration23To24 : VersionStep(23, 24)
class Migration24To25(expo: Long?, place: Long?, user: Long?, token: String?, lead: Boolean) : VersionStep(24, 25)
class Migration25to26() : VersionStep(25, 26)
object Migration25To27 : VersionStep(25, 27)
class Migration26To27(preferences: AppPreferences) : VersionStep(26, 27)
class Migration27To28(preferences: AppPreferences) : VersionStep(27, 28)
class Migration28To29(preferences: AppPreferences) : VersionStep(28, 29)
class Migration29To30(preferences: AppPreferences) : VersionStep(29, 30)
class Migration30To31(preferences: AppPreferences) : VersionStep(30, 31)
class Migration31To32(preferences: AppPreferences) : VersionStep(31, 32)
class Migration32To33(preferences: AppPreferences) : VersionStep(32, 33)
class Migration33To34(preferences: AppPreferences) : VersionStep(33, 34)
class Migration34To35(preferences: AppPreferences) : VersionStep(34, 35)
class Migration35To36(preferences: AppPreferences) : VersionStep(35, 36)
class Migration36To37(preferences: AppPreferences) : VersionStep(36, 37)
class Migration37To38(preferences: AppPreferences) : VersionStep(37, 38)
class Migration38To39(preferences: AppPreferences) : VersionStep(38, 39)
class Migration39To40(preferences: AppPreferences) : VersionStep(39, 40)
class Migration40To41(preferences: AppPreferences) : VersionStep(40, 41)
class Migration41To42(preferences: AppPreferences) : VersionStep(41, 42)
class Migration42To43(preferences: AppPreferences) : VersionStep(42, 43)
class Migration43To44(preferences: AppPreferences) : VersionStep(43, 44)
class Migration44To45() : VersionStep(44, 45)
class Migration45To46(preferences: AppPreferences) : VersionStep(45, 46)
class Migration46To47(preferences: AppPreferences) : VersionStep(46, 47)
class Migration63To64(preferences: AppPreferences) : VersionStep(63, 64)
