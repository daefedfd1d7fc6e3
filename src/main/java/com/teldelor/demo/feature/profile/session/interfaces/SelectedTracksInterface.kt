/*
 * One callback receiving selected category ids as a duplicate-free set.
 */
package com.teldelor.demo.feature.profile.session.interfaces

interface SelectedTracksInterface {
    fun setSelectedCategories(ids: Set<Long>)
}
