package com.teldelor.demo.ui.views.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.annotation.ColorInt
import com.teldelor.demo.R
import com.teldelor.demo.databinding.AutoCompleteSimpleItemBinding
import com.teldelor.demo.ui.views.DefiniteTextView

/**
 * The choices of a drop-down field, each a line in the given text colour and typeface (a null
 * typeface keeps the row's own). The field's text never filters the list, so every choice stays
 * offered after one is picked.
 */
class MenuListAdapter(
    context: Context,
    private val items: Array<String>,
    @ColorInt private val textColor: Int,
    private val typeface: Typeface?
) : ArrayAdapter<String>(context, R.layout.auto_complete_simple_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? DefiniteTextView
            ?: AutoCompleteSimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        view.text = items[position]
        view.setTextColor(textColor)
        typeface?.let { view.typeface = it }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = items
            count = items.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
