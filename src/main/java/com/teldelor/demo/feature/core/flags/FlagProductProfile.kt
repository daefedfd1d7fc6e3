package com.teldelor.demo.feature.core.flags

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.profile.product.ProductProfilePagedActivity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The product profile, for a product, its id, its slug or its stored row; the linked file of the
 * product (failure, item) is offered for download there.
 */
object FlagProductProfile {
    fun showProductProfile(activity: Activity?, id: Long) =
        ProductProfilePagedActivity.showProductProfile(activity, id)

    fun showProductProfile(activity: Activity?, slug: String) =
        ProductProfilePagedActivity.showProductProfile(activity, slug)

    fun showProductProfile(activity: Activity?, product: ProductDbModel, failure: DeepLinkTarget? = null) =
        ProductProfilePagedActivity.showProductProfile(activity, product, deepLinkContent = failure)

    /** Nothing opens when the product is no longer stored or the activity is gone by then. */
    fun showProductProfile(activity: Activity?, product: ProductEntity, item: DeepLinkTarget? = null) {
        activity ?: return
        val weakActivity by activity.weak()
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val productDbModel = withContext(Dispatchers.IO) {
                AppDelegate.instance.dbRepository?.productById(product.id)
            } ?: return@launch
            ProductProfilePagedActivity.showProductProfile(weakActivity, productDbModel, deepLinkContent = item)
        }
    }
}
