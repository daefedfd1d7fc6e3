/*
 * Starts LaunchActivity from the application context in a fresh task, clearing any existing
 * activity stack.
 */
package com.teldelor.demo.app

import android.content.Intent

import com.teldelor.demo.launch.LaunchActivity

fun startLaunchActivity() =
    EPApplication.epApp.let {
        it.startActivity(
            Intent(it, LaunchActivity::class.java).also(ResetTaskFlags),
            null
        )
    }
