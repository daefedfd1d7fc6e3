/*
 * Looks up accounts in a main table and an external table, and classifies scanned URLs. Each
 * account lookup runs in one database transaction and tries the main DAO before the external one.
 * A hit is wrapped in AccountInfo, and any Exception is sent to Crashlytics and yields null. URL
 * parsing returns null unless the URL is valid and its host passes the app delegate's check.
 */
package com.teldelor.demo.tools.repository

import android.net.Uri
import android.webkit.URLUtil
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.deeplinks.DeepLinkScanQR
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.utils.scanparser.AccountInfoInterface
import com.teldelor.demo.tools.utils.scanparser.ScanRepositoryDb
import com.teldelor.demo.tools.utils.scanparser.UriParseInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.Callable

public class ScanRepositoryDbImpl(
    private val db: AppDatabase,
) : ScanRepositoryDb {

    override fun accountByIdCode(id: Long, code: String?): AccountInfoInterface? {
        return try {
            // The lookup order is the id in the main table, then the id in the external table,
            // then the code as a barcode in both. The barcode step is skipped when the code is
            // null or empty.
            db.runInTransaction(Callable {
                db.accountDao().getAccountEntity(id)
                    ?: db.accountExternalDao().getAccountEntity(id)
                    ?: code?.ifEmpty { null }?.let {
                        db.accountDao().accountByBarcode(it)
                            ?: db.accountExternalDao().accountByBarcode(it)
                    }
            })?.let {
                AccountInfo(
                    it.id,
                    it.barCode,
                )
            }
        } catch (e: java.lang.Exception) {
            // Only Exception subclasses are caught here. The failure is reported and then treated
            // the same as no match.
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * This uses the same main-then-external order as the barcode step in accountByIdCode, but with
     * no id lookup.
     */
    override fun accountByBarcode(code: String): AccountInfoInterface? {
        return try {
            db.runInTransaction(Callable {
                db.accountDao().accountByBarcode(code)
                    ?: db.accountExternalDao().accountByBarcode(code)
            })?.let {
                AccountInfo(
                    it.id,
                    it.barCode,
                )
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    override fun parseURI(code: String): UriParseInfo? {
        // Anything URLUtil rejects returns null before it is parsed.
        if (!URLUtil.isValidUrl(code)) return null
        val uri = Uri.parse(code)
        // A URL with no host, or with a host that checkHost rejects, also returns null.
        uri.host?.also {
            if (!AppDelegate.instance.checkHost(it)) return null
        } ?: return null

        // Accepted URLs that DeepLinkHelper does not map to a target fall back to the plain URI
        // string.
        return when(val target = DeepLinkHelper.indexQR(uri)) {
            is DeepLinkTarget -> UriParseInfo.DeeplinkTargetInfo(target)
            is DeepLinkScanQR -> UriParseInfo.DeeplinkScanQRInfo(target)
            else -> UriParseInfo.Uri(uri.toString())
        }
    }

    data class AccountInfo (
        override val id: Long?,
        override val barCode: String?
    ): AccountInfoInterface
}
