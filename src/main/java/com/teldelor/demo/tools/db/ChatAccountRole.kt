package com.teldelor.demo.tools.db

/**
 * A member's role in a chat. The names go over the websocket as they are; Kick removes the member.
 */
enum class ChatAccountRole {
    Admin, Moderator, User, ReadOnly, Kick
}
