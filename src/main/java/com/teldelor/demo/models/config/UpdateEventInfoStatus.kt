package com.teldelor.demo.models.config

/**
 * What a fresh event config asks of the local database: nothing, a clear of the event data, or a
 * full reset.
 */
enum class UpdateEventInfoStatus {
    NoAction,
    ClearDb,
    FullResetDb,
}
