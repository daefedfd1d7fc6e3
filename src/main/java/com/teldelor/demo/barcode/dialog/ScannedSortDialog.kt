/*
 * Bottom sheet that lists the given sort models as rows, reports the tapped one to the listener
 * and then closes. The items and the listener are held only as constructor values, not as saved
 * arguments. Each row is colored by whether its order is currently selected.
 */
package com.teldelor.demo.barcode.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.BottomSheetDialogScannedSortBinding
import com.teldelor.demo.databinding.ItemDialogScannedSortBinding
import com.teldelor.demo.tools.ColorManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the scanned lists' orders. Picking the current order flips its direction; picking
 * another makes it current, newest or highest first. A sheet the system recreates has neither and
 * closes.
 */
class ScannedSortDialog(
    private val items: List<ScannedSortModel>,
    private val listener: ScannedSortListener?,
) : BottomSheetDialogFragment() {

    /**
     * The fragment manager re-creates fragments through a no-argument constructor, so this one has
     * to exist.
     */
    constructor() : this(emptyList(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogScannedSortBinding.inflate(inflater, container, false)
        val list = binding.root.requireViewById<LinearLayout>(R.id.sort_items)
        // One row per model, in list order. An empty list gives an empty sheet.
        items.forEach { item ->
            val row = ItemDialogScannedSortBinding.inflate(inflater, list, false)
            row.root.requireViewById<TextView>(R.id.sort_item_text).apply {
                text = item.name.orderName
                // The selected order is drawn in the brand color and the others in the regular
                // text color.
                setTextColor(if (item.isSelected) ColorManager.brand1 else ColorManager.color4)
            }
            row.root.setOnClickListener {
                listener?.handleSelectedSortingOrder(
                    if (item.isSelected) item.copy(isAscending = !item.isAscending)
                    else item.copy(isAscending = false, isSelected = true)
                )
                dismiss()
            }
            list.addView(row.root)
        }
        return binding.root
    }
}
