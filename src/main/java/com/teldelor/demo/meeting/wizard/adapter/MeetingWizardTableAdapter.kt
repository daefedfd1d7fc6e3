/*
 * Each table container becomes a plain TextView, titled through a format string and activated when
 * it is the chosen one. A tap reads the holder's position when it happens and passes that
 * container to onSelect. Selection never changes here; a new list with isSelected moved has to
 * come in through update.
 */
package com.teldelor.demo.meeting.wizard.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer

/**
 * The free tables of the chosen zone and time; the chosen one is activated, a tap hands its
 * container to onSelect.
 */
class MeetingWizardTableAdapter(
    private var list: List<MeetingWizardTableContainer>,
    private val onSelect: (MeetingWizardTableContainer) -> Unit,
) : RecyclerView.Adapter<MeetingWizardTableAdapter.ViewHolder>() {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * Swaps in the whole list without a diff, so every visible row is bound again, including its
     * activated state.
     */
    fun update(list: List<MeetingWizardTableContainer>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context)).apply {
            title.setOnClickListener {
                // A tap on a row that is being removed or not yet laid out reports NO_POSITION and
                // is dropped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onSelect(list[it]) }
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val table = list[position]
        holder.title.text = holder.title.context.getString(R.string.meeting_location_table_format, table.item.table.title)
        holder.title.isActivated = table.isSelected
    }
}
