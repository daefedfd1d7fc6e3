package com.teldelor.libraries.utils.extension

import android.content.Intent
import android.os.Parcelable

/**
 * Forces the Parcelable overload of putExtra.
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}
