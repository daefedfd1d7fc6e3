package com.quadarix.googlemaps.services.directions

import android.content.Context
import com.quadarix.core.MPDirectionsServiceExternalInterface

/**
 * The Google directions service handed to the core for route finding outdoors.
 */
class DirectionsService(private val mApiKey: String?, private val mContext: Context) : MPDirectionsServiceExternalInterface
