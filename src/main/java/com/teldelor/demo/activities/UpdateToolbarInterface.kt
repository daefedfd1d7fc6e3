package com.teldelor.demo.activities

import android.content.res.ColorStateList

/**
 * A screen whose toolbar icons take the given tint.
 */
interface UpdateToolbarInterface {
    fun updateIconsTint(color: ColorStateList)
}
