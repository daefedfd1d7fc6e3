/*
 * Handles code type picks in the debug spinner: it logs the chosen item and stores its position in
 * the adapter, whose isQR() then sets the QR flag for typed debug barcodes.
 */
package com.teldelor.demo.barcode.capture

import android.util.Log
import android.view.View
import android.widget.AdapterView

class DebugSpinnerItemSelectedListener(
    private val spinnerAdapter: SpinnerCodeTypeSelectorAdapter,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val codeType = parent?.getItemAtPosition(position) as String
        Log.wtf(BarcodeCaptureActivity.TAG, codeType)
        spinnerAdapter.setSelectedItem(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
