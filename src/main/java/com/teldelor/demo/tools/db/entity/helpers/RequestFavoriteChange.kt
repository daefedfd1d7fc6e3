/*
 * Delegates to the receiver's favoriteChangeRequest and returns its Resource unchanged.
 */
package com.teldelor.demo.tools.db.entity.helpers

suspend fun<T> T.requestFavoriteChange() where T: FavoriteInterface = this.let {
    it.favoriteChangeRequest()
}
