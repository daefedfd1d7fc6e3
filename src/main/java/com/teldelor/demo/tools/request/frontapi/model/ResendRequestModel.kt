package com.teldelor.demo.tools.request.frontapi.model

import td.c_2

/**
 * email is non-nullable, so every instance carries a value.
 */
data class ResendRequestModel(
    @c_2("email") val email: String
)
