/*
 * Wraps a request body so an upload reports its progress. writeTo puts a counting sink in front of
 * the real one and calls the callback after each chunk with the bytes written so far and the
 * total.
 */
package com.teldelor.libraries.utils.networking

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Sends [body] unchanged and reports the bytes written so far and the total length to [callback].
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val callback: (Long, Long) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // This can be -1 when the wrapped body does not know its length.
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                callback(written, total)
            }
        }.buffer()
        body.writeTo(counting)
        // The counting sink is buffered, so this flush sends the last bytes through it and counts
        // them.
        counting.flush()
    }
}
