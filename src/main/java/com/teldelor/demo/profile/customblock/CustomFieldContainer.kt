package com.teldelor.demo.profile.customblock

/**
 * A row of a profile's custom-fields block; handleLink makes the value open as a link.
 */
data class CustomFieldContainer(
    val id: String?,
    val title: String?,
    val value: String,
    val handleLink: Boolean = false,
)
