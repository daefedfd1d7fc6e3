/*
 * Narrows the data-holder contract to sources supplying lists of FilterModel.
 */
package com.teldelor.demo.filterable.filterselection

interface FilterDataHolderInterface : DataHolderInterface<FilterModel> {
}
