/*
 * Feeds DayPresentModel items into a RecyclerView of day cells, with AsyncDiffUtil holding the
 * current list and comparing entries through EqualsDifferByInterface whenever update is called.
 * Every bind goes through ScheduleDayViewHolder.handlePayloads. A full bind sends payloadBy(null),
 * which fills every field, while a non-empty payload list is passed on unchanged. Clicks map a
 * position back to the model in the current list.
 */
package com.teldelor.demo.feature.list.schedule.days

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.databinding.ScheduleDaysItemBinding
import com.teldelor.demo.feature.list.core.EqualsDifferByInterface
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.libraries.utils.AsyncDiffUtil

import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

class ScheduleDaysAdapter(
    initList: List<DayPresentModel>,
    private val onItemSelect: (model: DayPresentModel) -> Unit
) : RecyclerView.Adapter<ScheduleDayViewHolder>() {

    private val itemHolder = AsyncDiffUtil<EqualsInterface>(
        adapter = this,
        list = initList,
        itemCallback = EqualsDifferByInterface
    )

    /**
     * Both formatters are shared by all holders, and the default locale's DecimalStyle sets the
     * digits used for the day number.
     */
    private val dayFormatter = DateTimeFormatter.ofPattern("d").withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
    private val monthFormatter = DateTimeFormatter.ofPattern("MMM").withDecimalStyle(DecimalStyle.of(Locale.getDefault()))

    override fun getItemCount() = itemHolder.current.size

    fun update(list: List<DayPresentModel>) {
        itemHolder.update(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScheduleDayViewHolder {
        return ScheduleDayViewHolder(
            binding = ScheduleDaysItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dayFormatter = dayFormatter,
            monthFormatter = monthFormatter
        ) {
            // The position is read at click time, so the model is taken from whatever list is
            // current then.
            onItemSelect(getItem(it))

        }
    }

    private fun getItem(position: Int): DayPresentModel {
        // The cast holds because the constructor and update accept only DayPresentModel lists.
        return (itemHolder.current[position] as DayPresentModel)
    }

    override fun onBindViewHolder(holder: ScheduleDayViewHolder, position: Int) {
        holder.handlePayloads(listOf(getItem(position).payloadBy(null)))
    }

    override fun onBindViewHolder(
        holder: ScheduleDayViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which the two-argument overload handles.
        if (payloads.isEmpty()) { onBindViewHolder(holder, position) }
        else {
            holder.handlePayloads(payloads)
        }
    }

    companion object {
        private val TAG = ScheduleDaysAdapter::class.java.simpleName
    }
}
