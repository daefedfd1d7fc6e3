/*
 * Lets a fragment show an info or error message, given either as a string resource or as plain
 * text.
 */
package com.teldelor.demo.interfaces

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

interface ShowInfoInterface {
    fun showInfo(fragment: Fragment, infoType: InfoType, @StringRes resId: Int)
    fun showInfo(fragment: Fragment, infoType: InfoType, message: String)

    enum class InfoType {
        Info, Error
    }
}
