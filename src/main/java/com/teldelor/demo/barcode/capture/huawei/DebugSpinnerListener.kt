/*
 * Logs the text of the selected spinner item and passes its position to
 * SpinnerCodeTypeSelectorAdapter so the adapter tracks the selection; clearing the selection
 * changes nothing.
 */
package com.teldelor.demo.barcode.capture.huawei

import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.teldelor.demo.barcode.capture.SpinnerCodeTypeSelectorAdapter

class DebugSpinnerListener constructor(private val spinnerAdapter: SpinnerCodeTypeSelectorAdapter): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The cast requires every spinner item to be a String.
            val selectedItemText = parent?.getItemAtPosition(position) as String
            Log.wtf(BarcodeCaptureHMSActivity.TAG, selectedItemText)
            spinnerAdapter.setSelectedItem(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // DO NOTHING HERE
        }
    }
