/*
 * Splits mixed content into image and media lists and passes both to one image DAO insert, leaving
 * out any other subtypes.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity

fun saveContentList(list: List<ContentEntity>, room: DbRepositoryRoom) {
    room.db.contentImageDAO().insert(
        list.filterIsInstance<ContentEntity.ContentImageEntity>(),
        list.filterIsInstance<ContentEntity.ContentMediaEntity>()
    )
}
