/*
 * Gson type token describing a Pair of a Long and a FilterDataModel.Product.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.google.gson.reflect.TypeToken

class FilterRepositoryRestoreTypeToken : TypeToken<Pair<Long, FilterDataModel.Product>>()
