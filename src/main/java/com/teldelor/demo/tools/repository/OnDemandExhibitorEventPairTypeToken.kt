/*
 * Gson type token that keeps the generic type Pair<Long, FilterDataModel.ExhibitorEvent> for
 * deserialization.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.google.gson.reflect.TypeToken

class OnDemandExhibitorEventPairTypeToken :
    TypeToken<Pair<Long, FilterDataModel.ExhibitorEvent>?>()
