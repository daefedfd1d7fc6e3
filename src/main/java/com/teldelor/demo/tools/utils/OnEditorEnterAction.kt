package com.teldelor.demo.tools.utils

import android.view.View

/**
 * What a bound text field does when the keyboard's enter (done, go, send) is pressed.
 */
class OnEditorEnterAction(val onEditorAction: (View) -> Unit)
