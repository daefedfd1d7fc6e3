/*
 * Reports whether the common settings select splash type 2, read again on every invoke.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.app.AppDelegate

private object EnableVideo : () -> Boolean {
    override fun invoke(): Boolean {
        return AppDelegate.instance.commonSettings.splashType == 2
    }
}
