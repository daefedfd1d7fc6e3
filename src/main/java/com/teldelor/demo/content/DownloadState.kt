package com.teldelor.demo.content

/**
 * Where the download of a content file or meeting media stands.
 */
enum class DownloadState {
    NoDownload,
    InProgress,
    SuccessDownload,
    FailDownload,
}
