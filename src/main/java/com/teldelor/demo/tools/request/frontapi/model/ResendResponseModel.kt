package com.teldelor.demo.tools.request.frontapi.model

import td.c_2

/**
 * Both fields are nullable; callers must handle an absent message or error flag.
 */
data class ResendResponseModel(
    @c_2("msg") val message: String?,
    @c_2("error") val error: Boolean?
)
