/*
 * Screen that shows the floor plan filter list in a FilterPresentFragment, launched for a result
 * from a fragment. The list is not put in the Intent: start() parks it in the DataHolder
 * singleton, and the activity takes it out on first creation. DataHolder hands the list out once,
 * since each read clears it, so start() must run before every launch. The toolbar's up arrow acts
 * as back.
 */
package com.teldelor.demo.floorplan.filters

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.databinding.ActivityFloorPlanFilterBinding
import com.teldelor.demo.filterable.filterselection.DataHolderInterface
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterPresentFragment
import com.teldelor.demo.ui.activityBinding

class FloorPlanFilterActivity : BaseCheckAuthActivity(), DataHolderInterface<FilterModel> {
    companion object {
        const val TAG_FRAGMENT =
            "com.teldelor.demo.floorplan.filters.FloorPlanFilterActivity.fragment"

        const val TAG_FILTER_ID = "filter_id"
        const val TAG_SELECTED_FILTER = "selected_filter"
        const val TAG_FILTER_COUNTRIES = 0
        const val TAG_FILTER_CATEGORIES = 1
        const val TAG_FILTER_COMPANIES = 2

        private const val TAG_FILTERS_LIST = "filters list"

        fun start(fragment: Fragment, requestCode: Int, filtersList: List<FilterModel>) {
            // Must run before startActivityForResult so the list is in place when onCreate reads
            // it.
            DataHolder.setData(filtersList)
            fragment.startActivityForResult(
                Intent(fragment.activity, FloorPlanFilterActivity::class.java),
                requestCode
            )
        }
    }

    private val binding: ActivityFloorPlanFilterBinding by activityBinding(R.layout.activity_floor_plan_filter)

    enum class DataHolder {
        Instance;

        private var filtersList: List<FilterModel>? = null

        companion object {
            /**
             * True only for a non-null, non-empty list; reading it does not consume the data.
             */
            val hasData get() = Instance.filtersList.isNullOrEmpty().not()

            fun setData(filtersList: List<FilterModel>?) {
                Instance.filtersList = filtersList
            }

            fun getData(): List<FilterModel>? {
                // Returns the stored list and clears it, so a second call gets null until setData
                // runs again.
                return Instance.filtersList?.also {
                    Instance.filtersList = null
                }
            }
        }

    }

    /**
     * Also consumes the holder, so once onCreate has read the list this returns null.
     */
    override fun getData(): List<FilterModel>? {
        return DataHolder.getData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // the holder would be empty by then anyway.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()

            transaction.replace(
                R.id.content, FilterPresentFragment.newInstance(
                    DataHolder.getData(), true
                )
            )
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back navigation runs, then the call still falls through to super.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
