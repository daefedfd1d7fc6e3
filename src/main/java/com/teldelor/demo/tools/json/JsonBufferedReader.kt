package com.teldelor.demo.tools.json

import java.io.BufferedReader
import java.io.Reader

/**
 * A BufferedReader that counts the characters handed out, so the handlers can report how far the
 * sync stream has been read.
 */
class JsonBufferedReader(reader: Reader) : BufferedReader(reader) {

    var totalReaded: Long = 0L
        private set

    override fun read(): Int {
        val c = super.read()
        if (c >= 0) totalReaded++
        return c
    }

    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
        val n = super.read(cbuf, off, len)
        if (n > 0) totalReaded += n
        return n
    }
}
