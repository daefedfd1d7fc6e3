/*
 * Gives the buyers list screen as a fragment.
 */
package com.teldelor.demo.feature.core.flags

import androidx.fragment.app.Fragment
import com.teldelor.demo.feature.list.persons.BuyerPagedFragment

/** The buyers list. */
object FlagBuyersList {
    /**
     * Each call returns a new fragment.
     */
    fun getFragment(): Fragment? = BuyerPagedFragment()
}
