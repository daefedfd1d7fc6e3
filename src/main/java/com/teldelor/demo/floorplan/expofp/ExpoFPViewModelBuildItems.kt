/*
 * Builds on a background dispatcher the pair that applyItems consumes: search entries and map
 * models. Each exhibitor gives one search entry and one model, grouped by stand title. The groups
 * are then flattened, sessions are added to both lists, and each list is sorted with its own
 * comparator.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.floorplan.expofp.model.ExhibitorParentModel
import com.teldelor.demo.floorplan.expofp.model.ModelInterface
import com.teldelor.demo.floorplan.expofp.model.SessionModel
import com.teldelor.demo.floorplan.expofp.standinfo.ImageInfo
import com.teldelor.demo.tools.db.entity.helpers.PresentItem
import com.teldelor.demo.tools.db.entity.helpers.StandExhibitorHelper
import com.teldelor.demo.tools.db.entity.helpers.StandSessionHelper
import com.teldelor.demo.tools.db.repository.filterViewProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExpoFPViewModel.buildItems(
    data: List<StandExhibitorHelper>,
    sessionTree: List<StandSessionHelper>,
    configInfo: ExpoFPViewModel.ConfigInfo,
    excludedStands: List<Long>
): Pair<List<PresentItem>, List<ModelInterface>> {
    return withContext(Dispatchers.Default) {
        val items = mutableListOf<ModelInterface>()
        val mapExhibitors = hashMapOf<String, MutableList<ExhibitorParentModel>>()

        // Each exhibitor's children are filtered by permissions and excluded stands, then sorted
        // by title to become the model's children. The result of this map is the starting search
        // list.
        val itemsForSearch = data.map { item ->
            val profileIds = item.exhibitor.children.filterViewProfile(
                permissions = configInfo.permissions,
                excluded = excludedStands
            )

            val filteredItems = profileIds.sortedBy { it.title }
            val logoInfo = ImageInfo(item.exhibitor.exhibitor.logo, configInfo.imageBucket, configInfo.showPlaceholder)
            val model = ExhibitorParentModel(
                model = item,
                cfg = configInfo,
                children = filteredItems,
                image = logoInfo
            )

            // A null stand title maps to the empty key, so all exhibitors without a stand share
            // one group.
            val key = item.standTitle.orEmpty()
            val list = mapExhibitors.getOrPut(key) { mutableListOf() }
            list.add(model)

            PresentItem(item, logoInfo, configInfo.colors)
        }.toMutableList()

        // Hash map iteration order is arbitrary, so only the sort at the end sets the final order.
        mapExhibitors.forEach { (_, exhibitors) ->
            exhibitors.forEach { base ->
                if (base.isParent) {
                    items.add(base)
                } else {
                    // a child is listed on its own only when its parent is not at the same stand
                    exhibitors.find { it.id == base.parentExhibitorId } ?: items.add(base)
                }
            }
        }

        // Sessions are not grouped, and their logos never show a placeholder.
        sessionTree.forEach { item ->
            val logoInfo = ImageInfo(item.session.session.logo, configInfo.imageBucket, false)
            items.add(SessionModel(item, configInfo, logoInfo))
            itemsForSearch.add(PresentItem(item, logoInfo, configInfo.colors))
        }

        items.sortWith(comparator)
        itemsForSearch.sortWith(accountsComparator)
        Pair(itemsForSearch, items)
    }
}
