/*
 * Runs a camera barcode scanner built on the HMS Scan Kit RemoteView and sends each decoded code
 * either straight back to the caller or into BarcodeCaptureViewModel. onCreate wires listeners and
 * observers, then checks the camera permission. Once the permission is held, createCameraSource
 * sizes a centred scan box, builds the RemoteView and passes its results through onDetectBarcode.
 * The view model's LiveData and flows then decide the outcome: opening a scan, showing an error,
 * launching a URI or returning a deep-link target. Every outcome except an error finishes the
 * activity. Lifecycle callbacks go straight to the current RemoteView, and ActivityContract builds
 * the launch intent and reads the result back.
 */
package com.teldelor.demo.barcode.capture.huawei

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.showScan
import com.teldelor.demo.barcode.capture.BarCodeCustom
import com.teldelor.demo.barcode.capture.BarcodeCaptureViewModel
import com.teldelor.demo.barcode.capture.BarcodeContractData
import com.teldelor.demo.barcode.capture.BarcodeResult
import com.teldelor.demo.databinding.BarcodeCaptureHmsBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.dialogs.TitleMessageDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID

class BarcodeCaptureHMSActivity: BaseCheckAuthActivity() {
    companion object {
        internal val TAG: String = BarcodeCaptureHMSActivity::class.java.simpleName
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult;
         * results with any other code go to the superclass.
         */
        private const val RC_HANDLE_CAMERA_PERM = 0x0101
        /**
         * Side of the square scan box in density-independent units, multiplied by display density
         * wherever pixels are needed, e.g. 300 at density 3.0 gives 900 px.
         */
        private const val SCAN_FRAME_SIZE = 300
        private const val TAG_FRAGMENT_ALERT = "fragment.alert"

        /**
         * Result-intent key for the shown value in only-scan mode; ActivityContract.parseResult
         * reads it back.
         */
        const val BarcodeObject = "BarcodeHMS"
        const val DeepLinkTargetArgument = "DeepLinkA.Target.Argument"

        /**
         * Launch-intent extra keys written by ActivityContract.createIntent and read lazily below.
         */
        const val OnlyScanMode = "only.scan.mode"
        const val LeadCaptureMode = "leadcapture.mode"
        const val EventID = "EventID"
    }

    private val binding by activityBinding<BarcodeCaptureHmsBinding>(R.layout.barcode_capture_hms)

    /**
     * Created on first access with the lead-capture flag and event id taken from the launch
     * intent.
     */
    internal val viewModel by viewModels<BarcodeCaptureViewModel> {
        BarcodeCaptureViewModel.ViewModelFactory(isLeadCapture, eventId)
    }

    private val isLeadCapture by lazy {
        intent?.getBooleanExtra(LeadCaptureMode, false) ?: false
    }

    private val onlyScan by lazy {
        intent?.getBooleanExtra(OnlyScanMode, false) ?: false
    }

    /**
     * Falls back to 0 when the extra is absent or the intent is null.
     */
    private val eventId by lazy {
        intent?.getLongExtra(EventID, 0L) ?: 0L
    }

    /**
     * Set by createCameraSource from the display metrics and used both to centre the scan box and
     * to size the scanner view.
     */
    var mScreenHeight: Int = 0
    var mScreenWidth: Int = 0

    /**
     * Current scanner view; it is null until the camera permission is granted and replaced on each
     * createCameraSource call, so every use goes through a safe call.
     */
    var remoteView: RemoteView? = null
    /**
     * Scan box in screen pixels, reused across calls and also handed to the screenshot handler in
     * onDetectBarcode.
     */
    val rect: Rect = Rect()

    override fun updateColors() {
        super.updateColors()
        binding.title.setTextColor(ColorManager.color4)
        binding.hint.setTextColor(ColorManager.color5)
        binding.noCameraTitle.setTextColor(ColorManager.color5)
        binding.noCameraHint.setTextColor(ColorManager.color5)

        binding.errorTitle.setTextColor(ColorManager.color4)
        binding.errorText.setTextColor(ColorManager.color5)
    }

    /**
     * Stops the scanner so no further results arrive while the view model decodes; the code is
     * flagged as a question only when its type equals the QR code entry of ScanTypeHMS.
     */
    private fun afterPictureCallback(scan: HmsScan, scanId: String, ) {
        remoteView?.onStop()
        decodeBarcode(scan.showResult, scan.scanType == ScanTypeHMS.Qrcode.hmsCode, scanId)
    }

    /**
     * Starts the camera at once when the permission is already held; otherwise the request flow
     * runs and its outcome lands in onRequestPermissionsResult.
     */
    private fun checkCameraPermissions(savedInstanceState: Bundle?) {
        val rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(savedInstanceState = savedInstanceState)
        } else {
            requestCameraPermission()
        }
    }

    private fun createCameraSource(savedInstanceState: Bundle? = null) {
        // Restores the preview in case an earlier permission denial hid it.
        binding.noCameraContainer.gone()
        binding.preview.visible()

        val outMetrics = resources.displayMetrics
        val density = outMetrics.density
        mScreenWidth = outMetrics.widthPixels
        mScreenHeight = outMetrics.heightPixels

        // Centres a square of SCAN_FRAME_SIZE dp, e.g. width 1080 px at density 3.0 gives left 540
        // - 450 = 90 and right 540 + 450 = 990.
        rect.left = mScreenWidth / 2 - (SCAN_FRAME_SIZE * density).toInt() / 2
        rect.right = mScreenWidth / 2 + (SCAN_FRAME_SIZE * density).toInt() / 2
        rect.top = mScreenHeight / 2 - (SCAN_FRAME_SIZE * density).toInt() / 2
        rect.bottom = mScreenHeight / 2 + (SCAN_FRAME_SIZE * density).toInt() / 2

        // Destroys and detaches any previous scanner first, because this method runs again from
        // the error button and from the dialog result listener.
        remoteView?.let { old ->
            old.onDestroy()
            binding.preview.removeView(old)
        }
        // Limits detection to rect; setFormat selects which barcode formats the scanner reports.
        val builder = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(
            8191
        )
        remoteView = builder.build()
        // Skips null or empty result arrays and a first result whose original value is null or
        // empty; only the first result is ever used.
        remoteView?.setOnResultCallback { result ->
            //check result
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                    result[0].originalValue
                )
            ) {
                val barcodeType = ScanTypeHMS.fromHmsCode(result[0].scanType)
                Log.wtf(TAG, "barcodeType - ${barcodeType?.name}")
                Log.wtf(TAG, "showResult - ${result[0].showResult}")

                onDetectBarcode(result[0])
            }
        }
        // Runs the view's onCreate before attaching it and onStart after, so a scanner built after
        // the activity has started still gets a start call.
        remoteView?.onCreate(savedInstanceState)
        // The view fills the whole screen; the bounding box inside it marks where codes are read.
        val params = FrameLayout.LayoutParams(mScreenWidth, mScreenHeight)
        params.gravity = Gravity.CENTER
        binding.preview.addView(remoteView, params)
        remoteView?.onStart()
    }

    /**
     * Results of the decode come back through the observers registered in initObservers.
     */
    private fun decodeBarcode(barcode: String, isQuestion: Boolean, scanId: String? = null) {
        Log.wtf(TAG, barcode)
        viewModel.decodeBarcode(BarCodeCustom(barcode, isQuestion), scanId)
    }

    /**
     * Opens the scan screen only when account info is present, and finishes the activity either
     * way.
     */
    private fun handleScan(model: ScanAccountDbModel) {
        if (model.accountInfo != null) {
            showScan(this, model, isLeadCapture, true)
        }
        finish()
    }

    private fun initDebugMode() {
        binding.debugContainer.visibility = View.GONE
        binding.debugDoneContainer.visibility = View.GONE
    }

    /**
     * Tapping the no-camera message retries the request; the error button clears the view model
     * error and rebuilds the scanner, which was stopped after the last scan.
     */
    private fun initListeners(savedInstanceState: Bundle?) {
        binding.noCameraContainer.setOnSingleClickListener {
            binding.noCameraContainer.gone()
            requestCameraPermission()
        }

        binding.errorButton.setOnSingleClickListener {
            viewModel.clearError()

            createCameraSource(savedInstanceState)
        }
    }

    private fun initObservers() {
        // Each observer unwraps its value with infoOrNull and does nothing when that yields null.
        viewModel.scanToConfirm.observe(this) { scan ->
            scan?.infoOrNull?.let(::handleScan)
        }

        viewModel.errorMessage.observe(this) { model ->
            model?.infoOrNull?.let(::showErrorPopup)
        }

        // Collects both flows while the activity is at least CREATED; repeatOnLifecycle cancels
        // the collectors below that state and restarts them when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A null message restores the camera layout; a non-null one replaces it with the
                // error screen.
                viewModel.scanMessage.onEach(::showError).launchIn(this)
                viewModel.deeplinkTargetResult.onEach { target ->
                    if (target != null) {
                        // Stores the target on the app delegate and also returns it in the result
                        // intent, where parseResult reads it.
                        AppDelegate.instance.deepLink = target
                        setResult(RESULT_OK, Intent().apply {
                            putExtra(
                                DeepLinkTargetArgument,
                                target
                            )
                        })
                        finish()
                    }
                }.launchIn(this)
            }
        }

        // Opens the URI with an ACTION_VIEW intent and closes the scanner.
        viewModel.openUriAction.observe(this) { it?.infoOrNull?.let { startActivity(Intent(Intent.ACTION_VIEW, it)); finish() } }
    }

    /**
     * In only-scan mode the shown value goes straight back to the caller and the view model is
     * skipped; otherwise the scan gets a fresh random id, which the screenshot handler and the
     * decode share.
     */
    private fun onDetectBarcode(scan: HmsScan) {
        Log.d(TAG, "onDetectBarcode# barcode: ${scan.showResult}")

        if (onlyScan) {
            setResult(RESULT_OK, Intent().apply {
                putExtra(BarcodeObject, scan.showResult)
            })
            finish()
            return
        }

        val scanId = UUID.randomUUID().toString()
        Log.wtf(TAG, "bite array " + scan.originValueByte.toString())
        if (AppDelegate.instance.commonSettings.enableScanScreenShot) {
            remoteView?.let {
                // Pixel size of the scan box, matching createCameraSource, e.g. 300 at density
                // 2.75 gives 825.
                val scanWidth = (SCAN_FRAME_SIZE * it.resources.displayMetrics.density).toInt()
                val scanHeight = (SCAN_FRAME_SIZE * it.resources.displayMetrics.density).toInt()

                val weakSelf by weak(this)

                AppDelegate.instance.scanStoreManager.handleScanImage(scanWidth, scanHeight, rect, scanId, scan.originValueByte)

                weakSelf?.afterPictureCallback(scan, scanId)
            }
        } else {
            afterPictureCallback(scan, scanId)
        }
    }

    /**
     * Hides both the preview and the no-camera message while a prompt is pending;
     * onRequestPermissionsResult shows the message again on denial.
     */
    private fun requestCameraPermission() {
        binding.preview.gone()
        binding.noCameraContainer.gone()
        val permissions = arrayOf(Manifest.permission.CAMERA)

        // When no rationale is due, the system prompt appears directly; otherwise an explanatory
        // dialog comes first and its OK button makes the same request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM)
            return
        }

        showPermissionDeniedDialog(permissions)
    }

    /**
     * Called by the scanMessage flow; a non-null message swaps the camera layout for the error
     * screen and its retry button.
     */
    internal fun showError(message: BarcodeCaptureViewModel.AfterScanMessage?) {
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

    /**
     * When the dialog reports a result under REQUEST_KEY, the listener set in onCreate rebuilds
     * the scanner.
     */
    private fun showErrorPopup(message: BarcodeCaptureViewModel.AfterScanMessage) {
        val textPrimary = ColorManager.textPrimary
        TitleMessageDialogFragment.create(TitleMessageDialogFragment.Config(
            message.messageStringId,
            message.messageInfo,
            textPrimary,
            textPrimary,
            textPrimary
        )).show(supportFragmentManager, TAG_FRAGMENT_ALERT)
    }

    /**
     * Only the positive button issues the permission request again; cancelling just closes the
     * dialog.
     */
    private fun showPermissionDeniedDialog(permissions: Array<String>) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setMessage(getString(R.string.permission_camera_access_required))
        builder.setPositiveButton(R.string.ok,
            { dialog, _-> dialog.dismiss(); ActivityCompat.requestPermissions(this@BarcodeCaptureHMSActivity, permissions,
                RC_HANDLE_CAMERA_PERM
            ) })
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        binding.progressBar.gone()

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initDebugMode()

        initListeners(savedInstanceState)
        // Observers are registered before the permission check, so view model events are handled
        // from the first scan onward.
        initObservers()

        checkCameraPermissions(savedInstanceState)

        // Rebuilds the scanner when the error dialog reports its result; the onStart that follows
        // repeats the one createCameraSource already made.
        supportFragmentManager.setFragmentResultListener(TitleMessageDialogFragment.REQUEST_KEY, this) { _, _ ->
            createCameraSource(savedInstanceState)
            remoteView?.onStart()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * This and the resume, start, stop and destroy overrides forward the activity's lifecycle to
     * the current scanner view.
     */
    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    /**
     * Handles only the camera request code; a grant builds the scanner without saved state, and a
     * denial or an empty result array shows the no-camera message, which retries when tapped.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: $requestCode")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource()
            return
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.size +
                " Result code = " + if (grantResults.isNotEmpty()) grantResults[0] else "(empty)")

        binding.noCameraContainer.visible()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    /**
     * Typed launcher for this activity: createIntent writes the three mode extras, and parseResult
     * returns a BarcodeResult only for RESULT_OK carrying a raw value or a deep-link target,
     * otherwise null.
     */
    class ActivityContract: ActivityResultContract<BarcodeContractData, BarcodeResult?>() {
        override fun createIntent(context: Context, input: BarcodeContractData): Intent {
            return Intent(context, BarcodeCaptureHMSActivity::class.java).apply {
                putExtra(OnlyScanMode, input.onlyScan)
                putExtra(LeadCaptureMode, input.leadCapture)
                putExtra(EventID, input.eventId)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): BarcodeResult? {
            val buildInScan = intent?.getStringExtra(BarcodeObject)
            var scanResult: BarcodeResult? = null

            val deeplink = intent?.let {
                // Android 13 and later use the typed getParcelableExtra; older versions use the
                // deprecated form with a safe cast, which yields null for any other type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableExtra(DeepLinkTargetArgument, DeepLinkTarget::class.java)
                else
                    @Suppress("DEPRECATION") it.getParcelableExtra<Parcelable>(DeepLinkTargetArgument) as? DeepLinkTarget
            }

            if (resultCode == RESULT_OK && (buildInScan != null || deeplink != null)) {
                scanResult = BarcodeResult(buildInScan, deeplink)
            }

            return scanResult
        }
    }
}
