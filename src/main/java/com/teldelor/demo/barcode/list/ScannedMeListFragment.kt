/*
 * Lists the people who scanned the user's badge. While the view is at least started, it collects
 * the scanned-me table. Each row with an account id is mapped to that account on the IO
 * dispatcher, and the result is stored in items. searchGeneral and sortBy store the text or order
 * and call present. present filters and sorts items into the adapter and shows the empty view when
 * nothing is left. Tapping a row opens that person's profile.
 */
package com.teldelor.demo.barcode.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.Constants
import com.teldelor.demo.barcode.ScannedListOrderInterface
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.FragmentFilterableBinding
import com.teldelor.demo.databinding.ScannedMeListItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The people who scanned the user's badge, with the pager's search and sort.
 */
class ScannedMeListFragment : Fragment(R.layout.fragment_filterable), ScannedListOrderInterface {

    /**
     * created holds the scan time in epoch seconds, as bind formats it.
     */
    private class Item(val account: Account, val created: Long?)

    private var items: List<Item> = emptyList()
    private var searchText: String? = null
    /**
     * The default is scan date descending, so the newest scans come first.
     */
    private var order = ScannedSortModel(Constants.ScannedSortEnum.SORT_BY_SCAN_DATE, false, true)
    /**
     * The adapter lives as long as the fragment, while binding lives only as long as the view.
     */
    private val adapter = Adapter()
    private var binding: FragmentFilterableBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFilterableBinding.bind(view).also { binding = it }
        binding.contentListView.layoutManager = LinearLayoutManager(view.context)
        binding.contentListView.adapter = adapter
        val db = AppDelegate.instance.dbRoom
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return,
            // reading the table anew.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Rows with no account id, or whose account lookup gives null, are dropped. flowOn
                // moves this mapping to IO, while collect stays on the main thread.
                db.scannedMeDAO().getAll().map { list ->
                    list.mapNotNull { scan ->
                        scan.accountId?.let { db.accountDao().getAccountTypeFavorited(it) }?.let { Item(it, scan.created) }
                    }
                }.flowOn(Dispatchers.IO).collect { list ->
                    items = list
                    present()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once binding is cleared, a later call to present still updates the adapter but skips the
        // empty view.
        binding = null
    }

    override fun searchGeneral(text: String?) {
        searchText = text
        present()
    }

    override fun sortBy(orderModel: ScannedSortModel) {
        order = orderModel
        present()
    }

    private fun present() {
        val text = searchText
        // A null or empty search shows all items.
        val found = if (text.isNullOrEmpty()) items else items.filter { it.account.searchBaseFields(text) }
        // compareBy puts null values first. For example, ascending by company lists people with no
        // company first, and descending lists them last. Any other order name sorts by scan time.
        val comparator: Comparator<Item> = when (order.name) {
            Constants.ScannedSortEnum.SORT_BY_COMPANY -> compareBy { it.account.company }
            Constants.ScannedSortEnum.SORT_BY_FIRST_NAME -> compareBy { it.account.account.firstName }
            Constants.ScannedSortEnum.SORT_BY_LAST_NAME -> compareBy { it.account.account.lastName }
            Constants.ScannedSortEnum.SORT_BY_JOB_TITLE -> compareBy { it.account.account.position }
            else -> compareBy { it.created }
        }
        // Descending uses the reversed comparator rather than reversing the list.
        adapter.list = found.sortedWith(if (order.isAscending) comparator else comparator.reversed())
        binding?.emptyListContainer?.visibility = if (adapter.list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Every present replaces the whole list, and notifyDataSetChanged then redraws all rows.
     */
    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        var list: List<Item> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ScannedMeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(list[position])
    }

    private inner class Holder(private val binding: ScannedMeListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)

        fun bind(item: Item) {
            // Null name parts are skipped: first name "Ann" with no last name shows "Ann".
            binding.title.text = listOfNotNull(item.account.account.firstName, item.account.account.lastName).joinToString(" ")
            binding.position.text = item.account.account.position
            binding.company.text = item.account.company
            // The time is shown in the event's zone; a null time leaves the text empty.
            binding.badgeTime.text = item.created?.let {
                formatter.format(Instant.ofEpochSecond(it).atZone(AppDelegate.instance.eventZoneId))
            }
            binding.title.setTextColor(ColorManager.color4)
            // The activity may be null after detaching, and then showProfile starts nothing.
            binding.root.setOnClickListener { EditContactActivity.showProfile(activity, item.account, false) }
        }
    }
}
