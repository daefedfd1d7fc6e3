/*
 * Declares a single callback that asks an implementer to rotate its banner image.
 */
package com.teldelor.demo.filterable

interface BannerRotateInterface {
    fun rotateBannerImage()
}
