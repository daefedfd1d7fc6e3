/*
 * Replaces the AppDelegate's stored IP info with the given value.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.analytics.network.IpInfoEntity

suspend fun AppDelegate.updateIpInfo(info: IpInfoEntity) {
    this.ipInfo = info
}
