/*
 * Routes errors to Logcat and Crashlytics. The extendedLog variants write the tagged message with
 * its stack to Logcat and as a Crashlytics breadcrumb, and unless printStack is false also record
 * a non-fatal report; extendedLogD only adds a breadcrumb.
 */
package com.teldelor.demo.tools.extension

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Exception.extendedLog(tag:String, msg:String? = null, printStack: Boolean = true) {
    // A null msg appears as the literal text null.
    val formattedMessage = "${tag}: ${msg}, exception: ${this.localizedMessage}"
    Log.e(tag, formattedMessage, this)
    FirebaseCrashlytics.getInstance().log(formattedMessage)
    if (printStack) {
        FirebaseCrashlytics.getInstance().recordException(this)
    }
}

fun String.extendedLogD(tag:String) {
    val formattedMessage = "${tag}: ${this}"
    FirebaseCrashlytics.getInstance().log(formattedMessage)
}

fun Throwable.extendedLog(tag:String, msg:String? = null, printStack: Boolean = true) {
    val formattedMessage = "${tag}: ${msg}, exception: ${this.localizedMessage}"
    Log.e(tag, formattedMessage, this)
    FirebaseCrashlytics.getInstance().log(formattedMessage)
    if (printStack) {
        FirebaseCrashlytics.getInstance().recordException(this)
    }
}

/**
 * Always records the throwable, because printStack keeps its default.
 */
fun extendedLog(throwable: Throwable, tag: String, msg: String? = null) = throwable.extendedLog(tag, msg)
