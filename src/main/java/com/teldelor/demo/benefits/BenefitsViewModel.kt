/*
 * Loads the benefits list once, when the view model is created, and turns it into the tabs shown
 * by the sliding screen. requestBenefits fetches on the IO dispatcher, caches a successful payload
 * in AppDelegate.instance.benefits, and falls back to that cache when the payload is null or the
 * request fails. prepareBenefits then splits the benefits by type into at most two tabs, which are
 * published through the inherited _slidingItems.
 */
package com.teldelor.demo.benefits

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.benefits.third.BenefitsTabThirdFragment
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Get list of benefits
 *
 * @constructor Create empty Benefits view model
 */
class BenefitsViewModel : SlidingViewModel() {

    init {
        requestBenefits()
    }

    /**
     * Types 1 and 2 go to the documents tab and any other type to the third tab. For types [1, 3,
     * 2], the first and third benefits land in BenefitsTabSecondFragment and the second in
     * BenefitsTabThirdFragment. Returns null for null input and an empty list when there are no
     * benefits.
     */
    internal fun prepareBenefits(benefits: BenefitsWrap?): List<SlidingItem>? {

        benefits ?: return null

        val benefitsWithDocuments = ArrayList<Benefit>()
        val otherBenefits = ArrayList<Benefit>()

        benefits.benefits.forEach {
            when (it.type) {
                1, 2 -> benefitsWithDocuments
                else -> otherBenefits
            }.add(it)
        }

        return ArrayList<SlidingItem>().apply {

            // The documents tab is added only when benefitsWithDocuments has entries.
            if (benefitsWithDocuments.isNotEmpty())
                add(
                    SlidingItem(
                        null,
                        BenefitsTabSecondFragment::class.java,
                        BenefitsTabSecondFragment.argumentBundle(benefitsWithDocuments),
                        AnalyticPage.BenefitsSecond,
                        1,
                        R.string.benefits_tab_second
                    )
                )

            if (!otherBenefits.isNullOrEmpty())
                add(
                    SlidingItem(
                        null,
                        BenefitsTabThirdFragment::class.java,
                        BenefitsTabThirdFragment.argumentBundle(otherBenefits),
                        AnalyticPage.BenefitsThird,
                        0,
                        R.string.benefits_tab_third
                    )
                )
        }
    }

    private fun requestBenefits() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiServiceRepository.apiAuthorizedRepository.getBenefits()
            }

            // Both a Loading status and a null result from prepareBenefits become emptyList, so
            // observers receive a list rather than null.
            _slidingItems.value = withContext(Dispatchers.Main) {
                when (val status = result.status) {
                    Resource.Status.Loading -> null
                    Resource.Status.Success -> {
                        // Null data on success keeps the previously cached benefits instead of
                        // clearing them.
                        val benefits = result.data?.also {
                            AppDelegate.instance.benefits = it
                        } ?: AppDelegate.instance.benefits

                        prepareBenefits(benefits)
                    }
                    is Resource.Status.Error -> {
                        Log.e(TAG, "getBenefits() -> error: ${status.error.message}")
                        prepareBenefits(AppDelegate.instance.benefits)
                    }
                }
            } ?: emptyList()
        }
    }

    companion object {
        internal val TAG = BenefitsViewModel::class.java.simpleName
    }
}
