/*
 * Enables the debug done button only while the watched text is non-empty and logs every edit; the
 * two other watcher callbacks do nothing.
 */
package com.teldelor.demo.barcode.capture.huawei

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.teldelor.demo.databinding.BarcodeCaptureHmsBinding

class DebugTextWatcher constructor(private val binding: BarcodeCaptureHmsBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        Log.wtf(BarcodeCaptureHMSActivity.TAG, s.toString())
        binding.debugDoneBtn.isEnabled = s.toString().isNotEmpty()
    }
}
