package com.teldelor.libraries.utils.extension

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream

/**
 * Opens the file for writing after its current end.
 */
fun File.outputStreamAppend(): FileOutputStream = FileOutputStream(this, true)

/**
 * The file as a multipart form part named [name], sent under the file's own name.
 */
fun File.createMultipart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("application/octet-stream".toMediaType()))
