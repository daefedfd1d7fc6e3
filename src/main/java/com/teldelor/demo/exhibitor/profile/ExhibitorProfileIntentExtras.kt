/*
 * Writes the exhibitor profile screen's launch extras into an Intent, with every value fixed when
 * the object is built. Because it is an (Intent) -> Unit function object, it can be passed
 * wherever intent setup is expected.
 */
package com.teldelor.demo.exhibitor.profile

import android.content.Intent
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.tools.db.entity.helpers.Account

class ExhibitorProfileIntentExtras(
        private val exhibitor: Account?,
        private val fromProduct: Long?,
        private val fromBrand: Long?,
        private val fromChat: Boolean,
        private val deepLinkContent: DeepLinkTarget?
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            putExtra("is_hierarchy", true)
            putExtra(ExhibitorProfileActivity.TAG_EXHIBITOR, exhibitor)
            // Nullable Longs cannot use the primitive long overload of putExtra, so these two
            // values are stored through the Serializable overload.
            putExtra(ExhibitorProfileActivity.TAG_FROM_PRODUCT, fromProduct)
            putExtra(ExhibitorProfileActivity.TAG_FROM_BRAND, fromBrand)
            putExtra(ExhibitorProfileActivity.TAG_FROM_CHAT, fromChat)
            putExtra(ExhibitorProfileActivity.TAG_DEEPLINK_CONTENT, deepLinkContent)
        }
    }
}
