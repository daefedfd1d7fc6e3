package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.BR
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

class MeetingWizardViewModel : ObservableViewModel() {


    private var placeIndex = 0
    private var placeOtherIndex = 0

    private var location: LocationSpinnerContainer? = null
    private val otherLocation: LocationSpinnerContainer.Other
    private val locationOtherSpinnerData: StateFlow<List<MeetingOtherLocation>>
    private val _selectedHostPersons: MutableStateFlow<List<AccountItemWrapper>>

    private var selectedTableId: Long? = null
        set(value) {
            field = value
            notifyChange(BR.selectedTableId)
        }

    private var colorTime: Long

    private val _productsOwn: MutableLiveData<List<ProductsContainer>> = defaultList()
    private val productsOwnControlled: ControlledRunner<List<ProductsContainer>>
    private val _productsOther: MutableLiveData<List<ProductsContainer>> = defaultList()
    private val productsOtherControlled: ControlledRunner<List<ProductsContainer>>
    private val _chosenOwnProducts: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    private val _chosenOtherProducts: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

    private val _daysList: MutableLiveData<List<DayContainer>> = defaultList()

    private var tablesListSource: List<MeetingTableDBModel>? = null

    private val _tablesList: MutableLiveData<List<MeetingWizardTableContainer>> = defaultList()
    private var availableHostPersons: List<Account>
    private var availableGuestPersons: List<Account>
    private var selectedHostSourceList: List<Account>? = null
    private var selectedGuestSourceList: List<Account>? = null
    private val tableListControlled: ControlledRunner<List<MeetingWizardTableContainer>>
    private val hostListControlled: ControlledRunner<List<AccountItemWrapper>>

    private suspend fun updatePersonsHostList(persons: List<Account>) {
        // The background work iterates this copy, so later changes to the caller's list do not
        // affect it.
        val source = CopyOnWriteArrayList(persons)
        _selectedHostPersons.value = hostListControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                updatePersonsHostListSource(source)
            }
        }
    }

    private fun updateProductsOther() = viewModelScope.launch {
        // filled with the number of chosen products while the list is built
        val chosen = Ref.IntRef()
        val products = productsOtherControlled.cancelPreviousThenRun {
            loadOtherProducts(chosen)
        }
        _productsOther.value = products

        // The pair is (chosen count, total count). For example, 2 chosen out of 5 loaded products
        // gives (2, 5).
        _chosenOtherProducts.value = chosen.element to products.size
    }

    private fun updateProductsOwn() = viewModelScope.launch {
        // filled with the number of chosen products while the list is built
        val chosen = Ref.IntRef()
        val products = productsOwnControlled.cancelPreviousThenRun {
            loadOwnProducts(chosen)
        }
        _productsOwn.value = products

        // The pair is (chosen count, total count). For example, 2 chosen out of 5 loaded products
        // gives (2, 5).
        _chosenOwnProducts.value = chosen.element to products.size
    }

    private suspend fun updateSelectedProducts(
        selected: Boolean,
        id: Long,
        lock: Any?
    ) {
        // The product selection update runs on Dispatchers.Default, off the main thread.
        withContext(Dispatchers.Default) {
            updateSelectedProductsSource(lock, selected, id)
        }
    }

    private fun updateTableFor(zone: Long, timeStart: ZonedDateTime, timeEnd: ZonedDateTime) {
        viewModelScope.launch {
            progress++
            val response = withContext(Dispatchers.IO) {
                requestTables(zone, timeStart, timeEnd)
            }
            // Loading is ignored. A Success whose body is null or has a false status is handled as
            // an error with the body's message, which may be null.
            when (response.status) {
                is Resource.Status.Error -> {
                    val error = response.status as Resource.Status.Error
                    handleAvailableTablesError(error.error.message)
                }
                Resource.Status.Loading -> {
                }
                Resource.Status.Success -> {
                    val data = response.data as ApiMeetingRepository.MeetingWizardTablesResponse?
                    if (data?.status == true) {
                        data.tables.run { handleAvailableTables(this) }
                    } else {
                        handleAvailableTablesError(data?.msg)
                    }
                }
            }
        }
    }

    /**
     * Every container built in one run gets the same colorTime, read once before the list is
     * built.
     */
    private suspend fun updateTablesList() {
        val colorTimeStamp = colorTime

        val tables = tableListControlled.cancelPreviousThenRun {
            tablesListSource
                ?.let { source ->
                    var isSelectedFound = false
                    val sorted = CopyOnWriteArrayList(source)
                        .map { item ->
                            val isSelected = if (selectedTableId?.equals(item.table.id) == true) {
                                isSelectedFound = true
                                true
                            } else false
                            MeetingWizardTableContainer(
                                businessData = item,
                                tableSwitchTime = colorTimeStamp,
                                isSelected = isSelected
                            )
                        }
                        .sortedWith(tableContainerComparator())
                    // If the selected table is not in the new list, the selection is cleared,
                    // which also notifies BR.selectedTableId. A null tablesListSource skips this
                    // and keeps the selection, while an empty list clears it.
                    if (!isSelectedFound) {
                        selectedTableId = null
                    }
                    sorted
                }
                ?: listOf()
        }
        _tablesList.value = tables

    }

    /**
     * Returns the fields that fail validation, so an empty list means the info page is valid.
     */
    private fun validateInfoPage(): List<MeetingActionContainer.Fields> {
        val fields = mutableListOf<MeetingActionContainer.Fields>()
        if (subject.isNullOrEmpty()) {
            fields.add(MeetingActionContainer.Fields.Subject)
        }
        if (description.isNullOrEmpty()) {
            fields.add(MeetingActionContainer.Fields.Message)
        }
        // -1 means no location has been picked.
        if (placeIndex == -1) {
            fields.add(MeetingActionContainer.Fields.Location)
        }
        // Guests are required only when some are available. A null selection counts as empty.
        if(availableGuestPersons.isNotEmpty() && (selectedGuestSourceList?.isNotEmpty() != true)) {
            fields.add(MeetingActionContainer.Fields.EmptyGuestsList)
        }
        // Hosts are required only when some are available. A null selection counts as empty.
        if(availableHostPersons.isNotEmpty() && (selectedHostSourceList?.isNotEmpty() != true))
        {
            fields.add(MeetingActionContainer.Fields.EmptyHostsList)
        }
        if (_daysList.value.isNullOrEmpty()) {
            fields.add(MeetingActionContainer.Fields.Date)
        }
        // With no predefined other locations, the free text is required. Otherwise a spinner
        // choice is required.
        if (location == otherLocation) {
            if (locationOtherSpinnerData.value.isNullOrEmpty()) {
                if (othertext.isNullOrEmpty()) {
                    fields.add(MeetingActionContainer.Fields.OtherLocationEdit)
                }
            } else {
                if (placeOtherIndex == -1) {
                    fields.add(MeetingActionContainer.Fields.OtherLocationSpinner)
                }
            }
        }
        return fields
    }
}
