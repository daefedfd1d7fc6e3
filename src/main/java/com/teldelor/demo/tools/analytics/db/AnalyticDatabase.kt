package com.teldelor.demo.tools.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * The analytics' own database, apart from the event database: one file per app id, so that rows
 * not yet sent survive event changes and database replacements.
 */
@Database(
    entities = [AnalyticEntity::class, AnalyticTimingEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(AnalyticDatabase.Converters::class)
abstract class AnalyticDatabase : RoomDatabase() {
    abstract fun analyticDao(): AnalyticDAO
    abstract fun timingDao(): AnalyticTimingDAO

    class Converters {
        @TypeConverter
        fun fromToken(value: CryptedString.Token?): String? = value?.value

        @TypeConverter
        fun toToken(value: String?): CryptedString.Token? = value?.let { CryptedString.Token(it) }
    }

    companion object {
        /**
         * deviceUUID is not part of the file: the rows carry it themselves.
         */
        operator fun invoke(context: Context, appId: Int, deviceUUID: String): AnalyticDatabase =
            Room.databaseBuilder(context.applicationContext, AnalyticDatabase::class.java, "analytic_$appId.db").build()
    }
}
