package com.teldelor.libraries.utils.download

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object ZipExtractor {
	private val TAG: String = ZipExtractor::class.java.simpleName

	sealed class Progress {
		object None : Progress()
		data class Unpacking(val percent: Int) : Progress()
		data class Finished(val file: File) : Progress()
		data class Error(val exception: Throwable) : Progress()
	}

	/**
	 * Emits status of extraction process for specific archive file, on [Dispatchers.IO].
	 *
	 * @param zipFileSource  location of archive file
	 * @param fileSize       expected size of the unpacked data, used when the first archive entry reports no size
	 * @param destination    extraction location
	 * @return progress of the extraction, ending with [Progress.Finished] or [Progress.Error]
	 */
	fun extract(
		zipFileSource: File,
		fileSize: Long = 0L,
		destination: File
	): Flow<Progress> = flow {
		try {
			// The timestamped name gives each extraction its own directory.
			val destinationDir = File(destination, "archive${System.currentTimeMillis()}")
			destinationDir.mkdirs()

			val files = mutableListOf<File>()

			var length: Long = fileSize
			val zipIS = ZipInputStream(FileInputStream(zipFileSource))
			zipIS.use { input ->
				var zipEntry = input.nextEntry
				// prefer the size stored in the archive when it is known
				zipEntry?.size?.takeIf { it > 0L }?.let { length = it }
				while (zipEntry != null) {
					// Only non-directory ".db" entries are written. nextEntry skips past the
					// others.
					if (!zipEntry.isDirectory && zipEntry.name.endsWith(".db")) {
						val filenameDecoded = zipEntry.name
						val newFile = File(destinationDir, filenameDecoded)
						val destinationDirPath = destinationDir.canonicalPath + File.separator
						// The trailing separator stops a sibling directory sharing the prefix from
						// passing, and canonical paths resolve "../" in entry names.
						if (!newFile.canonicalPath.startsWith(destinationDirPath)) {
							throw IOException("Entry is outside of the target dir: $filenameDecoded")
						}
						newFile.parentFile?.mkdirs()

						FileOutputStream(newFile).use { output ->
							output.channel
							emit(Progress.Unpacking(0))

							var count = 0L
							val buffer = ByteArray(8192)
							while (true) {
								val read = input.read(buffer)
								if (read == -1) break

								output.write(buffer, 0, read)

								count += read

								// Multiplied before dividing to keep integer precision, e.g.
								// 250000 of 1000000 bytes gives 25. The count restarts with each
								// entry.
								val percent = if (length > 0L) (count * 100 / length).toInt() else 0
								// Many buffers give the same percent, and the flow's
								// distinctUntilChanged drops consecutive repeats.
								emit(Progress.Unpacking(percent))
							}
						}

						files.add(newFile)
					}

					zipEntry = input.nextEntry
				}
			}

			// An archive with no ".db" entry ends as Progress.Error.
			if (files.isEmpty()) {
				Log.e(TAG, "file list is empty", FileNotFoundException())
				throw FileNotFoundException("Archives file list is empty")
			} else {
				// Only the first extracted file is reported.
				emit(Progress.Finished(file = files.first()))
			}
		} catch (nf: FileNotFoundException) {
			Log.e(TAG, "", nf)
			emit(Progress.Error(nf))
		} catch (eio: IOException) {
			Log.e(TAG, "", eio)
			emit(Progress.Error(eio))
		}
	}.flowOn(Dispatchers.IO).distinctUntilChanged()
}
