/*
 * Shows scanned codes as a filterable list and drives scanning, detail screens and confirmation
 * dialogs for them. The scan button built in onViewCreated launches the barcode activity. A
 * returned deep link goes to the view model when it matches the current event; otherwise the app
 * restarts from the launch screen. The view model's flows and live data then feed back: list
 * updates refresh lastScanId, disable flags block the screen, and deep-link, confirm and new-scan
 * events open profiles, dialogs or scroll the list. lastScanId and flagTopScroll together make the
 * list jump to the top once after a scan started from here.
 */
package com.teldelor.demo.barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeContractData
import com.teldelor.demo.barcode.capture.BarcodeFactory
import com.teldelor.demo.barcode.capture.BarcodeResult
import com.teldelor.demo.barcode.dialog.ScannedPersonDialog
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.EmptyScannedBadgesBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.dialogs.TitleMessageDialogFragment
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagProductProfile
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.interfaces.ScannedPersonListener
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.executeAfterAllAnimationsAreFinished
import com.teldelor.libraries.utils.extension.weak
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScannedListFragment : FilterableListFragment<ScanAccountDbModel>(), ScannedPersonListener, ScannedListOrderInterface {
    override val timingAnalyticName: String = "scanned_list"
    override val viewModel: ScannedListViewModel by viewModels({ this }, factoryProducer = { ScannedListViewModel.ViewModelFactory(this) })

    /**
     * Both view references live only between onViewCreated and onDestroyView, which nulls them so
     * the fragment holds no views after its view is gone.
     */
    private var scanButton: Button? = null
    private var emptyListBinding: EmptyScannedBadgesBinding? = null

    // the first element on the list has been changed ?
    private var lastScanId: Long = 0
    /**
     * Set by onStartScan. While true, the presentedItems collector stops refreshing lastScanId, so
     * scrollToTop can tell that a different item has reached the top.
     */
    private var flagTopScroll = false

    /**
     * Registered when the fragment is constructed, since activity-result launchers must be
     * registered before the fragment starts. A null result, or one without a deep link, is
     * ignored.
     */
    private val barcodeActivityLauncher = BarcodeFactory.registerCallback(this) { result: BarcodeResult? ->
        if (result == null) return@registerCallback
        result.deepLink?.let { target ->
            handleBarcodeResultDeepLink(target)
        }
    }

    private fun handleBarcodeResultDeepLink(target: DeepLinkTarget) {
        val event = AppDelegate.instance.event
        // With a current event id of 5 and a target event id of 5, the link stays in this screen.
        // If there is no current event, the app always restarts.
        val ok = event != null && target.eventId == event.id
        if (ok) {
            viewModel.handleTargetDeeplink(target)
        } else {
            // the code belongs to another event: keep the deep link and restart from the launch screen
            AppDelegate.instance.deepLink = target
            context?.let { context ->
                val intent = Intent(context, LaunchActivity::class.java)
                // These flags clear the existing task so LaunchActivity starts in a fresh one.
                // Finishing this activity afterwards closes the screen even when there is no
                // context to start from.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent, null)
            }
            activity?.finish()
        }
    }

    /**
     * Picks one of three routes: a scan linked to an account opens its detail, and a code that
     * never matched a scan id shows its raw text. Anything else is sent back to the view model to
     * be checked again.
     */
    private fun onItemDetail(item: ScanAccountDbModel) {
        if (item.accountInfo != null) {
            activity?.let { activity ->
                val enableLeadCapture = AppDelegate.instance.isTeam && AppDelegate.instance.user?.enableLeadCapture ?: false
                showScan(activity, item, enableLeadCapture, false)
            }
        } else {
            if (item.scan.scanId == null && item.scan.barcode != null) {
                showAnyCodeInfo(item.scan.barcode)
            } else {
                viewModel.reCheckScan(item)
            }
        }
    }

    private fun onStartScan() {
        flagTopScroll = true
        // Without a current event, the scanner is launched with event id 0.
        val eventId = AppDelegate.instance.event?.id ?: 0L
        val enableLeadCapture = AppDelegate.instance.isTeam && AppDelegate.instance.user?.enableLeadCapture ?: false
        val input = BarcodeContractData(eventId, false, enableLeadCapture)
        barcodeActivityLauncher.launch(input)
    }

    /**
     * Runs from the adapter callback after each list update. Example: lastScanId 10, flag set, new
     * first id 11, so lastScanId becomes 11 and the flag clears. After 200 ms and once animations
     * end, cached holders are dropped and the list jumps to position 0. If the top is still 10,
     * the flag stays set until a changed list arrives. An empty list gives id 0.
     */
    fun scrollToTop() {
        val items = viewModel.presentedItems.value.list
                ?.firstOrNull()
                ?.item as? ScanAccountDbModel
        val newScanId = items?.id ?: 0L
        if (lastScanId != newScanId && flagTopScroll) {
            lastScanId = newScanId
            flagTopScroll = false
            binding.contentListView.postDelayed({
                binding.contentListView.executeAfterAllAnimationsAreFinished { val listView = this
                    listView.recycledViewPool.clear()
                    listView.scrollToPosition(0)
                }
            }, 200)
        }
    }

    /**
     * Shows the raw code text under the success title. It shares its tag with the not-found popup.
     */
    private fun showAnyCodeInfo(at: String?) {
        TitleMessageDialogFragment.create(TitleMessageDialogFragment.Config(
                title = R.string.scan_succesfull,
                colorTitle = ColorManager.textPrimary,
                message = at,
                colorPositiveButton = ColorManager.textPrimary,
                colorMessage = ColorManager.textPrimary
        ))
                .show(childFragmentManager, TAG_DIALOG_NO_INFORMATION)
    }

    private fun showPopUp(badge: ScanAccountDbModel) {
        activity?.let { activity ->
            val message = if (badge.scan.barcode.isNullOrEmpty())
                getString(R.string.scan_information_not_found_barcode_empty)
            else
                getString(R.string.scan_information_not_found_barcode, badge.scan.barcode)
            AlertDialogFragment.newInstance(
                    activity,
                    R.string.information,
                    null,
                    message,
                    R.string.ok
            )
                    .show(childFragmentManager, TAG_DIALOG_NO_INFORMATION)
        }

    }

    override fun getItemDivider(context: Context): RecyclerView.ItemDecoration {
        val inset = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // If the inset drawable cannot be loaded, the decoration keeps its default divider.
            ResourcesCompat.getDrawable(resources, R.drawable.divider_inset, context.theme)?.let {
                setDrawable(it)
            }
        }
        return inset
    }

    override fun createAdapter(callback: () -> Unit): FilterableAdapter<ScanAccountDbModel> {
        // The adapter's callback reaches the fragment only through this weak reference. Once the
        // fragment is gone, the outer callback still runs but no scroll happens.
        val weakSelf by this.weak()
        // Lead capture, placeholder, logo and category settings are read once here. Later changes
        // reach the list only when a new adapter is created. Only ItemDetail actions are acted on.
        return ScannedListAdapter(
                null,
                isLeadCapture = AppDelegate.instance.user?.enableLeadCapture ?: false,
                showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true,
                showLogoInScanList = AppDelegate.instance.enableShowLogoInScanList.value,
                showCategoryInScanList = AppDelegate.instance.enableShowCategoryInScanList.value,
                onDetail = { action ->
                    if (action is DetailAction.ItemDetail) {
                        onItemDetail(action.item)
                    }
                },
                callback = {
                    weakSelf?.scrollToTop()
                    callback()
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableDivider = true
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Both containers are emptied first, so a re-created view does not stack a second
            // empty view or scan button.
            emptyListContainer.removeAllViews()
            val emptyViewBinding = EmptyScannedBadgesBinding.inflate(
                    LayoutInflater.from(view.context),
                    emptyListContainer,
                    false
            )
            emptyListBinding = emptyViewBinding
            emptyListContainer.addView(emptyViewBinding.noScannedBadgesContainer)

            additionalButtonWrap.removeAllViews()
            // The theme wrapper applies the scan text-button style to a button built in code.
            val button = MaterialButton(ContextThemeWrapper(additionalButtonWrap.context, R.style.Widget_App_Button_TextButton_Icon_Scan)).apply {
                setText(R.string.scan_badge)
                setIconResource(R.drawable.ic_scanned_badges)
                setOnSingleClickListener { onStartScan() }
            }
            scanButton = button
            additionalButtonWrap.addView(button)
        }
        // The collectors run only while the view is at least started and restart on each return to
        // STARTED. launchIn(this) runs both flows side by side in that scope.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.presentedItems.onEach { items ->
                    val newScanId = items.list
                            ?.firstOrNull()
                            ?.item as? ScanAccountDbModel
                    // While no scan is pending, this keeps lastScanId equal to the current top
                    // item. scrollToTop then compares against the list as it stood before the
                    // scan.
                    if (!flagTopScroll) {
                        lastScanId = newScanId?.id ?: 0L
                    }
                }
                        .launchIn(this)
                viewModel.disableScreenAction.onEach { disable ->
                    binding.apply {
                        // While disabled, the top and button areas refuse input and the overlay
                        // view is shown over the content.
                        topViewWrap.isEnabled = !disable
                        additionalButtonWrap.isEnabled = !disable
                        disableActionView.visibility = if (disable) View.VISIBLE else View.GONE
                    }
                }
                        .launchIn(this)
            }
        }
        // Only a true payload, marking a fast scan, smooth-scrolls to the new top entry. The list
        // waits for running item animations first.
        viewModel.onAddNewScanAction.observe(viewLifecycleOwner, { scan ->
            scan?.infoOrNull?.let { fromFastScan ->
                if (fromFastScan) {
                    binding.contentListView.executeAfterAllAnimationsAreFinished { val listView = this
                        listView.recycledViewPool.clear()
                        listView.smoothScrollToPosition(0)
                    }
                }
            }
        })
        viewModel.showScanDeeplink.observe(viewLifecycleOwner) {
            // Each deep-link variant opens the matching exhibitor, person or product screen.
            // Content variants also pass their parent. A null or other value does nothing.
            when (val item = it?.infoOrNull) {
                is ShowScanDeeplink.ShowExhibitorProfile -> {
                    FlagExhibitorProfile.showExhibitorProfile(activity, item.item)
                }
                is ShowScanDeeplink.ShowExhibitorContent -> {
                    FlagExhibitorProfile.showExhibitorProfile(activity, item.parent, item = item.item)
                }
                is ShowScanDeeplink.ShowPersonProfile -> {
                    EditContactActivity.showProfile(activity, item.item, false)
                }
                is ShowScanDeeplink.ShowProductProfile -> {
                    FlagProductProfile.showProductProfile(activity, item.item)

                }
                is ShowScanDeeplink.ShowProductContent -> {
                    FlagProductProfile.showProductProfile(activity, item.parent, item = item.item)
                }
                else -> {}
            }
        }
        // A scan with account info is offered for confirmation. One without shows the not-found popup.
        viewModel.scanToConfirm.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let {
                if (it.accountInfo != null)
                    ScannedPersonDialog.newInstance(it).show(childFragmentManager, TAG_DIALOG_SCANNED_PERSON)
                else
                    showPopUp(it)
            }
        }
    }

    /**
     * The view references are dropped after the base class tears down its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scanButton = null
        emptyListBinding = null
    }

    /**
     * Search text and sort order are only forwarded; the view model filters and re-emits
     * presentedItems.
     */
    override fun searchGeneral(text: String?) {
        viewModel.updateSearchText(text)
    }

    override fun sortBy(orderModel: ScannedSortModel) {
        viewModel.sortByOrder(orderModel)
    }

    override fun updateColors() {
        super.updateColors()
        emptyListBinding?.apply {
            title.setTextColor(ColorManager.color4)
            info.setTextColor(ColorManager.color5)
        }
        // ColorStateList checks state sets in order. An enabled, non-activated button takes
        // color1, and an activated one takes the f5 resource color.
        val wrapColor = intArrayOf(ColorManager.color1, ContextCompat.getColor(binding.additionalButton.context, R.color.f5))
        val states = arrayOf(
                intArrayOf(
                        android.R.attr.state_enabled,
                        -android.R.attr.state_activated
                ),
                intArrayOf(android.R.attr.state_activated)
        )

        val csl = ColorStateList(states, wrapColor)
        scanButton?.backgroundTintList = csl
    }

    companion object {
        private val TAG = ScannedListFragment::class.java.simpleName
        /**
         * Fixed tags let the child fragment manager identify the dialogs. Both info dialogs share
         * one tag.
         */
        private const val TAG_DIALOG_SCANNED_PERSON = "tag dialog scanned person"
        private const val TAG_DIALOG_NO_INFORMATION = "tag.dialog.no.information"
    }

    /**
     * Callbacks from ScannedPersonDialog: confirming saves the badge through the view model, and
     * dismissing cancels it.
     */
    override fun onSaveBadge(badge: ScanAccountDbModel) {
        viewModel.saveConfirmedBadge(badge)
    }

    override fun onDismissDialog(badge: ScanAccountDbModel) {
        viewModel.cancelBadge(badge)
    }
}

/**
 * For lead-capture teams, this always opens the contact editor with the user's exhibitor id, which
 * may be null. Otherwise, scans without account info open nothing. An account whose exhibitor role
 * is Owner opens the exhibitor profile, and any other opens the scan profile.
 */
fun showScan(context: Activity, scan: ScanAccountDbModel, isLeadCaptureTeam: Boolean, useBarcodeBottomSheet: Boolean) {
    if (isLeadCaptureTeam) {
        EditContactActivity.editScanContact(
            context,
            scan,
            AppDelegate.getInstance().user?.account?.exhibitor?.id,
            useBarcodeBottomSheet
        )
    } else {
        if (scan.accountInfo != null) {
            if (scan.account?.account?.exhibitorRole == ExhibitorRole.Owner) {
                FlagExhibitorProfile.showExhibitorProfile(context, scan.account, null, null, false, null, false)
            } else {
                EditContactActivity.showScanProfile(context, scan, useBarcodeBottomSheet)
            }
        }
    }
}
