package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.ExhibitorPojo

@Keep
@Entity(tableName = ExhibitorEntity.TableName)
data class ExhibitorEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val description: String? = null,
    val slug: String? = null,
    val logo: String? = null
) {

    @Ignore
    constructor(pojo: ExhibitorPojo) : this(
        pojo.id,
        pojo.name,
        pojo.description,
        pojo.slug,
        pojo.logo
    )

    companion object {
        const val TableName = "exhibitors"
    }
}
