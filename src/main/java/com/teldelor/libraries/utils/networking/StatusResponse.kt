/*
 * A backend reply that carries only the status flag, which is null when absent.
 */
package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

data class StatusResponse(@SerializedName("status") val status: Boolean? = null)
