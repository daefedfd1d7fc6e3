/*
 * Lists the filteredItems of the parent fragment's SearchViewModel in a RecyclerView built in
 * code, using the two-line system row. A tap sends a fragment result carrying the slug of the
 * item's title. The store, extras and factory all come from the parent fragment, so the view model
 * is looked up in the parent's store rather than this fragment's. The items live in a fragment
 * field that the inner adapter reads; each emission replaces the field and redraws every row.
 */
package com.teldelor.demo.floorplan.expofp.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.floorplan.expofp.ExtrasProvider
import com.teldelor.demo.floorplan.expofp.FactoryProvider
import com.teldelor.demo.floorplan.expofp.OwnerProvider
import com.teldelor.demo.floorplan.expofp.StoreProvider
import com.teldelor.demo.tools.db.entity.helpers.PresentItem
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getSlugify

/**
 * The floor plan's search results: the items of the parent's [SearchViewModel] matching the
 * search text. A tap hands the exhibitor's slug back on "floorplan.request.key".
 */
class SearchChildFragment : Fragment() {

    /**
     * Lazy because requireParentFragment throws before this fragment is attached; the value is
     * resolved on first use and not synchronized.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProvider { requireParentFragment() })
    /**
     * Built from owner's store, extras and factory, so this resolves the view model held by the
     * parent.
     */
    private val viewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        StoreProvider(owner),
        ExtrasProvider(null, owner),
        FactoryProvider(this, owner)
    )

    /**
     * Empty until the first emission, so the list starts with no rows.
     */
    private var items: List<PresentItem> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The root view is the RecyclerView itself, which onViewCreated later casts to reach
            // the adapter.
            adapter = Adapter()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole list is swapped without diffing, so every row is redrawn.
        viewModel.filteredItems.observe(viewLifecycleOwner) {
            items = it
            (view as RecyclerView).adapter?.notifyDataSetChanged()
        }
    }

    private fun select(item: PresentItem) {
        // The request key and the "selected.exhibitor.result.key" string must match what the
        // listener reads. A null title gives a null slug.
        setFragmentResult(
            "floorplan.request.key",
            bundleOf("selected.exhibitor.result.key" bundleTo item.model.title?.getSlugify())
        )
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Reads the fragment's current items, so a new emission is picked up on the next layout.
         */
        override fun getItemCount() = items.size

        /**
         * simple_list_item_2 provides the text1 and text2 views that onBindViewHolder fills.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = item.model.title
            holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = item.model.standTitle
            // The listener is set again on each bind, so a recycled row always selects the item it
            // currently shows.
            holder.itemView.setOnClickListener { select(item) }
        }
    }
}
