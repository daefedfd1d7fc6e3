/*
 * Turns a captured barcode into one UI outcome: a scan to confirm, a message, an error or a deep
 * link target. decodeBarcode hands the code to ScanCodeParser, and the parser's callback reaches
 * onScanParseResult. Scans with a code are saved through scanStoreManager.saveNewScan, whose
 * callback calls onScanRecognised with the stored id. That method loads the saved model on the IO
 * dispatcher and publishes the result on the main scope. One-shot results travel in
 * SingleEventInfo live data, while messages and deep links sit in state flows until they are
 * replaced or cleared.
 */
package com.teldelor.demo.barcode.capture

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.repository.ScanRepositoryDbImpl
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.demo.tools.utils.scanparser.ScanCodeParseResult
import com.teldelor.demo.tools.utils.scanparser.ScanCodeParser
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.ZonedDateTime

/**
 * user and token are read from the logged-in user by the factory; when either is null, saveScan
 * stores nothing and no result follows.
 */
class BarcodeCaptureViewModel(
        private val event: Long,
        private val user: Long?,
        private val token: String?,
        internal val isLead: Boolean
) : ViewModel() {

    companion object {
        val TAG = BarcodeCaptureViewModel::class.java.simpleName
    }

    /**
     * Built lazily on the first parse and passed to ScanCodeParser for its lookups.
     */
    private val repositoryScan by lazy { ScanRepositoryDbImpl(AppDelegate.instance.dbRoom) }

    // Scanned account waiting for confirmation
    internal val _scanToConfirm = MutableLiveData<SingleEventInfo<ScanAccountDbModel>>()
    val scanToConfirm : LiveData<SingleEventInfo<ScanAccountDbModel>> = _scanToConfirm

    /**
     * Holds the latest message for any collector. An equal AfterScanMessage set again is not
     * re-emitted, so clearError must reset it to null first.
     */
    internal val _scanMessage = MutableStateFlow<AfterScanMessage?>(null)
    val scanMessage = _scanMessage.asStateFlow()

    internal val _deeplinkTargetResult = MutableStateFlow<DeepLinkTarget?>(null)
    val deeplinkTargetResult = _deeplinkTargetResult.asStateFlow()

    private val _openUriAction = MutableLiveData<SingleEventInfo<Uri>>()
    val openUriAction: LiveData<SingleEventInfo<Uri>> = _openUriAction.asLiveData()

    internal val _errorMessage = MutableLiveData<SingleEventInfo<AfterScanMessage>>()
    val errorMessage = _errorMessage.asLiveData()

    /**
     * Read anew on each access and may be null, in which case onScanRecognised publishes nothing.
     */
    private val repository
        get() = AppDelegate.instance.dbRepository


    /**
     * Success saves with the parsed account id and Undetected saves with a null id. Deep link and
     * empty-code results are published directly and never saved.
     */
    internal fun onScanParseResult(time: ZonedDateTime, parseResult: ScanCodeParseResult, screenshotFilePath: String? = null) {
        viewModelScope.launch {
            when (parseResult) {
                is ScanCodeParseResult.Success -> saveScan(parseResult.id, parseResult.code, time, isLead, screenshotFilePath)
                is ScanCodeParseResult.Undetected -> saveScan(null, parseResult.code, time, isLead, screenshotFilePath)
                is ScanCodeParseResult.DeepLinkTargetResult -> {
                    // The safe cast yields null for any other link type, which also replaces an
                    // earlier target.
                    _deeplinkTargetResult.value = parseResult.deepLink as? DeepLinkTarget
                }
                ScanCodeParseResult.EmptyCode -> {
                    _scanMessage.value = AfterScanMessage(R.string.qr_unknown)
                }
            }
        }
    }

    internal fun onScanRecognised(id: Long, barcode: String?) {
        viewModelScope.launch {
            "onScanRecognised# id='$id', barcode: '$barcode'"
            // The lookup runs on IO, and the values below are then set back on viewModelScope's
            // main dispatcher.
            val model = withContext(Dispatchers.IO) { repository?.scanModelById(id) }
            model?.let { self ->
                "onScanRecognised# model: $self"
                // A model with account info goes to confirmation. Otherwise sendProgress picks the
                // message: NotFound shows the wrong-code text, AnyCode sends a success text
                // carrying the barcode through the error channel, and every other state shows the
                // no-internet text.
                if (self.accountInfo != null) {
                    _scanToConfirm.value = SingleEventInfo(self)
                } else {
                    when(self.scan.sendProgress){
                        ScanError.NotFound -> {
                            _scanMessage.value = AfterScanMessage(R.string.wrong_qr_code)
                        }
                        ScanError.AnyCode -> {
                            _errorMessage.value = SingleEventInfo(AfterScanMessage(R.string.scan_succesfull, barcode))
                        }
                        else -> {
                            _scanMessage.value = AfterScanMessage(R.string.scan_error_no_internet)
                        }
                    }
                }
            }
        }
    }

    private fun parseBarcodeOwn(barcode: BarCodeCustom, screenshotFilePath: String? = null) {
        val time = ZonedDateTime.now()
        // The weak reference keeps the parser callback from holding the view model. Once it is
        // collected, the result is dropped.
        val weakSelf by this.weak()
        val enableAnyCode = AppDelegate.instance.event?.isEnableScanAllCodes ?: false
        "enableAnyCode: $enableAnyCode"

        // The lambda runs when the parser delivers its result. The screenshot cleanup below runs
        // after the view model has handled the result.
        val parser = ScanCodeParser(barcode, repositoryScan)
        parser.parseBarcode { parseResult: ScanCodeParseResult ->
            "parseBarcode: result=$parseResult"
            weakSelf?.onScanParseResult(time, parseResult, screenshotFilePath)
            // delete screenshot
            screenshotFilePath?.let {
                // A saved scan keeps its screenshot under this id; it is removed for every other result.
                if (parseResult !is ScanCodeParseResult.Success && parseResult !is ScanCodeParseResult.Undetected)
                    AppDelegate.instance.scanStoreManager.removeScanImage(it)
            }
        }
    }

    internal fun saveScan(accountId: Long?, code: String?, time: ZonedDateTime, isLead: Boolean, screenshotFilePath: String? = null) {
        "saveScan# account id: '$accountId', code: '$code'"

        val weakSelf by this.weak()
        // Returns without calling saveNewScan, so onScanRecognised is never reached for this scan.
        if (user == null || token == null) {
            return
        }

        AppDelegate.instance.scanStoreManager.saveNewScan(
            event, user, token,
            time, accountId, code, isLead, screenshotFilePath
        ) { id, barcode ->
            weakSelf?.onScanRecognised(id, barcode)
        }
    }

    /**
     * Resets the message flow so the next identical message is delivered again.
     */
    fun clearError(){
        _scanMessage.value = null
    }

    fun decodeBarcode(barcode: BarCodeCustom,screenshotFilePath: String? = null){
        parseBarcodeOwn(barcode, screenshotFilePath)
    }

    /**
     * Data class equality decides whether the state flow treats a new message as a change.
     * messageInfo fills in text such as the scanned barcode.
     */
    data class AfterScanMessage(val messageStringId : Int, val messageInfo: String? = null) {

    }

    class ViewModelFactory(
            private val isLeadParameter: Boolean,
            private val eventId: Long) : ViewModelProvider.Factory {
        /**
         * The view model is built from the current user regardless of modelClass. An
         * IllegalArgumentException is thrown when the requested class is not assignable from this
         * view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = BarcodeCaptureViewModel(
                    event = eventId,
                    user = AppDelegate.instance.user?.accountId,
                    token = AppDelegate.instance.user?.token,
                    isLead = isLeadParameter
            ) as T
            if (modelClass.isAssignableFrom(BarcodeCaptureViewModel::class.java)) return model
            else throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
