/*
 * Gives the recommendations screen as a fragment.
 */
package com.teldelor.demo.feature.core.flags

import androidx.fragment.app.Fragment
import com.teldelor.demo.feature.list.recommendations.FeatureRecommendationsFragment

/** The recommendations screen. */
object FlagRecommendationsList {
    /**
     * Each call returns a new fragment.
     */
    fun getFragment(): Fragment? = FeatureRecommendationsFragment()
}
