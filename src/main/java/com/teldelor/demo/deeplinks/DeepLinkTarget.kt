package com.teldelor.demo.deeplinks

import android.os.Parcelable
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import kotlinx.parcelize.Parcelize

/**
 * A link to a profile (visitor, exhibitor, product) or to a content file within its parent.
 */
@Parcelize
class DeepLinkTarget(
    override val eventId: Long,
    val target: TargetType,
    val userId: Long,
    val parent: ParentType?,
    val parentId: Long?,
    val enableStatistics: Boolean
) : DeepLinkParent(), Parcelable {

    enum class ParentType(val title: String) {
        Exhibitor("exhibitor"),
        Product("product"),
        Session("session")
    }

    /** The kind of screen that shows the target. */
    enum class Type { Exhibitor, Person, Product, Content }

    val id: Long
        get() = userId

    val type: Type
        get() = when (target) {
            TargetType.Exhibitor -> Type.Exhibitor
            TargetType.Visitor -> Type.Person
            TargetType.Product -> Type.Product
            TargetType.ContentMedia -> Type.Content
        }

    /** The view of the target that a scanned link reports. */
    val analyticDataScan: AnalyticSourceData
        get() = AnalyticSourceData(
            AnalyticAction.View,
            when (target) {
                TargetType.Exhibitor -> AnalyticObjectType.Exhibitor
                TargetType.Visitor -> AnalyticObjectType.Account
                TargetType.Product -> AnalyticObjectType.Product
                TargetType.ContentMedia -> AnalyticObjectType.FileContent
            },
            id.toString(),
            additionalId = parentId?.toString()
        )

    /** The download of a content file; null for the other targets. */
    val analyticDataDownload: AnalyticSourceData?
        get() = if (target == TargetType.ContentMedia) {
            AnalyticSourceData(AnalyticAction.Download, AnalyticObjectType.FileContent, id.toString(), additionalId = parentId?.toString())
        } else null
}
