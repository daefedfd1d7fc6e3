/*
 * Hosts the scanned-items pager and drives its child list fragments from one shared view model. On
 * view creation it inflates a sort bar into the base class's supplement container, registers
 * itself as the activity's menu provider, and starts observing the view model. Sort choices from
 * the sort dialog go to the view model, whose sortingOrder LiveData then fans out to every child
 * fragment implementing ScannedListOrderInterface; search text follows the same fan-out path
 * directly. Messages and scans to confirm are observed only while the view is resumed, and a
 * fragment result keyed "menu.result" picks which export request to start.
 */
package com.teldelor.demo.barcode

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.dialog.ScannedSortDialog
import com.teldelor.demo.barcode.dialog.ScannedSortListener
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.help.ScanHelpActivity
import com.teldelor.demo.databinding.FragmentScannedPagerFiltersBinding
import com.teldelor.demo.feature.core.flags.ReSyncScans
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.menu.PopupListItem
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setTintColor
import com.teldelor.libraries.utils.extension.tintIconColor
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

class ScannedPagerFragment: SlidingFragment(), ScannedSortListener, MenuProvider {

    /**
     * The factory gets the fragment arguments and a lead flag that is true only for a team account
     * whose user has lead capture enabled; the same test is repeated for the export menu item and
     * for scan confirmation.
     */
    override val slidingViewModel: ScannedPagerViewModel by viewModels {
        ScannedPagerViewModel.ViewModelFactory(
            arguments = arguments,
            isLead = AppDelegate.instance.isTeam && AppDelegate.instance.user?.enableLeadCapture == true
        )
    }

    /**
     * Holds the sort bar binding between onViewCreated and onDestroyView and is null outside that
     * window, so every use goes through a safe call.
     */
    private var orderedBinding: FragmentScannedPagerFiltersBinding? = null
    /**
     * Created on the first menu build and reused on later rebuilds, so the query and its listeners
     * survive menu invalidation.
     */
    private var searchView: SearchView? = null

    private fun initListeners() {
        orderedBinding?.run {
            sortBtn?.setOnSingleClickListener {
                // The index of the visible page is passed so the view model can return sort
                // options for that tab.
                binding.slidingViewpager.currentItem.let {
                    ScannedSortDialog(slidingViewModel.getSortedByList(it), this@ScannedPagerFragment)
                        .show(parentFragmentManager, "BottomSheetDialogScannedSortBinding")
                }
            }
        }
    }

    private fun initObservers() {
        // Bound to the view lifecycle, so a recreated view receives the latest order again; a null
        // order is ignored.
        slidingViewModel.sortingOrder.observe(viewLifecycleOwner) { order ->
            if (order != null) {
                orderedBinding?.order = order

                // Children that do not implement ScannedListOrderInterface are skipped by the safe
                // cast.
                for (fr in childFragmentManager.fragments) {
                    val ord = (fr as? com.teldelor.demo.barcode.ScannedListOrderInterface)
                    ord?.sortBy(order)
                }
            }
        }

        lifecycleScope.launch {
            // The block restarts each time the view reaches RESUMED and is cancelled when it drops
            // below, so these three observers exist only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Captured before suspending so the finally block removes observers from the same
                // owner they were added with.
                val owner = viewLifecycleOwner
                with(slidingViewModel) {
                    message.observe(viewLifecycleOwner) { wrapper ->
                        wrapper?.infoOrNull?.let { showMessage(it) }
                    }
                    scanMessage.observe(viewLifecycleOwner) { wrapper ->
                        wrapper?.infoOrNull?.let { showMessage(it.messageStringId) }
                    }

                    scanToConfirm.observe(viewLifecycleOwner) { wrapper ->
                        wrapper?.infoOrNull?.let { scan ->
                            activity?.also {
                                // If the fragment is detached, activity is null and the scan is
                                // not shown.
                                val isLeadCaptureTeam =
                                    AppDelegate.instance.isTeam && AppDelegate.instance.user?.enableLeadCapture == true

                                showScan(
                                    context = it,
                                    scan = scan,
                                    isLeadCaptureTeam = isLeadCaptureTeam,
                                    useBarcodeBottomSheet = true
                                )
                            }
                        }
                    }
                    // Suspends until the lifecycle leaves RESUMED; the finally then removes the
                    // observers, otherwise each resume would add another set and deliver messages
                    // twice.
                    try {
                        awaitCancellation()
                    } finally {
                        message.removeObservers(owner)
                        scanMessage.removeObservers(owner)
                        scanToConfirm.removeObservers(owner)
                    }
                }
            }
        }
    }

    /**
     * Called by ScannedSortDialog; the new order reaches the sort bar and children through the
     * sortingOrder observer, not from here.
     */
    override fun handleSelectedSortingOrder(orderModel: ScannedSortModel) {
        slidingViewModel.changeSortingOrder(orderModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The item is read with the typed getParcelable on Android 13 and above and with a cast on
        // older versions, where that overload is unavailable; a missing or wrong-typed item
        // arrives as null.
        setFragmentResultListener("menu.result") { _, bundle ->
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("menu.result.item", PopupListItem::class.java)
            } else {
                bundle.getParcelable<Parcelable>("menu.result.item") as? PopupListItem
            }

            onBottomSheetMenuSelected(item)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (searchView == null) {
            searchView = SearchView(requireContext()).apply {
                maxWidth = Int.MAX_VALUE
                setTintColor(ColorManager.getColor3())

                // Closing the search view sends null to every child to clear its search; returning
                // false keeps SearchView's default close handling.
                setOnCloseListener {
                    searchGeneral()
                    false
                }

                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String) = false

                    // Every keystroke filters immediately; submit adds nothing, and false leaves
                    // default handling in place.
                    override fun onQueryTextChange(newText: String): Boolean {
                        searchGeneral(newText)
                        return false
                    }
                })
            }
        }

        // Group 1 with order 1 puts search first; export and resync use group 0 with orders 2 and
        // 3.
        val searchMenuItem = menu.add(1, R.id.searchMenuItem, 1, R.string.search)
        searchMenuItem?.apply {
            actionView = searchView
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_search)
            tintIconColor(ColorManager.getColor3())
        }

        // Export is offered only to lead-capture teams.
        if (AppDelegate.instance.isTeam && AppDelegate.instance.user?.enableLeadCapture == true) {
            val exportMenuItem = menu.add(0, R.id.menu_export, 2, R.string.menu_export_scans)
            exportMenuItem?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setIcon(R.drawable.ic_share)
                tintIconColor(ColorManager.getColor3())
            }
        }

        // The resync item appears only when the ReSyncScans flag is on.
        if (ReSyncScans.isEnabled) {
            val reSyncScansMenuItem = menu.add(0, R.id.menu_resync_scans, 3, R.string.menu_resync_scans)
            reSyncScansMenuItem?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setIcon(R.drawable.help_info_icon)
                tintIconColor(ColorManager.getColor3())
            }
        }
    }

    /**
     * Returning false for other ids lets other menu providers or the activity handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_export -> {
                slidingViewModel.startExportAllRequest()
                true
            }

            R.id.menu_resync_scans -> {
                showReSyncDialogue()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the activity without a lifecycle owner, so onDestroyView has to remove it
        // explicitly.
        activity?.addMenuProvider(this)

        // Inflated with attachToRoot false, then added to the container by hand, and the container
        // is made visible.
        orderedBinding = FragmentScannedPagerFiltersBinding
            .inflate(LayoutInflater.from(view.context), binding.supplementViewWrap, false).also {
                binding.supplementViewWrap.addView(it?.root)
                binding.supplementViewWrap.visible()
            }

        initListeners()
        initObservers()
    }

    /**
     * Hides the keyboard only when the search view is expanded.
     */
    override fun onPause() {
        super.onPause()

        searchView?.takeIf { !it.isIconified }?.also {
            hideKeyboard(context)
        }
    }

    override fun onDestroyView() {
        activity?.removeMenuProvider(this)
        super.onDestroyView()
        // Cleared after super so the sort bar binding is not kept past the view.
        orderedBinding = null
    }

    /**
     * First removes any child fragment tagged TAG_BOTTOM_FRAGMENT, then starts the export matching
     * the chosen item; a null item or any other id only does the removal.
     */
    private fun onBottomSheetMenuSelected(item: PopupListItem?) {
        childFragmentManager.findFragmentByTag(TAG_BOTTOM_FRAGMENT)?.let { fragment ->
            childFragmentManager.beginTransaction().run {
                remove(fragment)
                commit()
            }
        }

        when (item?.id) {
            R.id.send_my_leads -> {
                slidingViewModel.startExportRequest()
            }

            R.id.send_who_scanned_me -> {
                slidingViewModel.startExportScannedMeRequest()
            }
        }
    }

    /**
     * A null newText is what the close listener sends.
     */
    private fun searchGeneral(newText: String? = null) {
        for (fr in childFragmentManager.fragments) {
            val ord = (fr as? com.teldelor.demo.barcode.ScannedListOrderInterface)
            ord?.searchGeneral(newText)
        }
    }

    /**
     * Takes a string resource id and anchors to the base binding root, so it must only be called
     * while the view exists.
     */
    fun showMessage(message: Int) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showReSyncDialogue() {
        activity?.let {
            // Launched from the resync menu item.
            val intent = Intent(it, ScanHelpActivity::class.java).apply { }
            it.startActivityForResult(intent, -1, null)
        }
    }

    companion object {
        private val TAG = ScannedPagerFragment::class.java.simpleName
        /**
         * Built from the class simple name, giving "ScannedPagerFragment.bottom.sheet".
         */
        private val TAG_BOTTOM_FRAGMENT = "$TAG.bottom.sheet"

        const val TAB_POSITION_SCANNED = 0
        const val TAB_POSITION_SCANNED_ME = 1
    }
}
