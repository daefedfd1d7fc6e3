/*
 * Gives a model one read-only property exposing its AnalyticInfo.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

interface AnalyticInfoInterface {
    val analyticInfo: AnalyticInfo
}
