/*
 * Single callback through which a caught throwable is handed on to a listener.
 */
package com.teldelor.demo.tools.analytics

interface FirebaseExceptionListener {
    fun onFirebaseException(throwable: Throwable)
}
