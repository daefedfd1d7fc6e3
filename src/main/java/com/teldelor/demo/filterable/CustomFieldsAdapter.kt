/*
 * Shows title/content string pairs as rows with HTML text. List changes go through AsyncDiffUtil,
 * which treats rows with the same title as the same item. When the content or color timestamp of a
 * row changes, a Payload is sent that redraws only those parts. A full bind builds the same
 * Payload with both parts set, so one handler draws every case.
 */
package com.teldelor.demo.filterable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.CustomInfoItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.AsyncDiffUtil

class CustomFieldsAdapter(list: List<FilterItemWrapper<Pair<String, String>>>) :
    RecyclerView.Adapter<CustomFieldsAdapter.ViewHolder>() {

    /**
     * A null content means the content text is unchanged; updateColor asks for both texts to be
     * recolored.
     */
    class Payload(val content: String?, val updateColor: Boolean)

    class ViewHolder constructor(private val binding: CustomInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title is set only here. Content and color go through handlePayloads, so a full bind
         * and a partial update share one drawing path.
         */
        fun bind(item: FilterItemWrapper<Pair<String, String>>) {

            binding.title.setHtml(item.item.first)
            handlePayloads(
                listOf(
                    Payload(
                        content = item.item.second,
                        updateColor = true
                    )
                )
            )
        }

        /**
         * Payloads are applied in list order, and entries that are not Payload are skipped. Null
         * content leaves the content text as it is. Colors are reapplied from ColorManager.color4
         * only when updateColor is true.
         */
        fun handlePayloads(payloads: List<Any>) {
            payloads.forEach { payload ->
                if (payload is Payload?) {
                    payload?.let {
                        it.content?.let {
                            binding.content.setHtml(it)
                        }
                        if (it.updateColor) {
                            binding.title.setTextColor(ColorManager.color4)
                            binding.content.setTextColor(ColorManager.color4)
                        }
                    }
                }
            }
        }
    }

    private val diffCallback = object :
        DiffUtil.ItemCallback<FilterItemWrapper<Pair<String, String>>>() {

        // Identity is the title alone, so rows with duplicate titles are treated as the same item
        // by the diff.
        override fun areItemsTheSame(
            oldItem: FilterItemWrapper<Pair<String, String>>,
            newItem: FilterItemWrapper<Pair<String, String>>,
        ) = oldItem.item.first == newItem.item.first

        // A title change never reaches this check, because the title decides identity. Only the
        // color timestamp and the content are compared.
        override fun areContentsTheSame(
            oldItem: FilterItemWrapper<Pair<String, String>>,
            newItem: FilterItemWrapper<Pair<String, String>>,
        ) = oldItem.colorLastTime == newItem.colorLastTime &&
                oldItem.item.second == newItem.item.second

        // Example: content "a" becoming "b" with the same colorLastTime gives Payload(content =
        // "b", updateColor = false).
        override fun getChangePayload(
            oldItem: FilterItemWrapper<Pair<String, String>>,
            newItem: FilterItemWrapper<Pair<String, String>>,
        ) = Payload(
            content = newItem.item.second.takeIf { it != oldItem.item.second },
            updateColor = oldItem.colorLastTime != newItem.colorLastTime,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        CustomInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    )

    /**
     * This is declared after diffCallback because initializers run in order, so the callback must
     * already exist when it is passed here.
     */
    private val itemsHolder = AsyncDiffUtil(
        adapter = this,
        list = list,
        itemCallback = diffCallback
    )

    fun update(list: List<FilterItemWrapper<Pair<String, String>>>) {
        itemsHolder.update(list)
    }

    override fun getItemCount() = itemsHolder.current.size

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = itemsHolder.current[i]
        holder.bind(item)
    }

    /**
     * An empty payload list means a full rebind; otherwise only the payloads are applied and the
     * title stays as it was drawn.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else {
            holder.handlePayloads(payloads)
        }
    }
}
