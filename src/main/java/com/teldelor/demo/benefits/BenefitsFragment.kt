package com.teldelor.demo.benefits

import androidx.fragment.app.viewModels
import com.teldelor.demo.fragments.sliding.SlidingFragment

/**
 * The buyer-programme benefits, one tab per kind, as BenefitsViewModel prepares them.
 */
class BenefitsFragment : SlidingFragment() {
    override val slidingViewModel: BenefitsViewModel by viewModels()
}
