/*
 * Forwards a basket change result, null or an error message, to the callback.
 */
package com.teldelor.demo.feature.list.recommendations

internal fun notifyBasketChange(callback: (String?) -> Unit, error: String?) {
    callback(error)
}
