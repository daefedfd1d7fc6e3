/*
 * Builds a fixed user-agent string, inserting the device's Android release version.
 */
package com.teldelor.demo.app

import android.os.Build

object UserAgentProvider: () -> String {
    override fun invoke(): String {
        return "EP/1.18.0.0 (org.example.eventsapp; build:9; Android ${Build.VERSION.RELEASE})"
    }
}
