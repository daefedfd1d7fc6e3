/*
 * Creates activity-result launchers that open a barcode scanning screen and pass its possibly null
 * result to a callback. Both overloads choose the Play Services contract when AppDelegate reports
 * it available, and the HMS contract otherwise.
 */
package com.teldelor.demo.barcode.capture

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.huawei.BarcodeCaptureHMSActivity

object BarcodeFactory {

    fun registerCallback(
        activity: ComponentActivity,
        callback: (BarcodeResult?) -> Unit
    ): ActivityResultLauncher<BarcodeContractData> {
        // The contract is chosen once, at registration, so the launcher keeps it even if
        // availability changes later.
        val contract =
            if (AppDelegate.getInstance().isGooglePlayServicesAvailable()) {
                BarcodeCaptureActivity.ActivityContract()
            } else {
                BarcodeCaptureHMSActivity.ActivityContract()
            }
        "contract: $contract"
        // AndroidX only allows this registration before the host is started, so call it during
        // setup.
        return activity.registerForActivityResult(contract) { callback(it) }
    }

    fun registerCallback(
        fragment: Fragment,
        callback: (BarcodeResult?) -> Unit
    ): ActivityResultLauncher<BarcodeContractData> {
        val contract =
            if (AppDelegate.getInstance().isGooglePlayServicesAvailable()) {
                BarcodeCaptureActivity.ActivityContract()
            } else {
                BarcodeCaptureHMSActivity.ActivityContract()
            }
        "contract: $contract"
        return fragment.registerForActivityResult(contract) { callback(it) }
    }
}
