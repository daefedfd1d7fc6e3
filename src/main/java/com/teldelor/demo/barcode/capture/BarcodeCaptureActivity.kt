/*
 * Runs a camera barcode scanner and routes the first barcode it detects either straight back to
 * the caller or into BarcodeCaptureViewModel for decoding. onCreate checks the camera permission
 * and builds the detector and camera source, onResume starts the camera, and detection callbacks
 * reach onDetectBarcode on the UI thread. The barcodeReceived flag admits one barcode per camera
 * start and is cleared again by startCameraSource. View model outputs then finish the activity
 * with a scan screen, a deeplink result or an opened URI, or show an inline error panel or a
 * dialog whose dismissal restarts the camera. ActivityContract builds the launch intent and turns
 * the result intent into a BarcodeResult.
 */
package com.teldelor.demo.barcode.capture

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.BuildConfig
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.showScan
import com.teldelor.demo.databinding.BarcodeCaptureBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.dialogs.TitleMessageDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.camera.CameraSource
import com.teldelor.demo.ui.camera.GraphicOverlay
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.UUID

/**
 * Scans barcodes with the rear facing camera and hands the detected values
 * to [BarcodeCaptureViewModel] for decoding.
 */
class BarcodeCaptureActivity : BaseCheckAuthActivity() {

    // ==========================================================================================
    // Properties
    // ==========================================================================================
    private val isLeadCapture by lazy {
        // Read lazily, so the intent is only consulted on first use; a missing extra means false.
        intent?.getBooleanExtra(LeadCaptureMode, false) ?: false
    }

    /**
     * When true, the first detected Barcode is returned to the caller as is, with no decoding or
     * screenshot.
     */
    private val onlyScan by lazy {
        intent?.getBooleanExtra(OnlyScanMode, false) ?: false
    }

    private val eventId by lazy {
        // A missing extra gives 0L, which is passed on to the view model factory unchanged.
        intent?.getLongExtra(EventID, 0L) ?: 0L
    }

    /**
     * The factory receives the lead-capture flag and event id, so touching viewModel also triggers
     * the lazy intent reads above.
     */
    private val viewModel by viewModels<BarcodeCaptureViewModel> { BarcodeCaptureViewModel.ViewModelFactory(isLeadCapture, eventId) }

    private val binding by activityBinding<BarcodeCaptureBinding>(R.layout.barcode_capture)

    /**
     * Set by the first detection and cleared only in startCameraSource, so repeated detections of
     * the same or other barcodes are ignored until the camera is started again.
     */
    private var barcodeReceived = false

    /**
     * Null until the permission is granted and the source is built, and reset to null when
     * starting it fails, which makes later starts no-ops until createCameraSource runs again.
     */
    private var mCameraSource: CameraSource? = null
    /**
     * Shared by the tracker factory and the preview start call.
     */
    private var mGraphicOverlay: GraphicOverlay<BarcodeGraphic>? = null

    // ==========================================================================================
    // Lifecycle
    // ==========================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        binding.progressBar.gone()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The debug input panel only appears in debug builds outside lead capture.
        initDebugMode()

        // read parameters from the intent used to launch the activity.
        val autoFocus = intent.getBooleanExtra(AutoFocus, true)
        // Defaults are autofocus on and flash off; onRequestPermissionsResult reads the same
        // extras with the same defaults.
        val useFlash = intent.getBooleanExtra(UseFlash, false)

        // Tapping the no-camera panel hides it and asks for the permission again.
        binding.noCameraContainer.setOnSingleClickListener {
            binding.noCameraContainer.gone()
            requestCameraPermission()
        }
        // Clearing the error and restarting the camera also resets barcodeReceived, so a new scan
        // can be taken.
        binding.errorButton.setOnSingleClickListener {
            viewModel.clearError()
            startCameraSource()
        }

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        val rc =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // Without the permission the source is built later, in onRequestPermissionsResult, once
        // the user grants it.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(autoFocus, useFlash)
        } else {
            requestCameraPermission()
        }

        viewModel.run {
            // A non-null payload goes to handleScan, which always finishes the activity.
            scanToConfirm.observe(this@BarcodeCaptureActivity) { info ->
                info?.infoOrNull?.let {
                    handleScan(it)
                }
            }
            // Errors reported here appear as a dialog; the fragment result listener registered
            // below restarts the camera when the dialog reports back.
            errorMessage.observe(this@BarcodeCaptureActivity) { info ->
                info?.infoOrNull?.let { showErrorPopup(it) }
            }
            lifecycleScope.launch {
                // Both flows are collected while the activity is at least CREATED and cancelled
                // with it.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // A non-null message replaces the camera with the inline error panel; null
                    // restores the camera views.
                    viewModel.scanMessage
                        .onEach { showError(it) }
                        .launchIn(this)
                    // The target is stored on AppDelegate and also returned under
                    // DeepLinkTargetArgument, where ActivityContract.parseResult reads it.
                    viewModel.deeplinkTargetResult.onEach { target ->
                        target?.let {
                            AppDelegate.instance.deepLink = target
                            val intent = Intent().apply {
                                putExtra(DeepLinkTargetArgument, target)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }.launchIn(this)
                }
            }
            // The URI is handed to whatever handles ACTION_VIEW, and the scanner closes.
            openUriAction.observe(this@BarcodeCaptureActivity) { infoUri ->
                infoUri?.infoOrNull?.let { uri ->
                    val view = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(view)
                    finish()
                }
            }
        }
        // TitleMessageDialogFragment reports under REQUEST_KEY, so dismissing the error popup from
        // showErrorPopup restarts the camera.
        supportFragmentManager.setFragmentResultListener(TitleMessageDialogFragment.REQUEST_KEY, this) { _, _ ->
            startCameraSource()
        }
    }

    /**
     * Restarts the camera.
     */
    override fun onResume() {
        super.onResume()
        // While an inline scan message is shown the camera stays stopped; only the error button
        // restarts it.
        if (viewModel.scanMessage.value == null) {
            startCameraSource()
        }
    }

    /**
     * Stops the camera.
     */
    override fun onPause() {
        super.onPause()
        // Only the preview is stopped; mCameraSource is kept so onResume can start it again.
        binding.preview.stop()
    }

    /**
     * Releases the resources associated with the camera source, the associated detectors, and the
     * rest of the processing pipeline.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview and with it the camera pipeline.
        binding.preview.release()
        hideKeyboard()
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on [.requestPermissions].
     *
     *
     * **Note:** It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     *
     *
     * @param requestCode  The request code passed in [.requestPermissions].
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [PackageManager.PERMISSION_GRANTED]
     * or [PackageManager.PERMISSION_DENIED]. Never null.
     * @see .requestPermissions
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Codes other than RC_HANDLE_CAMERA_PERM belong to the superclass.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: $requestCode")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // An empty grantResults array, as from an interrupted request, is treated as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(
                intent.getBooleanExtra(AutoFocus, true),
                intent.getBooleanExtra(UseFlash, false)
            )
        } else {
            Log.e(
                TAG, "Permission not granted: results len = " + grantResults.size +
                        " Result code = " + if (grantResults.isNotEmpty()) grantResults[0] else "(empty)"
            )

            // Tapping this panel calls requestCameraPermission again.
            binding.noCameraContainer.visible()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the back button.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // ==========================================================================================
    // Methods
    // ==========================================================================================
    /**
     * Creates the barcode detector and the camera source that feeds it.
     */
    @SuppressLint("InlinedApi")
    private fun createCameraSource(autoFocus: Boolean, useFlash: Boolean) {
        // Swaps the no-camera panel for the preview now that the permission is held.
        binding.noCameraContainer.gone()
        binding.preview.visible()

        // The detector and camera source get the application context rather than the activity.
        val context = applicationContext

        // No formats are set on the builder, so the detector's default format set applies.
        val barcodeDetector = BarcodeDetector.Builder(context).run {
            build()
        }
        // Detection callbacks are posted to the UI thread, so onDetectBarcode and barcodeReceived
        // are only touched on the main thread.
        val barcodeFactory = BarcodeTrackerFactory(
            mGraphicOverlay,
            object : BarcodeTrackerFactory.OnBarcodeCreateListener {
                override fun didCreateBarcode(barcode: Barcode) {
                    runOnUiThread {
                        Log.w(TAG, "didCreateBarcode: ${barcode.rawValue}")
                        onDetectBarcode(barcode)
                    }
                }
            })

        // The MultiProcessor asks barcodeFactory for a tracker for each barcode it sees.
        barcodeDetector.setProcessor(
            MultiProcessor.Builder(barcodeFactory).build()
        )

        // registerReceiver with a null receiver returns the current sticky low-storage intent,
        // which is non-null only while storage is low; the warning is only checked when the
        // detector is not operational.
        if (!barcodeDetector.isOperational) {
            // Warn when the device storage is low while the detector is not operational.
            val hasLowStorage = registerReceiver(
                null,
                IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            ) != null
            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show()
                Log.w(TAG, getString(R.string.low_storage_error))
            }
        }

        // Rear camera at a requested 24 frames per second.
        val cameraSourceBuilder = CameraSource.Builder(context, barcodeDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(24.0f)

        // autoFocus true selects continuous picture focus; false passes null to the builder.
        val focusMode = if (autoFocus) {
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        } else {
            null
        }

        cameraSourceBuilder.setFocusMode(focusMode)

        // useFlash true keeps the torch on for the whole preview; false passes null.
        val flashMode = if (useFlash) {
            Camera.Parameters.FLASH_MODE_TORCH
        } else {
            null
        }

        cameraSourceBuilder.setFlashMode(flashMode)

        // Building does not open the camera; startCameraSource does that, from onResume or a
        // retry.
        mCameraSource = cameraSourceBuilder.build()
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    @SuppressLint("MissingPermission")
    private fun startCameraSource() {
        // Cleared before starting so the first barcode after this start is accepted.
        barcodeReceived = false

        // Nothing starts when no source exists, for example before the permission is granted or
        // after an earlier failure.
        if (mCameraSource != null) {
            try {
                // Both failure kinds are handled alike: reported to Crashlytics, released and set
                // to null, so later starts do nothing until createCameraSource runs again.
                binding.preview.start(mCameraSource, mGraphicOverlay)
            } catch (e: RuntimeException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, "Unable to start camera source.", e)
                mCameraSource?.release()
                mCameraSource = null
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, "Unable to start camera source.", e)
                mCameraSource?.release()
                mCameraSource = null
            }
        }
    }

    private fun initDebugMode() {
        val isInDebugMode = BuildConfig.DEBUG
        // Debug input is only offered in debug builds and never in lead-capture mode.
        if (isInDebugMode && !isLeadCapture) {
            // The spinner picks the code type, and spinnerAdapter.isQR() later decides the QR flag
            // for typed values.
            val codeTypes = BarcodeHelper.getCodeTypesList()
            val spinnerAdapter = SpinnerCodeTypeSelectorAdapter(applicationContext, codeTypes)
            binding.debugCodeSelector.onItemSelectedListener = DebugSpinnerItemSelectedListener(spinnerAdapter)

            // The watcher keeps the done button disabled while the text field is empty.
            binding.debugEdit.addTextChangedListener(DebugTextWatcher(binding))

            binding.debugDoneBtn.setOnClickListener { onDebugDoneClicked(binding, spinnerAdapter, it) }

            binding.debugEdit.setOnEditorActionListener { text, actionId, event ->
                onDebugEditorAction(
                    binding,
                    spinnerAdapter,
                    text,
                    actionId,
                    event
                )
            }
        } else {
            // Hides both debug containers in release builds and in lead-capture mode.
            binding.debugContainer.visibility = View.GONE
            binding.debugDoneContainer.visibility = View.GONE
        }
    }

    private fun onDebugEditorAction(
        binding: BarcodeCaptureBinding,
        spinnerAdapter: SpinnerCodeTypeSelectorAdapter,
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // GO or DONE from the keyboard submits the typed text as a barcode; any other action
        // returns false so the default editor handling runs.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            val barcodeObject = binding.debugEdit.text.toString()
            decodeBarcode(barcodeObject, spinnerAdapter.isQR())
            return true
        }
        return false
    }

    private fun onDebugDoneClicked(
        binding: BarcodeCaptureBinding,
        spinnerAdapter: SpinnerCodeTypeSelectorAdapter,
        v: View
    ) {
        val barcodeObject = binding.debugEdit.text.toString()
        // Same decode path as the keyboard action, with no screenshot id.
        decodeBarcode(barcodeObject, spinnerAdapter.isQR())
    }

    /**
     * Camera scans pass their UUID string as screenshotFilePath; debug input leaves it null.
     */
    private fun decodeBarcode(rawValue: String, isQr: Boolean, tmpFileUUID: String? = null) {
        Log.wtf(TAG, rawValue)
        // The raw value and QR flag are wrapped in BarCodeCustom before the view model sees them.
        val barcode = BarCodeCustom(rawValue, isQr)
        viewModel.decodeBarcode(
            barcode = barcode,
            screenshotFilePath = tmpFileUUID
        )
    }

    private fun handleScan(model: ScanAccountDbModel) {
        // A scan without accountInfo finishes the activity without showing the scan screen.
        if (model.accountInfo != null) {
            showScan(this, model, isLeadCapture, true)
        }
        finish()
    }

    private fun onDetectBarcode(barcode: Barcode) {
        Log.d(TAG, "onDetectBarcode# barcode: ${barcode.rawValue}")
        // Later detections are dropped until startCameraSource resets the flag.
        if (barcodeReceived) return

        barcodeReceived = true
        Log.w(TAG, "onDetectBarcode# prepare: ${barcode.rawValue}")

        // The whole Barcode parcel goes back under BarcodeObject; parseResult keeps only its
        // rawValue.
        if (onlyScan) {
            val data = Intent().apply {
                putExtra(BarcodeObject, barcode)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
            return
        }

        // The same id goes to the picture callback and to decodeBarcode, and is passed even when
        // no screenshot is taken.
        val tmpFileUUID = UUID.randomUUID().toString()
        // With screenshots enabled, decoding only begins once the picture callback fires.
        if (AppDelegate.instance.commonSettings.enableScanScreenShot) {
            mCameraSource?.let { camera ->
                val width = camera.previewSize?.width ?: 0
                val height = camera.previewSize?.height ?: 0
                // The callback reaches the activity through the weak() delegate; when that yields
                // null, nothing is decoded.
                val weakSelf by weak()
                // There is no shutter callback; ScanPictureCallback gets the preview size, the
                // barcode's bounding box and the id, then runs the lambda.
                camera.takePicture(
                    null, ScanPictureCallback(Size(width, height), barcode.boundingBox, tmpFileUUID) {
                        weakSelf?.afterPictureCallback(barcode, tmpFileUUID)
                    }
                )
            }
        } else {
            afterPictureCallback(barcode, tmpFileUUID)
        }
    }

    /**
     * The preview stays stopped until the error button, the error dialog's result or onResume
     * starts it again.
     */
    fun afterPictureCallback(barcode: Barcode, fileUUID: String?) {
        // Stop the preview while the barcode is decoded
        binding.preview.stop()

        // Only the QR_CODE format sets the QR flag; every other format is decoded as non-QR.
        decodeBarcode(barcode.rawValue, barcode.format == Barcode.QR_CODE, fileUUID)
    }

    private fun showError(message: BarcodeCaptureViewModel.AfterScanMessage?) {
        // Non-null hides the top and camera containers and shows the error panel with the message
        // text; null reverses all four views.
        if (message != null) {
            binding.topContainer.gone()
            binding.cameraContainer.gone()
            binding.errorContainer.visible()
            binding.errorButton.visible()
            binding.errorText.setText(message.messageStringId)
        } else {
            binding.topContainer.visible()
            binding.cameraContainer.visible()
            binding.errorContainer.gone()
            binding.errorButton.gone()
        }
    }

    private fun showErrorPopup(message: BarcodeCaptureViewModel.AfterScanMessage) {
        // Title, message and positive button share the primary text color.
        val color = ColorManager.textPrimary
        val config = TitleMessageDialogFragment.Config(
            title = message.messageStringId,
            message = message.messageInfo,
            colorTitle = color,
            colorMessage = color,
            colorPositiveButton = color
        )
        // When this dialog reports its result, the listener registered in onCreate restarts the
        // camera.
        TitleMessageDialogFragment.create(config).show(supportFragmentManager, TAG_FRAGMENT_ALERT)
    }

    // ==========================================================================================
    // Colors
    // ==========================================================================================
    override fun updateColors() {
        // Titles use color4 and hint or body texts use color5.
        super.updateColors()
        binding.run {
            title.setTextColor(ColorManager.color4)
            hint.setTextColor(ColorManager.color5)
            noCameraTitle.setTextColor(ColorManager.color5)
            noCameraHint.setTextColor(ColorManager.color5)
            errorTitle.setTextColor(ColorManager.color4)
            errorText.setTextColor(ColorManager.color5)
        }
    }

    // ==========================================================================================
    // Callbacks
    // ==========================================================================================
    /**
     * Hides the preview and requests the camera permission, showing an explanation first when needed.
     */
    private fun requestCameraPermission() {
        // Both views stay hidden while the request is pending; the no-camera panel returns only on
        // denial.
        binding.preview.gone()
        binding.noCameraContainer.gone()

        val permissions = arrayOf(Manifest.permission.CAMERA)

        // If no rationale is due, the system prompt appears at once; otherwise the explanation
        // dialog comes first and its OK button asks.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM)
            return
        } else {
            showPermissionDeniedDialog(permissions)
        }
    }

    private fun showPermissionDeniedDialog(permissions: Array<String>) {
        val builder = AlertDialog.Builder(this).apply {
            // Cancelling the dialog dismisses it without asking, leaving the preview and the
            // no-camera panel hidden.
            setCancelable(true)
            setMessage(getString(R.string.permission_camera_access_required))
            setPositiveButton(R.string.ok) { di, _ ->
                di.dismiss()
                ActivityCompat.requestPermissions(this@BarcodeCaptureActivity, permissions, RC_HANDLE_CAMERA_PERM)
            }
        }
        builder.show()
    }

    /**
     * Launches the scanner with the mode flags and event id, and returns either the barcode's raw
     * value or a deeplink target.
     */
    class ActivityContract : ActivityResultContract<BarcodeContractData, BarcodeResult?>() {

        /**
         * AutoFocus and UseFlash are not set here, so the activity uses its defaults: autofocus on
         * and flash off.
         */
        override fun createIntent(context: Context, input: BarcodeContractData): Intent =
            Intent(context, BarcodeCaptureActivity::class.java).apply {
                putExtra(OnlyScanMode, input.onlyScan)
                putExtra(LeadCaptureMode, input.leadCapture)
                putExtra(EventID, input.eventId)
            }

        override fun parseResult(resultCode: Int, intent: Intent?): BarcodeResult? {
            val barcode = intent?.let {
                // From API 33 the typed getParcelableExtra is used; older versions read an untyped
                // parcel and cast it safely.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra(BarcodeObject, Barcode::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>(BarcodeObject) as? Barcode
                }
            }
            val deeplink = intent?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra(DeepLinkTargetArgument, DeepLinkTarget::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>(DeepLinkTargetArgument) as? DeepLinkTarget
                }
            }
            // Null unless RESULT_OK carries a barcode or a deeplink; for example, RESULT_OK with
            // only a deeplink gives BarcodeResult(null, target).
            return if (resultCode == Activity.RESULT_OK && (barcode != null || deeplink != null))
                BarcodeResult(barcode?.rawValue, deeplink)
            else null
        }
    }

    // ==========================================================================================
    // Statics
    // ==========================================================================================
    companion object {

        /**
         * Also used as the log tag by the debug listener and text watcher.
         */
        val TAG: String = BarcodeCaptureActivity::class.java.simpleName

        private const val RC_HANDLE_GMS = 9001

        /**
         * The request code that onRequestPermissionsResult matches.
         */
        private const val RC_HANDLE_CAMERA_PERM = 257

        // Constants used to pass extra data in the intent
        const val AutoFocus = "AutoFocus"
        const val UseFlash = "UseFlash"
        /**
         * Key written by onDetectBarcode in only-scan mode and read by parseResult.
         */
        const val BarcodeObject = "Barcode"

        /**
         * Key for the deeplink target in the result intent.
         */
        const val DeepLinkTargetArgument = "DeepLinkA.Target.Argument"

        /**
         * Written by ActivityContract.createIntent and read lazily into onlyScan.
         */
        const val OnlyScanMode = "only.scan.mode"

        /**
         * Written by ActivityContract.createIntent and read lazily into isLeadCapture.
         */
        const val LeadCaptureMode = "leadcapture.mode"

        /**
         * Written by ActivityContract.createIntent and read lazily into eventId.
         */
        const val EventID = "EventID"

        const val EnableHandleResult = "enable.handleResult"
        const val ImageFileCreate = "image.file.create"

        //Dialogs
        private const val TAG_FRAGMENT_ALERT = "fragment.alert"
    }
}
