/*
 * Adds a title and a separate stand title to FavoriteInterface.
 */
package com.teldelor.demo.tools.db.entity.helpers

interface StandContainer: FavoriteInterface {
    val title: String
    val standTitle: String
}
