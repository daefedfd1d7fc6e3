/*
 * Gives the brands list screen as a fragment.
 */
package com.teldelor.demo.feature.core.flags

import androidx.fragment.app.Fragment
import com.teldelor.demo.feature.list.brands.BrandsPagedFragment

/** The brands list. */
object FlagBrandsList {
    /**
     * Each call returns a new fragment.
     */
    fun getFragment(): Fragment? = BrandsPagedFragment()
}
