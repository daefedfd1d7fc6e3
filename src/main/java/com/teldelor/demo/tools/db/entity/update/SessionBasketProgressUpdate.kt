/*
 * Maps a session id and its add-to-basket-in-progress flag onto Room columns.
 */
package com.teldelor.demo.tools.db.entity.update

import androidx.room.ColumnInfo

data class SessionBasketProgressUpdate(
    @ColumnInfo(name = "session") val id: Long,
    @ColumnInfo(name = "add_to_basket_in_progress") val progress: Boolean
)
