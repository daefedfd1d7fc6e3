/*
 * Shows a searchable list of matched accounts whose rows open a profile or toggle a favorite.
 * start stores a copy of the accounts in DataHolder, then launches the screen. onCreate observes
 * the view model's presented data: it creates the adapter on the first non-null value and updates
 * it on later ones. The SearchView is built once and forwards each text change to the view model.
 * Its query is restored from viewModel.searchText whenever the menu is rebuilt.
 */
package com.teldelor.demo.matching.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.ActivityMatchingListBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.ui.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTintColor

class MatchingListActivity : BaseCheckAuthActivity() {
    private val viewModel by viewModels<MatchingListViewModel>() { MatchingListViewModel.ViewModelFactory() }
    private val binding by activityBinding<ActivityMatchingListBinding>(R.layout.activity_matching_list)
    /**
     * Read from the RecyclerView on each access, so it is null until the first non-null presented
     * value installs the adapter.
     */
    private val adapter: MatchingListAdapter? get() = binding.matchingList.adapter as? MatchingListAdapter
    /**
     * Built once and kept, so listeners and tint are not set up again when the menu is recreated.
     */
    private var searchView: SearchView? = null

    companion object {
        private val TAG = MatchingListActivity::class.java.simpleName
        fun start(activity: Activity?, list: List<BMAccount>) {
            // toList stores a new list, so later changes to the caller's list do not reach the
            // holder.
            DataHolder.data = list.toList()
            activity?.apply {
                val i = Intent(this, MatchingListActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // Read in onOptionsItemSelected to decide whether the Up button goes back.
                        putExtra("is_hierarchy", true)
                    }
                // A negative request code means no result is delivered back to the caller.
                startActivityForResult(i, -1)
            }
        }
    }

    // Hands the list over to the started activity; reading it clears it.
    enum class DataHolder {
        /**
         * The single enum constant owns the stored list for the companion accessors.
         */
        Instance;

        private var filtersList: List<BMAccount>? = null

        companion object {
            var data: List<BMAccount>?
                get() = Instance.filtersList.also {
                    Instance.filtersList = null
                }
            set(value) {
                Instance.filtersList = value
            }
            /**
             * Read on each access, so it follows the latest set of data.
             */
            val hasData get() = !Instance.filtersList.isNullOrEmpty()
        }
    }

    fun onMatchingItemSelect(i: BMAccount) {
        val account = i.account
        // Owner accounts open the exhibitor profile; every other role opens the contact profile
        // instead.
        when(account.account.exhibitorRole) {
            ExhibitorRole.Owner -> {
                FlagExhibitorProfile.showExhibitorProfile(this, account)
            }
            else -> {
                EditContactActivity.showProfile(this, account, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.mymatches_activity_title)

        // The spinner stays visible until the first non-null presented value arrives; null values
        // are skipped.
        binding.matchingProgressBar.setHidden(false)
        binding.matchingList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))

        viewModel.presented.observe(this) {
            if (it != null) {
                binding.matchingProgressBar.setHidden(true)
                if (adapter == null) {
                    binding.matchingList.adapter = MatchingListAdapter(
                        it,
                        AppDelegate.instance.config?.showImagePlaceholders ?: true,
                        { i -> onMatchingItemSelect(i) },
                        { i -> i.account.let { account ->
                            account.changeFavorite(!account.isFavorite, AppDelegate.instance.updateRepository) { _, _, _ -> }
                        }
                        }
                    )
                } else {
                    adapter?.update(it)
                }

                // With an empty item list the list is hidden and the empty text shown; with a
                // non-empty one it is the reverse.
                binding.matchingList.setHidden(viewModel.items?.isEmpty() == true)
                binding.matchingEmptyText.setHidden(viewModel.items?.isEmpty() == false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(Menu.NONE, R.id.searchMenuItem, Menu.NONE, "Search")
        item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        if (searchView == null) {
            searchView = SearchView(this@MatchingListActivity).also {
                // Lets the expanded search field take the full toolbar width.
                it.maxWidth = Integer.MAX_VALUE
                it.setTintColor(ColorManager.color3)
                it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean = false
                    // Every keystroke reaches the view model; returning false leaves default
                    // SearchView handling in place.
                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.search(newText)
                        return false
                    }
                })
                it.setOnCloseListener {
                    // Closing the field clears the search by passing null.
                    viewModel.search(null)
                    return@setOnCloseListener false
                }
            }
        }
        searchView?.apply {
            // Posted so the saved query is put back after menu creation finishes; false means it
            // is not submitted.
            post { searchView?.setQuery(viewModel.searchText, false) }
        }
        item?.actionView = searchView
        item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Without the extra, Up is consumed but does nothing.
                if (intent.getBooleanExtra("is_hierarchy", false)) {
                    onBackPressedDispatcher.onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // A timing event is sent on every resume, not only the first.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("matchmaking_list")
    }

    override fun updateColors() {
        super.updateColors()
        searchView?.setTintColor(ColorManager.color3)
        // Rebinds all rows so they pick up the new colors.
        adapter?.notifyDataSetChanged()
    }
}
