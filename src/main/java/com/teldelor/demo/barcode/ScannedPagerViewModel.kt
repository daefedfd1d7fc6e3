/*
 * Backs a two-tab pager of scanned lists and holds the state both tabs share: the sort order, the
 * search text, one-shot messages and a scan waiting for confirmation. At creation it takes any
 * pending QR deep link and saves it as a scan through the scan store. The store's callback reloads
 * that scan from the database and either offers it for confirmation or turns its send progress
 * into an after-scan message. The tab list follows the app's enableScannedMy flow. Export requests
 * go to the update repository, and a one-shot message is posted only when the export callback
 * reports no error.
 */
package com.teldelor.demo.barcode

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeCaptureViewModel
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.list.ScannedMeListFragment
import com.teldelor.demo.deeplinks.DeepLinkScanQR
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.repository.ScanRepositoryDbImpl
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/**
 * page is passed to SlidingViewModel; event, user, token and isLead are sent with every scan this
 * view model saves.
 */
class ScannedPagerViewModel(
   page: Int?,
   private val event: Long,
   private val user: Long,
   private val token: String,
   private val isLead: Boolean,
) : SlidingViewModel(page) {

   companion object {
      private val TAG = ScannedPagerViewModel::class.java.simpleName
   }

   /**
    * Written only by search, which skips a value equal to the current one.
    */
   private val _searchText = MutableLiveData<String>()

   internal val scannedTab = SlidingItem(
      _title        = null,
      fragmentClass = ScannedListFragment::class.java,
      page          = AnalyticPage.ScannedVisitorsList,
      elementId     = 0,
      titleRes      = R.string.title_tab_scanned_list
   )
   internal val scannedMeTab = SlidingItem(
      _title        = null,
      fragmentClass = ScannedMeListFragment::class.java,
      page          = AnalyticPage.ScannedMeList,
      elementId     = 1,
      titleRes      = R.string.title_tab_scanned_me_list
   )

   /**
    * Nullable, so when the app has no update repository every export request silently does
    * nothing.
    */
   private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }


   /*** SHARED SECTION ********************************************************/
   private val _message = MutableLiveData<SingleEventInfo<Int>>()
   val message: LiveData<SingleEventInfo<Int>> = _message

   private val _sortingOrder = MutableLiveData<ScannedSortModel>()
   val sortingOrder: LiveData<ScannedSortModel> = _sortingOrder

   private val _scanToConfirm = MutableLiveData<SingleEventInfo<ScanAccountDbModel>>()
   val scanToConfirm: LiveData<SingleEventInfo<ScanAccountDbModel>> = _scanToConfirm


   internal val repository: DbRepository? by lazy { AppDelegate.instance.dbRepository }
   private val scanRepository: ScanRepositoryDbImpl by lazy { ScanRepositoryDbImpl(AppDelegate.instance.dbRoom) }

   private val _scanMessage = MutableLiveData<SingleEventInfo<BarcodeCaptureViewModel.AfterScanMessage>>()
   val scanMessage: LiveData<SingleEventInfo<BarcodeCaptureViewModel.AfterScanMessage>> = _scanMessage.asLiveData()

   init {
      // Only a DeepLinkScanQR link is handled. Clearing the app's deepLink first means the link
      // produces one scan, even if another instance is created later.
      AppDelegate.instance.deepLink?.let { parent -> (parent as? DeepLinkScanQR)?.let { deepLink ->
         AppDelegate.instance.deepLink = null
         viewModelScope.launch {
            // The time is taken when the coroutine runs, not when the link arrived.
            val scanTime = ZonedDateTime.now()
            saveScan(deepLink.accountId, deepLink.barcode, scanTime, isLead)
         }
      } }

      // Set during init so sortingOrder always has a value before getSortedByList reads it with a
      // non-null assertion.
      _sortingOrder.value = ScannedSortModel(Constants.ScannedSortEnum.SORT_BY_SCAN_DATE,false,true)

      viewModelScope.launch {
         // Each emission replaces the whole tab list: two tabs when the flag is true, only the
         // scanned tab when it is false.
         AppDelegate.instance.enableScannedMy.onEach { isMyScansEnabled ->
            _slidingItems.value = if (isMyScansEnabled) listOf(scannedTab, scannedMeTab)
            else listOf(scannedTab)
         }.launchIn(this)
      }
   }

   private fun onScanSaved(scanId: Long) {
      viewModelScope.launch {
      }
   }

   /**
    * Loads the scan by id on the IO dispatcher and then sets LiveData back on the main scope. A
    * scan with account info is offered for confirmation. A scan without it gets a message:
    * NotFound reports a wrong QR code, AnyCode reports success with the barcode, and any other
    * progress reports no internet. A missing scan posts nothing.
    */
   internal fun onScanRecognised(id: Long, barcode: String) {
      viewModelScope.launch {
         val scanModel = withContext(Dispatchers.IO) { repository?.scanModelById(id) }
         scanModel?.let {
            if (it.accountInfo != null) {
               _scanToConfirm.value = SingleEventInfo(it)
            } else {
               val message = when (it.scan.sendProgress) {
                  ScanError.NotFound -> SingleEventInfo(BarcodeCaptureViewModel.AfterScanMessage(R.string.wrong_qr_code))
                  ScanError.AnyCode -> SingleEventInfo(BarcodeCaptureViewModel.AfterScanMessage(R.string.scan_succesfull, barcode))
                  else -> SingleEventInfo(BarcodeCaptureViewModel.AfterScanMessage(R.string.scan_error_no_internet))
               }
               _scanMessage.value = message
            }
         }
      }
   }

   private fun saveScan(
      accountId: Long,
      badge: String,
      scanTime: ZonedDateTime,
      isLead: Boolean,
   ) {
      // Held weakly so the store callback does not keep this view model alive
      val weakSelf by weak(this)
      // The callback receives the stored scan id and the barcode. A collected view model turns the
      // callback into a no-op.
      AppDelegate.instance.scanStoreManager.saveNewScan(
            event, user, token, scanTime, accountId, badge, isLead
      ) { id, bad -> weakSelf?.onScanRecognised(id, bad) }
   }

   /**
    * Wrapped in viewModelScope.launch so callers running off the main thread can still post; each
    * message is a single event.
    */
   internal fun sendMessage(msg: Int) {
      viewModelScope.launch {
         _message.value = SingleEventInfo(msg)
      }
   }

   fun changeSortingOrder(orderModel: ScannedSortModel) {
      _sortingOrder.value = orderModel
   }
   /*** SHARED SECTION END ****************************************************/

   val searchText:LiveData<String>
      get() = _searchText

   /**
    * Builds one unsorted model for each sort enum value, then swaps in the current sort model so
    * its flags are kept. On pager page 1 (the scanned-me tab) the rating-stars option is removed.
    * For example, with the current order set to scan date, the list keeps the scan-date entry with
    * the flags set at creation.
    */
   fun getSortedByList(pagerPage: Int): List<ScannedSortModel> {
      val items = mutableListOf<ScannedSortModel>()
      for (sorter in Constants.ScannedSortEnum.values()) items.add(ScannedSortModel(sorter,false,false))
      val indexOfItem = items.indexOfFirst { it.name == sortingOrder.value?.name  }
      items[indexOfItem] = sortingOrder.value!!
      return if (pagerPage == 1){
         val indexOfStarsItem = items.firstOrNull { it.name == Constants.ScannedSortEnum.SORT_BY_RATING_STARS}
         indexOfStarsItem?.let{items.remove(it)}
         items
      } else items
   }

   fun search(text:String) {
      viewModelScope.launch {
         if (searchText.value != text) {
            _searchText.value = text
         }
      }
   }

   // region ***** EXPORT SPECIAL FUNCTIONS ******
   fun startExportAllRequest() {
      // Held weakly so the export callback can't keep the scope alive; when the scope has been
      // collected, no message is posted.
      val weakRef by weak(viewModelScope)
      // When scanned-me is enabled, all scans are exported; otherwise only this user's scans are
      // exported, using the same success message.
      if (AppDelegate.instance.enableScannedMy.value){
         updateRepository?.exportAllScans { error ->
            weakRef?.launch {
               if (error == null) sendMessage(R.string.export_all_scans_message)
            }
         }
      } else {
         updateRepository?.exportScans { error ->
            weakRef?.launch {
               if (error == null) sendMessage(R.string.export_all_scans_message)
            }
         }
      }
   }

   /**
    * Always exports only this user's scans and reports success with its own message.
    */
   fun startExportRequest() {
      val weakRef by weak(viewModelScope)
      updateRepository?.exportScans { error ->
         weakRef?.launch {
            if (error == null) sendMessage(R.string.export_scans_message)
         }
      }
   }

   /**
    * Exports the scanned-me list and posts its success message only when the error is null.
    */
   fun startExportScannedMeRequest(){
      val weakRef by weak(viewModelScope)
      updateRepository?.exportScannedMe { error ->
         weakRef?.launch {
            if(error==null) sendMessage(R.string.success_export_scanned_me_message)
         }
      }
   }

   // endregion ***** END EXPORT SPECIAL FUNCTIONS ******


   /*** FACTORY SECTION *******************************************************/
   class ViewModelFactory(
      private var arguments: Bundle?,
      private val isLead: Boolean,
   ): ViewModelProvider.Factory {
      /**
       * The cast is checked by the isAssignableFrom test below.
       */
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
         // The bundle is cleared and dropped; the view model is built only from the app's current
         // event and user, with no initial page.
         arguments?.clear(); arguments = null
         val viewModel = AppDelegate.instance.event?.let { event ->
            AppDelegate.instance.user?.let { user -> ScannedPagerViewModel(null, event.id, user.accountId, user.token, isLead) }
         }
         // Throws IllegalStateException when either the event or the user is missing.
         checkNotNull(viewModel) { "Wrong event or user" }

         if (modelClass.isAssignableFrom(ScannedPagerViewModel::class.java)) return viewModel as T
         throw IllegalArgumentException("ViewModel Not Found")
      }
   }
   /*** FACTORY SECTION END ***************************************************/
}
