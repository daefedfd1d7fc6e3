// Stand-in for com.google.firebase:firebase-crashlytics-ktx (not served): the `Firebase.crashlytics`
// extension, handing out the served FirebaseCrashlytics instance.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
