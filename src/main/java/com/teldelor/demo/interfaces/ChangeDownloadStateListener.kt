package com.teldelor.demo.interfaces

import com.teldelor.demo.tools.db.entity.helpers.ContentDetail

/**
 * What a content row asks of its screen: start or cancel a download, and act once a download has
 * finished or failed.
 */
interface ChangeDownloadStateListener {
    fun startDownload(model: ContentDetail)
    fun cancelDownload(model: ContentDetail)
    fun afterSuccessDownload(model: ContentDetail)
    fun afterFailDownload(model: ContentDetail)
}
