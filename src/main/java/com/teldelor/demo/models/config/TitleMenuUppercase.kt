package com.teldelor.demo.models.config

/**
 * Which menu titles are shown in upper case.
 */
data class TitleMenuUppercase(
    val connection: Boolean = false,
    val schedule: Boolean = false,
)
