/*
 * A singleton object with no members, a real non-null value despite its name.
 */
package com.teldelor.libraries.utils.extension

object Null
