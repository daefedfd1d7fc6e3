package com.teldelor.demo.models

/**
 * A category that a scanned contact can be put in.
 */
data class ContactCategory(
    val id: Int,
    val title: String,
)
