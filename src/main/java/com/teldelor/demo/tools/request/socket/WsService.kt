package com.teldelor.demo.tools.request.socket

import cg.l_2
import com.teldelor.demo.tools.request.socket.model.WsResponse
import hl.h_2
import qg.a_2
import qg.b_2

interface WsService {
    /**
     * Connection events and decoded responses arrive as separate streams.
     */
    @a_2
    fun observeEvents(): h_2<l_2.a_2>
    @a_2
    fun observeMessage(): h_2<WsResponse>
    @b_2
    fun send(message: Any?): Boolean
}
