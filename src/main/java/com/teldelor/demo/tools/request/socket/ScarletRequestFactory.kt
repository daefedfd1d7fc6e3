package com.teldelor.demo.tools.request.socket

import hm.b0_2
import pg.a_2

class ScarletRequestFactory(private val userAgent: String, private val baseUrl: String) :
    a_2 {

    /**
     * Each call builds a new request from the userAgent and baseUrl given at construction.
     */
    override fun createRequest(): b0_2 = b0_2
        .a_2()
        .g("User-Agent", userAgent)
        .o(baseUrl)
        .b()

}
