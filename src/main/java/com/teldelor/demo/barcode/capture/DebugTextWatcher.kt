/*
 * Keeps the debug done button enabled only while the debug text field holds text, logging each
 * change; the before and during callbacks do nothing.
 */
package com.teldelor.demo.barcode.capture

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.teldelor.demo.databinding.BarcodeCaptureBinding

class DebugTextWatcher(private val binding: BarcodeCaptureBinding): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        Log.wtf(BarcodeCaptureActivity.TAG, s.toString())
        binding.debugDoneBtn.isEnabled = s.toString().isNotEmpty()
    }
}
