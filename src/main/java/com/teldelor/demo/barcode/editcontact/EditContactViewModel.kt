/*
 * Holds the state of a contact screen. At construction it takes the person from the scan's
 * account, or else from the given account, and picks the first screen state. For a lead it also
 * starts loading the exhibitor's products and the lead's stored answers in viewModelScope. The
 * user's changes arrive through edit, checkProduct and saveLead. saveLead replaces the held scan
 * with an updated copy and gives it to the scan store together with the checked product ids and
 * the stored answers. onScanSaved ends loading and returns the screen to preview.
 */
package com.teldelor.demo.barcode.editcontact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * A contact's screen: the person, and for a lead of the user's exhibitor its rating, notes,
 * products and question answers, saved through the scan store.
 */
class EditContactViewModel(
    private var scan: ScanAccountDbModel?,
    private val account: Account?,
    private val leadExhibitorId: Long?,
    private val fromScan: Boolean,
) : ViewModel() {

    class PersonAccountInfo(val accountInfo: Account, val scan: ScanAccountDbModel?)

    sealed class ScreenViewState {
        object LeadEdit : ScreenViewState()
        object LeadPreview : ScreenViewState()
        object PersonOnlyPreview : ScreenViewState()
        object Finish : ScreenViewState()
    }

    /**
     * Passed to every product wrapper this view model builds.
     */
    var colorLastTime: Long = System.currentTimeMillis()
    /**
     * updateCustomFields returns at once while this is null.
     */
    var leadQuestionsSource: CopyOnWriteArrayList<CustomFormInterface>? = null

    /** Stored answers of the lead questions, sent again with each save. */
    private var answers: Map<String, Any> = emptyMap()

    private val _personInfo = MutableLiveData<PersonAccountInfo>()
    val personInfo: LiveData<PersonAccountInfo> = _personInfo
    private val _personNotFound = MutableLiveData<SingleEventInfo<Boolean>>()
    val personNotFound: LiveData<SingleEventInfo<Boolean>> = _personNotFound
    private val _screenState = MutableLiveData<SingleEventInfo<ScreenViewState>>()
    val screenState: LiveData<SingleEventInfo<ScreenViewState>> = _screenState
    /**
     * Starts false, so no progress is shown before a save begins.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _products = MutableLiveData<List<FilterItemWrapper<ProductCheckDbModel>>>()
    val products: LiveData<List<FilterItemWrapper<ProductCheckDbModel>>> = _products
    private val _customFields = MutableLiveData<List<CustomFormItemContainer>>()
    val customFields: LiveData<List<CustomFormItemContainer>> = _customFields

    /**
     * A lead needs both values: a scan with no exhibitor id is shown as a person only.
     */
    val isLead: Boolean
        get() = scan != null && leadExhibitorId != null

    /**
     * Empty when there is no scan or the scan has no note. The getter follows the held scan, which
     * saveLead replaces.
     */
    val notes: String
        get() = scan?.scan?.note.orEmpty()

    /**
     * 0 when there is no scan or no rating.
     */
    val rating: Int
        get() = scan?.scan?.hot ?: 0

    /**
     * The scan's account wins over the separate account, and person-not-found fires only when both
     * are null. The first state is chosen in order: not a lead gives person preview even when
     * fromScan is true, a lead opened from a scan gives edit, and any other lead gives preview.
     */
    init {
        val info = scan?.account ?: account
        if (info == null) {
            _personNotFound.value = SingleEventInfo(true)
        } else {
            _personInfo.value = PersonAccountInfo(info, scan)
        }
        _screenState.value = SingleEventInfo(
            when {
                !isLead -> ScreenViewState.PersonOnlyPreview
                fromScan -> ScreenViewState.LeadEdit
                else -> ScreenViewState.LeadPreview
            }
        )
        if (isLead) {
            loadProducts()
            initLeadQuestions()
        }
    }

    fun edit() {
        _screenState.value = SingleEventInfo(ScreenViewState.LeadEdit)
    }

    /**
     * The exhibitor's products, checked where the lead has them.
     */
    private fun loadProducts() {
        // With no scan row id no products are loaded, and the list stays unset.
        val scanRowId = scan?.scan?.id ?: return
        viewModelScope.launch {
            // The checked ids are read first. The full product table's first emission is then read
            // on the IO thread and filtered to the lead's exhibitor. A null result from
            // updateProductItems becomes an empty list.
            val checked = AppDelegate.instance.scanStoreManager.selectedProduct(scanRowId)
            val list = withContext(Dispatchers.IO) {
                AppDelegate.instance.dbRoom.productDAO().getAll().first().filter { it.ref_id == leadExhibitorId }
            }
            _products.value = list.updateProductItems(checked, colorLastTime).orEmpty()
        }
    }

    fun checkProduct(productId: Long, checked: Boolean) {
        // Only wrappers whose product id matches are replaced, with a new wrapper carrying the new
        // flag; all other wrappers are kept as they are. If the list was never loaded it stays
        // null.
        _products.value = _products.value?.map {
            if (it.item.product.id == productId) FilterItemWrapper(ProductCheckDbModel(it.item.product, checked), colorLastTime = colorLastTime) else it
        }
    }

    /**
     * Reads the lead's stored answers, so that a save keeps them.
     */
    fun initLeadQuestions() {
        // Answers are keyed by field name. With duplicate names, associate keeps the last value
        // read. The fields are refreshed after the answers are in.
        val scanRowId = scan?.scan?.id ?: return
        viewModelScope.launch {
            answers = withContext(Dispatchers.IO) {
                AppDelegate.instance.dbRoom.scanQuestionFieldDAO().getByScan(scanRowId).associate { it.name to it._value }
            }
            updateCustomFields()
        }
    }

    fun updateCustomFields() {
        val source = leadQuestionsSource ?: return
        viewModelScope.launch {
            _customFields.value = source.updateCustomFieldContainers(false, null, this@EditContactViewModel, Ref.BooleanRef(), Ref.IntRef().apply { element = -1 })
        }
    }

    /**
     * Without a scan nothing is saved. The held scan is replaced before the store call, so notes
     * and rating already return the new values while the save runs. The analytics call is launched
     * separately and does not wait for the save.
     */
    fun saveLead(notes: String, rating: Int) {
        val current = scan ?: return
        _loading.value = true
        val products = _products.value.orEmpty().checkedProductItems.map { it.item.product.id }
        val updated = current.scan.copy(note = notes, hot = rating, isLead = true)
        scan = current.copy(scan = updated)
        AppDelegate.instance.scanStoreManager.saveScan(updated, products, answers, EditContactViewModelSaveBadgeCallback(this, weak(this)))
        viewModelScope.launch { sendScannedEditAnalytic() }
    }

    /**
     * Launching in viewModelScope sets both LiveData values on the main thread, whatever thread
     * this is called from.
     */
    fun onScanSaved(id: Long) {
        viewModelScope.launch {
            _loading.value = false
            _screenState.value = SingleEventInfo(ScreenViewState.LeadPreview)
        }
    }

    /**
     * create ignores modelClass and always builds an EditContactViewModel, cast unchecked to the
     * requested type.
     */
    class Factory(
        private val scan: ScanAccountDbModel?,
        private val account: Account?,
        private val leadExhibitorId: Long?,
        private val fromScan: Boolean,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EditContactViewModel(scan, account, leadExhibitorId, fromScan) as T
    }
}
