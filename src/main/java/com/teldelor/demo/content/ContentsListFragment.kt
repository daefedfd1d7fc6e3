/*
 * Lists content items and runs their download-and-open flow. Item taps and download callbacks go
 * through onItemDetail, which opens a finished file or shows why it failed. A PDF opens in an
 * in-app preview; other types go to an external viewer with content-URI grants. Starting a
 * download records the item in the view model, may ask for login when the event requires it, and
 * then checks storage permissions. Most paths end in viewModel.startDownload with true when
 * permissions are held and false otherwise. The dialog tags decide, in onConfirm and
 * onAlertDialogDismiss, whether to ask for permissions again or open system settings.
 */
package com.teldelor.demo.content

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.content.pdf.PdfPreviewDialogFragment
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.interfaces.ChangeDownloadStateListener
import com.teldelor.demo.interfaces.ShowInfoInterface
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import java.io.File

class ContentsListFragment : FilterableListFragment<ContentDetail>(), ChangeDownloadStateListener, AlertDialogFragment.AlertDialogListener {

    /**
     * Null when the view model reports an embedded view, so only the standalone list gets a timing
     * name.
     */
    override val timingAnalyticName: String? by lazy { if (viewModel.isEmbeddedView) null else "contents_list" }

    companion object {
        private val TAG = ContentsListFragment::class.java.simpleName
        val TAG_ISFAVORITE = "$TAG.tag.isFavorite"
        val TAG_EXHIBITOR_ID = "$TAG.tag.exhibitor_id"
        val TAG_PRODUCT_ID = "$TAG.tag.product_id"
        val TAG_EXHIBITOR_EVENT_ID = "$TAG.tag.exhibitor_event_id"

        private val TAG_ERROR_DIALOG = "$TAG.tag.error.dialog"
        private val TAG_PDF_PREVIEW = "$TAG.tag.pdf.preview.dialog"
        private val TAG_ALERT_DIALOG_SETTINGS = "$TAG.alert.dialog"
        private val TAG_ALERT_DIALOG_AGAIN_REQUEST = "$TAG.alert.dialog.request.again"

        /**
         * All four values go into the arguments bundle under the TAG_* keys, and the nullable ids
         * are stored as given.
         */
        fun newInstance(exhibitor: Long?, product: Long?, isFavorite: Boolean = false, exhibitorEvent: Long? = null): ContentsListFragment {
            val dialog = ContentsListFragment()
            dialog.arguments = bundleOf(
                TAG_EXHIBITOR_ID bundleTo exhibitor,
                TAG_PRODUCT_ID bundleTo product,
                TAG_ISFAVORITE bundleTo isFavorite,
                TAG_EXHIBITOR_EVENT_ID bundleTo exhibitorEvent)
            return dialog
        }
    }

    /**
     * True continues to the permission check and false downloads without storage permissions. Any
     * other result, such as null, leaves the download unstarted.
     */
    private val loginRequestActivityAction = registerForActivityResult(LoginActivity.LoginContract()) {
        when (it) {
            true -> {
                requirePermissions()
            }
            false -> {
                viewModel.startDownload(false)
            }
            else -> { }
        }
    }

    override val viewModel: ContentsListViewModel by viewModels {
        ContentsListViewModel.ViewModelFactory(this)
    }

    /**
     * Tapping an item also goes through onItemDetail, so an item that is already downloaded
     * reopens instead of downloading again.
     */
    override fun createAdapter(callback: () -> Unit): ContentsAdapter {
        return ContentsAdapter(null, this, {
            onItemDetail(it.item)
        }, callback)
    }

    private fun handleFailedDownload(item: ContentDetail) {
        // A missing text id becomes an empty string, so with neither id set the error text is just
        // ": ".
        val title = item.content.statusTextId?.let { context?.resources?.getString(it) } ?: ""
        val message = item.content.reasonTextId?.let { context?.resources?.getString(it) } ?: ""
        val contextShowInfo = context
        // The host activity shows the error when it implements ShowInfoInterface; otherwise a
        // child info dialog is used.
        if (contextShowInfo is ShowInfoInterface) {
            contextShowInfo.showInfo(this@ContentsListFragment, ShowInfoInterface.InfoType.Error, "$title: $message")
        } else {
            InfoDialogFragment.newInstance(title = title, status = null, reason = message).show(childFragmentManager, TAG_ERROR_DIALOG)
        }
    }

    private fun handleSuccessDownload(item: ContentDetail) {
        // Analytics is sent each time a downloaded item is opened, including reopening it by a
        // tap.
        AppDelegate.instance.analyticManager.sendAnalytics(
            AnalyticSourceData(
                AnalyticAction.Download,
                AnalyticObjectType.FileContent,
                item.id.toString(),
                null,
                viewModel.contentParentId?.toString(),
                null
            ),
            viewModel.contentParentType
        )
        // A PDF with no localUrl skips the preview and takes the intent branch, where the intent
        // gets no data.
        if (item.content.format == "application/pdf" && item.content.localUrl != null) {
            PdfPreviewDialogFragment.showPdfPreview(item.content.localUrl!!, item.content.title ?: "").show(childFragmentManager, TAG_PDF_PREVIEW)
        } else {
            "${item.content.localUrl} - ${item.content.downloadedUri}"
            val intent = Intent(Intent.ACTION_VIEW)
            val epApp = EPApplication.epApp
            item.content.localUrl?.let { Uri.parse(it).path }?.let { path ->
                val uri = FileProvider.getUriForFile(epApp, epApp.packageName + ".provider", File(path))
                intent.setDataAndType(uri, item.mediaType.toString())
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // every app able to open the file gets access to its content uri
                val resInfoList = epApp.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    epApp.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            // Needed because the activity is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With no app able to handle the file, a message appears only if the host implements
            // ShowInfoInterface; otherwise nothing is shown.
            if (intent.resolveActivity(epApp.packageManager) != null) {
                epApp.startActivity(intent)
            } else {
                val contextShowInfo = context
                if (contextShowInfo is ShowInfoInterface) {
                    contextShowInfo.showInfo(this@ContentsListFragment, ShowInfoInterface.InfoType.Info, R.string.download_cant_open_fail)
                }
            }
        }
    }

    /**
     * The item's current downloadProgressState decides what happens, not which callback fired.
     */
    override fun afterSuccessDownload(model: ContentDetail) {
        "success download $model"
        onItemDetail(model)
    }

    /**
     * This routes the same way, so a model whose state is not FailDownload shows no error.
     */
    override fun afterFailDownload(model: ContentDetail) {
        "fail download $model"
        onItemDetail(model)
    }

    /**
     * States other than success and failure, such as a download still running, are ignored.
     */
    private fun onItemDetail(item: ContentDetail) {
        when (item.content.downloadProgressState) {
            DownloadState.SuccessDownload -> {
                handleSuccessDownload(item)
            }
            DownloadState.FailDownload -> {
                handleFailedDownload(item)
            }
            else -> Unit
        }
    }

    /**
     * Only the first denied permission is handled; the download starts with permissions only if
     * every requested one was granted.
     */
    private val requestStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                val permission = it.key
                val isGranted = it.value
                "permission: '$permission' is granted: $isGranted"
                when (isGranted) {
                    true -> Unit
                    false -> {
                        // True means the user can still be asked, so a retry dialog is shown.
                        // False after a denial usually means the user chose not to be asked again.
                        // In that case the download goes ahead without permissions and a dialog
                        // offers the settings screen.
                        when (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                            true -> AlertDialogFragment.newInstance(requireContext(),
                                R.string.permission_rationale_title,
                                null,
                                getString(R.string.permission_rationale_message),
                                R.string.permission_request_again,
                                R.string.dismiss).show(childFragmentManager, TAG_ALERT_DIALOG_AGAIN_REQUEST)
                            false -> {
                                viewModel.startDownload(false)
                                AlertDialogFragment.newInstance(requireContext(),
                                    R.string.permission_rationale_title,
                                    null,
                                    getString(R.string.permission_rationale_message),
                                    R.string.permission_request_again,
                                    R.string.dismiss).show(childFragmentManager, TAG_ALERT_DIALOG_SETTINGS)
                            }
                        }
                        // Leaves the whole callback, skipping the remaining entries and the
                        // granted download below.
                        return@registerForActivityResult
                    }
                }
            }
            viewModel.startDownload(true)
        }

    private fun requirePermissions() {
        // API 33 and above use a different set of storage permissions.
        val array = if (Build.VERSION.SDK_INT < 33) AppDelegate.STORAGE_PERMISSIONS else AppDelegate.STORAGE_PERMISSIONS_TIRAMISU
        ArrayList<String>().run {
            for (value in array) {
                // If the fragment has no activity, the check yields null, so every permission is
                // treated as missing and requested.
                if (activity?.checkSelfPermission(value) != PackageManager.PERMISSION_GRANTED) {
                    add(value)
                }
            }
            // An empty list means everything is already granted, so no prompt is shown.
            if (this.isNotEmpty()) {
                requestStoragePermissionLauncher.launch(this.toTypedArray())
            } else {
                viewModel.startDownload(true)
            }
        }
    }

    /**
     * Dismissing the retry dialog downloads without permissions. The settings dialog needs nothing
     * here because its download already started before it was shown.
     */
    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        when (dialog.tag) {
            TAG_ALERT_DIALOG_AGAIN_REQUEST -> {
                viewModel.startDownload(false)
            }
            TAG_ALERT_DIALOG_SETTINGS -> {
                // ignored
            }
        }
    }

    /**
     * A negative answer does nothing here; the retry and settings choices act only on
     * confirmation.
     */
    override fun onConfirm(dialog: DialogFragment, isPositive: Boolean, editTxtValue: String?) {
        if (isPositive) {
            when (dialog.tag) {
                TAG_ALERT_DIALOG_AGAIN_REQUEST -> {
                   requirePermissions()
                }
                TAG_ALERT_DIALOG_SETTINGS -> {
                    // Opens the system details page for this app, where the user can grant the
                    // permission by hand.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                }
            }
        }
    }

    /**
     * The item is recorded first because the later startDownload calls pass only a permission
     * flag.
     */
    override fun startDownload(model: ContentDetail) {
        viewModel.beforeRequestPermissions(model)
        // Login is required only when the current event sets the flag and no user is signed in; a
        // null event skips login.
        if (AppDelegate.instance.event?.requiredAuthContentLoad == true && AppDelegate.instance.user == null) {
            showLoginScreen()
        } else {
            requirePermissions()
        }
    }

    private fun showLoginScreen() {
        loginRequestActivityAction.launch()
    }

    /**
     * Cancelling goes straight to the view model, with no permission or login check.
     */
    override fun cancelDownload(model: ContentDetail) {
        viewModel.cancelDownload(model)
    }
}
