package com.teldelor.demo.app

/**
 * The account (id and token) that was logged in to the event with this id.
 */
data class UserLogoutCallbackContainer(val id: Long, val token: String?, val event: Long)
