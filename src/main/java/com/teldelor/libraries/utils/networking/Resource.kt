package com.teldelor.libraries.utils.networking

/**
 * Result of a request: its status, the data on success (or while loading) and the error message.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: String?) {

    sealed class Status {
        object Success : Status()
        object Loading : Status()
        data class Error(val error: ErrorCodes) : Status()
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.Success, data, null)

        fun <T> error(error: ErrorCodes): Resource<T> = Resource(Status.Error(error), null, error.message)

        fun <T> error(exception: Throwable): Resource<T> =
            error(ErrorCodes.fromCode(ErrorCodes.UnknownCode, exception.message, null, exception))

        fun <T> loading(data: T?): Resource<T> = Resource(Status.Loading, data, null)
    }
}
