package com.teldelor.demo.tools.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream

object Utils {

    /**
     * Copies the input to the output through buffers and returns the number of bytes copied. The
     * output is flushed; neither stream is closed.
     */
    fun copyInOutBufferedStream(input: InputStream, output: OutputStream): Long {
        val bufferedOutput = BufferedOutputStream(output)
        val count = BufferedInputStream(input).copyTo(bufferedOutput)
        bufferedOutput.flush()
        return count
    }
}
