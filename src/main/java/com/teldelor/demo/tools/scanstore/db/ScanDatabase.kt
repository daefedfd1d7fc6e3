package com.teldelor.demo.tools.scanstore.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.teldelor.demo.tools.db.Converters
import com.teldelor.demo.tools.db.scan.ScanDAO
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductDAO
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO
import com.teldelor.demo.tools.db.scan.UserScanQuestionFieldEntity

/**
 * The scan store's own database: the queue of scans still to be sent, kept apart from the event
 * database so that it survives event changes and database replacements.
 */
@Database(
    entities = [ScanEntity::class, ScanProductRelation::class, UserScanQuestionFieldEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class ScanDatabase : RoomDatabase() {
    abstract fun scanDAO(): ScanDAO
    abstract fun productDAO(): ScanProductDAO
    abstract fun scanQuestionFieldDAO(): ScanQuestionFieldDAO

    companion object {
        private const val NAME = "scan_store.db"

        operator fun invoke(context: Context): ScanDatabase =
            Room.databaseBuilder(context.applicationContext, ScanDatabase::class.java, NAME).build()
    }
}
