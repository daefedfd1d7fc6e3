package com.teldelor.demo.floorplan.mapsindoor

/**
 * The exhibitors at one map location: [all] of them, and the [parents] without the co-exhibitors
 * whose parent exhibitor is there too, which is the [list] the stand sheet and route texts show.
 */
data class AccountsListHelper(
    val all: List<AccountLite>,
    val parents: List<AccountLite>,
) {
    val list: List<AccountLite> get() = parents
}
