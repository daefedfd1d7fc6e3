/*
 * Result of resolving a scanned deep link, with one subclass per kind of target. The two content
 * variants also carry the parent account or product that the linked item belongs to.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * The screen a scanned deep link of this event opens.
 */
sealed class ShowScanDeeplink {
    class ShowExhibitorProfile(val item: Account) : ShowScanDeeplink()
    class ShowExhibitorContent(val item: DeepLinkTarget, val parent: Account) : ShowScanDeeplink()
    class ShowPersonProfile(val item: Account) : ShowScanDeeplink()
    class ShowProductProfile(val item: ProductEntity) : ShowScanDeeplink()
    class ShowProductContent(val item: DeepLinkTarget, val parent: ProductEntity) : ShowScanDeeplink()
}
