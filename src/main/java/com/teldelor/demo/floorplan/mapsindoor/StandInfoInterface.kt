package com.teldelor.demo.floorplan.mapsindoor

import android.os.Parcelable

/**
 * A row of the stand sheet: the booth itself or an exhibitor at it.
 */
sealed interface StandInfoInterface : Parcelable
