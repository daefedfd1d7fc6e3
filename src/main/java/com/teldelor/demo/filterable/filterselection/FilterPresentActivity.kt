package com.teldelor.demo.filterable.filterselection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.databinding.ActivityFilterPresentBinding
import com.teldelor.demo.ui.activityBinding

/**
 * Shows a list's filter tree for choosing. The tree goes through a one-shot holder, not the
 * Intent, so the list's own filter models are marked; the checked filters come back as the result.
 */
class FilterPresentActivity : BaseCheckAuthActivity() {

    private val binding: ActivityFilterPresentBinding by activityBinding(R.layout.activity_filter_present)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FilterPresentFragment.newInstance(takeFilters(), false))
                .commit()
        }
    }

    class FilterPresentContract : ActivityResultContract<List<FilterModel>, List<FilterModel>?>() {
        override fun createIntent(context: Context, input: List<FilterModel>): Intent {
            filters = input
            return Intent(context, FilterPresentActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<FilterModel>? =
            if (resultCode == Activity.RESULT_OK)
                intent?.getParcelableArrayListExtra(FilterPresentFragment.RESULT_FILTER_LIST)
            else null
    }

    companion object {
        private var filters: List<FilterModel>? = null

        // Reading clears the holder
        private fun takeFilters() = filters.also { filters = null }
    }
}
