/*
 * Lets the socket sender be attached, or detached by passing null.
 */
package com.teldelor.demo.tools.analytics.socket

interface AnalyticSocketResponseInterface {
    fun setSocketService(service: AnalyticSocketSendInterface?)
}
