/*
 * Lets a view holder apply a partial-update payload without a full rebind.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

interface HandlePayloadInterface {
    fun handlePayload(payload: Any)
}
