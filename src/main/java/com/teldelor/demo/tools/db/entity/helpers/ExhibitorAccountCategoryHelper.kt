package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import androidx.room.Junction
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * An exhibitor row with its categories, as an account or a brand carries it.
 */
@Parcelize
data class ExhibitorAccountCategoryHelper(
    @Embedded val exhibitor: ExhibitorEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(RelationExhibitorCategoryEntity::class, parentColumn = "exhibitor", entityColumn = "category")
    )
    val categories: List<ExhibitorCategoryEntity> = emptyList(),
    @Relation(parentColumn = "category", entityColumn = "id")
    val category: ExhibitorCategoryEntity? = null,
) : Exhibitor, Parcelable {

    @IgnoredOnParcel
    override val id: Long = exhibitor.id

    @IgnoredOnParcel
    override val title: String? = exhibitor.name

    @IgnoredOnParcel
    override val location: String? = exhibitor.country

    companion object {
        fun createFromParcel(parcel: Parcel): ExhibitorAccountCategoryHelper =
            parcelableCreator<ExhibitorAccountCategoryHelper>().createFromParcel(parcel)
    }
}
