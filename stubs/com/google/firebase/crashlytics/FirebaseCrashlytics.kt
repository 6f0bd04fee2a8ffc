// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): only the members the code calls.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    /** No crash reports leave this machine. */
    fun setUserId(identifier: String) {}

    companion object { internal val instance = FirebaseCrashlytics() }
}

val Firebase.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.instance
