/*
 * Loads the regular PT Sans font from app resources on each call. Any exception is logged and
 * turned into null, so callers must handle a missing typeface.
 */
package com.teldelor.demo.app

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.teldelor.demo.R
import com.teldelor.demo.tools.extension.extendedLog

internal object StandardTextTypeFace : () -> Typeface? {
    override operator fun invoke(): Typeface? {
        return try {
            EPApplication.epApp.let {
                ResourcesCompat.getFont(it, R.font.pt_sans)
            }
        } catch (e: Exception) {
            e.extendedLog("AppDelegate", "standardTextTypeFace")
            null
        }
    }
}
