package com.teldelor.demo.barcode

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

fun Activity.showScan(scan: ScanAccountDbModel, isEdit: Boolean, flag: Boolean) {
    if (isEdit) {
        // The exhibitor id is null when the current user has no exhibitor.
        EditContactActivity.editScanContact(
            this,
            scan,
            AppDelegate.getInstance().user?.account?.exhibitor?.id,
            flag
        )
    } else {
        // Without account info, a view request does nothing.
        if (scan.accountInfo != null) {
            // An owner-role account opens the exhibitor profile instead of the scanned contact
            // view.
            if (scan.account?.account?.exhibitorRole == ExhibitorRole.Owner) {
                FlagExhibitorProfile.showExhibitorProfile(this, scan.account, null, null, false, null, false)
            } else {
                EditContactActivity.showScanProfile(this, scan, flag)
            }
        }
    }
}
