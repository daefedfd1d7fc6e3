package com.teldelor.demo.tools.request.socket.model

/**
 * A chat message as seen by this user: received from someone else (In) or written here (Out).
 */
enum class ChatMessageDirection {
    In,
    Out,
}
