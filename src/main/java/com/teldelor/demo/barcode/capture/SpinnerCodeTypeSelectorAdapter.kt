/*
 * Spinner adapter for choosing a code type; it draws its own dropdown rows and tracks the selected
 * row. Row 0 gets the barcode icon and no divider, later rows get the badge icon and a divider,
 * and a checkmark marks selectedItemPosition.
 */
package com.teldelor.demo.barcode.capture

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ScanCodeTypeSpinnerDropdownItemBinding

class SpinnerCodeTypeSelectorAdapter(
    private val context: Context,
    private val items: List<String>,
    private var selectedItemPosition: Int = 1
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    @SuppressLint("ViewHolder")
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val binding =
            ScanCodeTypeSpinnerDropdownItemBinding.inflate(LayoutInflater.from(context),parent,false)

        binding.divider.visibility = if(position != 0) View.VISIBLE else View.GONE
        // INVISIBLE keeps the checkmark's space reserved on unselected rows.
        binding.checkmark.visibility = if(position == selectedItemPosition) View.VISIBLE else View.INVISIBLE

        binding.codeTypeTitle.setText(items[position])

        binding.codeTypeImg.setImageResource(
            if(position == 0) R.drawable.ic_bnv_bar_code else R.drawable.scanned_badge
        )
        return binding.root
    }

    /**
     * With the default position 1 this returns true; after setSelectedItem(0) it returns false.
     */
    fun isQR() = selectedItemPosition == 1
    fun setSelectedItem(selectedItemPosition: Int) {
        this.selectedItemPosition = selectedItemPosition
        notifyDataSetChanged()
    }
}
