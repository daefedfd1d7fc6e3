/*
 * Gives the shape of a callback that reads one JSON value from a streaming reader.
 */
package com.teldelor.demo.tools.json

import com.google.gson.stream.JsonReader

typealias JsonAction = (JsonReader) -> Unit
