package com.teldelor.demo.meeting.wizard

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.container.FocusAction
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import hm.x_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.max

class MeetingWizardViewModel(
    private val meetingType: MeetingType
) : ObservableViewModel() {
    lateinit var selectedProducts: List<Long>
    var location: LocationSpinnerContainer? = null

    private var descriptionValue: String? = ""
    private var othertextValue: String? = ""
    private var subjectValue: String? = ""

    private val lockGuestProducts = Any()

    var meetingConfig: MeetingConfig? = null
    var pickFileMediaType: x_2? = null
    var pickFileUri: Uri? = null
    var canAddMediaFile = false

    private var durationSeconds = 0L

    private val _inProgress = MutableStateFlow(false)
    private val _showOtherLocationSpinnerField = MutableStateFlow(false)
    private val _showOtherLocationEditField = MutableStateFlow(false)
    private val durationSpinnerData: LiveData<List<SpinnerPairData>> = MutableLiveData()
    private val _focusAction = MutableLiveData<FocusAction>()
    private val _nextButtonTitle = MutableStateFlow(0)
    private val _meetingParameter = MutableStateFlow(MeetingParameter())

    var duration = 0
        set(value) {
            if (field != value) {
                field = value
                // Keeps durationSeconds in step with minutes, e.g. 30 becomes 1800. Setting the
                // same value skips both this and the parameter emission.
                durationSeconds = TimeUnit.MINUTES.toSeconds(value.toLong())
                _meetingParameter.value = _meetingParameter.value.copy(duration = value)
            }
        }

    // Emits only when the in-progress state actually flips.
    var progress = 0
        set(value) {
            val wasInProgress = field > 0
            // Clamps negatives to zero, so progress is busy only above zero. For example, 2 to 1
            // emits nothing, 1 to 0 emits false, and -3 counts as 0.
            field = max(value, 0)
            val inProgress = field > 0
            if (inProgress != wasInProgress) {
                _inProgress.value = inProgress
            }
        }

    var selectedDurationIndex = 0
        set(value) {
            field = value
            // An index outside the current spinner list, or a list not yet loaded, is still stored
            // but leaves duration unchanged.
            durationSpinnerData.value?.getOrNull(field)?.value?.let {
                duration = it.toInt()
            }
        }

    fun onTableSelect(table: MeetingTableDBModel) {
        viewModelScope.launch {
            // The selected id is set before the table list is rebuilt.
            selectedTableId = table.table.id
            updateTablesList()
        }
    }

    fun onSelectProduct(container: ProductsContainer, isOwn: Boolean) = viewModelScope.launch {
        // Every call passes the same lockGuestProducts object.
        updateSelectedProducts(container.selected, container.product.id, lockGuestProducts)
        if (isOwn) {
            updateProductsOwn()
        } else {
            updateProductsOther()
        }
    }

    fun removeGuest(person: Account) {
        viewModelScope.launch {
            // With no source list the removal is skipped, but guests are still recomputed and the
            // page revalidated.
            selectedGuestSourceList?.let { list ->
                selectedGuestSourceList = removeAccount(person, list)
                updatePersonsGuestList(selectedGuestSourceList!!)
            }
            _meetingParameter.value = _meetingParameter.value.copy(
                guests = guests()
            )
            validatePage(MeetingWizardPage.Info)
        }
    }

    fun removeHost(person: Account) {
        viewModelScope.launch {
            selectedHostSourceList?.let { list ->
                selectedHostSourceList = removeAccount(person, list)
                updatePersonsHostList(selectedHostSourceList!!)
            }
            _meetingParameter.value = _meetingParameter.value.copy(
                hosts = hosts()
            )
            validatePage(MeetingWizardPage.Info)
        }
    }

    fun selectLocation(position: Int) {
        placeIndex = position
        updateLocation(position)
    }

    fun selectLocationByClick(position: Int) {
        selectLocation(position)

        // Focus moves only on a user click, and only when one of the other-location fields is
        // visible. A plain selectLocation call never moves focus.
        if (_showOtherLocationEditField.value || _showOtherLocationSpinnerField.value) {
            _focusAction.value = FocusAction.OtherLocation
        }
    }

    fun selectOtherLocation(position: Int) {
        placeOtherIndex = position
        updateOtherLocation()
    }

    fun setDescription(value: String?) {
        if (descriptionValue != value) {
            // A null input is stored as an empty string.
            descriptionValue = value ?: ""
            notifyPropertyChanged(4)
            validatePage(MeetingWizardPage.Info)
        }
    }

    fun setNextButtonTitle(titleIdRegular: Int, titleIdTable: Int?) {
        // The table title is used only for non-Regular meeting types and only when one is given.
        // Otherwise the regular title is used.
        _nextButtonTitle.value =
            if (meetingType != MeetingType.Regular && titleIdTable != null) titleIdTable else titleIdRegular
    }

    fun setOthertext(value: String?) {
        if (othertextValue != value) {
            othertextValue = value ?: ""
            updateOtherLocation()
            notifyPropertyChanged(18)
            validatePage(MeetingWizardPage.Info)
        }
    }

    fun setSubject(value: String?) {
        if (subjectValue != value) {
            subjectValue = value ?: ""
            notifyPropertyChanged(28)
            validatePage(MeetingWizardPage.Info)
        }
    }

    fun updateGuests(list: List<ListDialogItemCheckable>) {
        viewModelScope.launch {
            // The result follows the order of availableGuestPersons. Dialog ids with no matching
            // available person are dropped, and a repeated id adds no second entry.
            val selected = availableGuestPersons.filter { account ->
                list.any { it.id == account.id }
            }
            selectedGuestSourceList = selected
            updatePersonsGuestList(selected)
            _meetingParameter.value = _meetingParameter.value.copy(
                guests = guests()
            )
            validatePage(MeetingWizardPage.Info)
        }
    }

    companion object {
        private val TAG = MeetingWizardViewModel::class.java.simpleName
    }
}
