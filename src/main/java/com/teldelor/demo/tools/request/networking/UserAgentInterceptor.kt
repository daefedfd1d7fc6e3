package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.app.AppDelegate

import hm.d0_2
import hm.w_2

class UserAgentInterceptor: w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        // AppDelegate.userAgent is read on every call, so later changes reach later requests.
        val request = chain.k().h()
            .g("User-Agent", AppDelegate.userAgent)
            .b()
        return chain.b(request)
    }
}
