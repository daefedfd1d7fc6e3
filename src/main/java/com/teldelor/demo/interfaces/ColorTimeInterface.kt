package com.teldelor.demo.interfaces

/**
 * A list item that carries the colour time it was prepared for, so that new colours redraw it.
 */
interface ColorTimeInterface {
    val colorTime: Long
}
