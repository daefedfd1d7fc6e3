/*
 * A parcelable string-to-string map that forwards every map operation to its backing HashMap.
 */
package com.teldelor.libraries.utils.extension

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DataMap(
    val map: HashMap<String, String> = HashMap(),
) : Parcelable, MutableMap<String, String> by map
