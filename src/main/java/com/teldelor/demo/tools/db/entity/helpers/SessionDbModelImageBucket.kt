/*
 * Declares a private file-level lambda that takes no arguments and returns a fixed string.
 */
package com.teldelor.demo.tools.db.entity.helpers

private val imageBucket = { "" }
