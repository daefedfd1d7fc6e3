package com.teldelor.libraries.utils.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.teldelor.libraries.utils.extension.mapNotNull
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.HashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import com.opencsv.CSVReader
import com.opencsv.CSVReaderBuilder
import com.opencsv.CSVWriter
import com.opencsv.CSVWriterBuilder
import com.opencsv.enums.CSVReaderNullFieldIndicator

/**
 * Exports local Database tables to CSV files and imports them back
 */
object DbExportManager: CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {
    private const val BUFFER_SIZE = 4096
    private const val TAG = "DbExportManager"

    /**
     * Export for manual data
     * Generate file with header from keys and one row from values
     */
    private fun exportManualValues(file: File, map: Map<String, String>) {

        // Opens in append mode, so anything already in the file stays and the new header and row
        // follow it. The parameter is the target file, not a directory.
        OutputStreamWriter(FileOutputStream(file, true))
            .use{ outStream ->
                CSVWriter(outStream).use { csvWriter ->
                    csvWriter.writeNext(map.keys.toTypedArray())
                    // Values are looked up in the same key order as the header, so each value
                    // lines up with its column. A key with no value is written as null.
                    csvWriter.writeNext(map.keys.map{ key-> map[key] }.toTypedArray())
                }
            }
    }

    /**
     * Export for database tables
     * Generate file from tables data
     */
    private fun exportTable(db: SqlDatabase,
                            tableName: String,
                            file: File) {
        db.query("SELECT * FROM `$tableName`;").use { cursor ->
            OutputStreamWriter(FileOutputStream(file, true)).use { outStream ->
                CSVWriterBuilder(outStream).withQuoteChar('"').build()
                    .use { csvWriter ->
                        csvWriter.writeNext(cursor.columnNames)
                        var count = 0
                        while (!cursor.isClosed && cursor.moveToNext()) {
                            // Every column is read as a string whatever its SQLite type. Null
                            // cells stay null.
                            val values = (0 until cursor.columnCount).map { columnIndex ->
                                cursor.getString(columnIndex)
                            }
                            csvWriter.writeNext(values.toTypedArray())
                            ++count
                        }
                        Log.d(TAG, "Write CSV $tableName successfully! rows: $count")
                    }
            }
        }
    }

    private fun extractFile(input: InputStream, filePath: String) {
        val buf = ByteArray(BUFFER_SIZE)
        BufferedOutputStream(FileOutputStream(filePath)).use { output ->
        var len: Int
            while (input.read(buf).also { len = it } != -1) {
                output.write(buf, 0, len)
            }
        }
    }

    private fun getTableList(db: SqlDatabase, excludeTables: List<String>): List<String> {
        // Adds one placeholder per excluded name. Example: ["a","b"] gives " AND name NOT LIKE ?
        // AND name NOT LIKE ?". An empty list adds no condition. Because LIKE is used, % and _ in
        // a name act as wildcards.
        val condition = excludeTables.joinToString(" AND ") {
            "name NOT LIKE ?"
        }
        return db.query(
            "SELECT name FROM sqlite_master WHERE type='table'"
                    + (if (condition.isNotEmpty()) " AND $condition" else "" ) + ";",
            excludeTables.toTypedArray())
            .use { c -> c.mapNotNull { if(it.isNull(0)) null else it.getString(0) } }
    }

    private fun importTable(file: File, db: SqlDatabase) {
        // The table name comes from the file name, so "users.csv" imports into table "users",
        // matching how export names the files.
        val tableName = file.nameWithoutExtension
        Log.d(TAG, "importTable($tableName)")
        /// read and import table
        val bufferedReader = BufferedReader( FileReader(file))
        bufferedReader.use { readerBuff ->
            CSVReaderBuilder(readerBuff)
                .withFieldAsNull( CSVReaderNullFieldIndicator.EMPTY_SEPARATORS )
                .build()
                .use { parser ->
                    val headersListItem = parser.readNext()
                    val headersList = headersListItem.toList()
                    Log.d(TAG, "headersList: $headersList")

                    var rowsCount = 0
                    while(true) {
                        // A row shorter than the header leaves the missing columns out of the
                        // insert. Cells beyond the header are ignored.
                        val line = parser.readNext() ?: break
                        val values = ContentValues()
                        headersListItem
                            .forEachIndexed { i, header ->
                                line.getOrNull(i)?.let {
                                    values.put(header, it)
                                }
                            }
                        // With CONFLICT_REPLACE, a row that clashes with an existing key replaces
                        // it instead of failing.
                        db.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, values)
                        ++rowsCount
                    }
                    Log.d(TAG, "imported from $tableName, $rowsCount rows")
                }
        }
    }

    private fun readAdditionalValues(file: File): Map<String, String> {
        // Only the first two rows are read: headers and one value row. Any later rows are ignored.
        val values = HashMap<String, String?>()
        InputStreamReader(FileInputStream(file))
            .use { reader -> CSVReader(reader).use { r ->
                val headers = r.readNext()
                if (headers != null) {
                    val lines = r.readNext()
                    if (lines != null) {
                        headers.forEachIndexed { i, it ->
                            values[it] = lines.getOrNull(i)
                        }
                    }
                }
            } }
        // headers without a value are stored with a null value
        @Suppress("UNCHECKED_CAST")
        return values as Map<String, String>;
    }

    /**
     * Run export db on background thread
     * @param destinationPath The destination path
     * @param db Instance of Database to export
     * @param excludeTables List of tables to exclude from export
     * @param fileId File identifier
     * @param manualValues Additional manual values for export
     * @param callback Callback when export finished and will be run on UI thread
     */
    fun export(destinationPath: File,
               db: SqlDatabase,
               excludeTables: List<String>,
               fileId: String,
               manualValues: Map<String, Map<String, String>>?,
               callback: () -> Unit) = launch {
        withContext(Dispatchers.IO) {
            // create destination path
            var dir = File(destinationPath, "archive-$fileId-${db.version}")
            Log.d(TAG, "destination dir: ${dir.absolutePath}")
            // Removes the old archive so the append-mode writers start from empty files.
            if (dir.exists() == true)
                dir.deleteRecursively()
            // If the directory cannot be created, nothing is written, but the callback still runs.
            if (dir.mkdirs()) {
                db.beginTransaction()
                try {
                    // Export database tables
                    val tableList = getTableList(db, excludeTables)
                    tableList.forEach { tableName ->
                        Log.d(TAG, "export table: $tableName")
                        val file = File(dir, "$tableName.csv")
                        exportTable(db, tableName, file)
                    }
                    db.setTransactionSuccessful()
                    // Export additional data
                    manualValues?.forEach {
                        // The key is used as the file name unchanged. Import recognises these
                        // files only by that name being listed in its manualValues.
                        val file = File(dir, it.key)
                        exportManualValues(file, it.value)
                    }
                } catch (e: Exception) {
                    // Drops the partly written archive so an import cannot pick it up.
                    if (dir.exists() == true)
                        dir.deleteRecursively()
                    Log.e(TAG, "", e)
                } finally {
                    db.endTransaction()
                }
            }
        }
        // Runs on the main dispatcher after the IO block, whether the export succeeded or not.
        callback()
    }

    /**
     * Run import db on background thread
     * @param sourceDir source path with data to import
     * @param db Instance of Database to import to
     * @param fileId File identifier
     * @param manualValues Names of files with additional values to read
     * @param progressMaxValue Callback before the files are processed, maxValue is a total bytes to import
     * @param progressListener Callback with already processed bytes
     * @param callback Callback when import finished with success flag and read additional values, run on UI thread
     */
    fun `import`(sourceDir: File,
                 db: SqlDatabase,
                 fileId: String,
                 manualValues: List<String>?,
                 progressMaxValue: ((Long) -> Unit)?,
                 progressListener: ((Long) -> Unit)?,
                 callback: (Boolean, Map<String, Map<String, String>>) -> Unit) = launch {
        var isSuccess = false
        val additionalValues = HashMap<String, Map<String, String>>()
        withContext(Dispatchers.IO) {
            val archiveDir = File(sourceDir, "archive-$fileId-${db.version}")
            if(archiveDir.exists()) {
                val totalBytes = archiveDir
                    .walkTopDown()
                    .filter { it.isFile }
                    .map(File::length)
                    .sum()
                progressMaxValue?.invoke(totalBytes)

                var processedBytes = 0L
                db.beginTransaction()
                try {
                    archiveDir.listFiles()?.forEach { file ->
                        if (manualValues?.contains(file.name) == true) {
                            val values = readAdditionalValues(file)
                            additionalValues[file.name] = values
                        } else if (file.extension == "csv") {
                            importTable(file, db)
                        }

                        // Every file advances progress by its length, whether it was imported,
                        // read or skipped.
                        processedBytes += file.length()
                        progressListener?.invoke(processedBytes)
                    }
                    db.setTransactionSuccessful()
                    // Reached only when no file threw. A missing archive directory also leaves
                    // this false.
                    isSuccess = true
                } catch (e: Exception) {
                    Log.e(TAG, "", e)
                } finally {
                    db.endTransaction()
                }
            }
        }
        // Receives whatever additional values were read, even when the import failed.
        callback(isSuccess, additionalValues)
    }

    /**
     * Unpack zip
     * @param zipFilePath The path of the zip file to unpack
     * @param destDirectory The destination path
     * @throws IOException if read zip error.
     */
    fun unzip(zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            // mkdir creates a single level, so the parent of destDirectory must already exist.
            destDir.mkdir()
        }
        ZipFile(zipFilePath).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    val filePath = destDirectory + File.separator + entry.name
                    // skip entries that would end up outside the destination directory
                    if (!File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        return@use
                    }
                    if (!entry.isDirectory) {
                        // if the entry is a file, extract it
                        extractFile(input, filePath)
                    } else {
                        // if the entry is a directory, make the directory
                        val dir = File(filePath)
                        // Single-level mkdir, so nested directories depend on their parent entries
                        // appearing earlier.
                        dir.mkdir()
                    }
                }
            }
        }
    }

    /**
     * Pack zip
     * @param files List of files for pack
     * @param zipFile Path for zip file
     * @throws IOException if write zip error.
     */
    fun zip(files: List<File>, zipFile: File) {
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { stream ->
            for (file in files) {
                // Files of one byte or less are left out of the archive.
                if(file.length() <= 1) continue
                FileInputStream(file).use { fis ->
                    BufferedInputStream(fis).use { origin ->
                        val entry = ZipEntry(file.name)
                        stream.putNextEntry(entry)
                        origin.copyTo(stream, 1024)
                    }
                }
            }
        }
    }
}
