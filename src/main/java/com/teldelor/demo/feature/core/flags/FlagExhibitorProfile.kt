package com.teldelor.demo.feature.core.flags

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.exhibitor.profile.CompanyProfileFragment
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The exhibitor profile: opened for an exhibitor's account (found by account id or slug if need
 * be), and the user's own company profile for the menu.
 */
object FlagExhibitorProfile {

    fun companyProfileFragment(): Fragment? = CompanyProfileFragment()

    /**
     * item (or productRoute, as the exhibitors list names it) is a linked file of the exhibitor
     * that the profile offers to download.
     */
    fun showExhibitorProfile(
        activity: Activity?,
        exhibitor: Account,
        fromProduct: Long? = null,
        fromBrand: Long? = null,
        fromChat: Boolean = false,
        item: DeepLinkTarget? = null,
        fromFloorplan: Boolean = false,
        productRoute: DeepLinkTarget? = null
    ) {
        activity ?: return
        AppDelegate.instance.sendAnalyticsView(exhibitor)
        activity.startActivity(
            Intent(activity, ExhibitorProfilePagedActivity::class.java)
                .putExtra("is_hierarchy", true)
                .putExtra(ExhibitorProfilePagedActivity.TAG_EXHIBITOR, exhibitor)
                .putExtra(ExhibitorProfilePagedActivity.TAG_FROM_PRODUCT, fromProduct)
                .putExtra(ExhibitorProfilePagedActivity.TAG_FROM_BRAND, fromBrand)
                .putExtra(ExhibitorProfilePagedActivity.TAG_FROM_CHAT, fromChat)
                .putExtra(ExhibitorProfilePagedActivity.TAG_FROM_FLOORPLAN, fromFloorplan)
                .putExtra(ExhibitorProfilePagedActivity.TAG_DEEPLINK_CONTENT, item ?: productRoute)
        )
    }

    /** Nothing opens without an account id, when no exhibitor has it or the activity is gone by then. */
    fun showExhibitorProfileByAccountId(activity: Activity?, accountId: Long?) {
        accountId ?: return
        showFound(activity) { AppDelegate.instance.dbRepository?.account(accountId) }
    }

    fun showExhibitorProfileBySlug(activity: Activity?, slug: String) =
        showFound(activity) { AppDelegate.instance.dbRepository?.exhibitorBySlug(slug) }

    private fun showFound(activity: Activity?, find: suspend () -> Account?) {
        activity ?: return
        val weakActivity by activity.weak()
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val exhibitor = withContext(Dispatchers.IO) { find() } ?: return@launch
            showExhibitorProfile(weakActivity, exhibitor)
        }
    }
}
