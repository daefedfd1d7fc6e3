package com.teldelor.demo.benefits.third

import com.teldelor.demo.benefits.Benefit
import com.teldelor.demo.benefits.BenefitDocument

/**
 * A row of the third benefits tab: a benefit, which opens to show its documents, or one of those
 * documents. The timestamp makes a row new when the colours change.
 */
sealed class BenefitContainer {
    data class BenefitItemContainer(
        val benefit: Benefit,
        val isOpen: Boolean = false,
        val timestamp: Long = 0,
    ) : BenefitContainer()

    data class BenefitDocumentContainer(
        val document: BenefitDocument,
        val timestamp: Long = 0,
    ) : BenefitContainer()
}
