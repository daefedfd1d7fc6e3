package com.teldelor.demo.filterable.manager

/**
 * A counter handed to the filter builders, which move it on past the group ids they take.
 */
class IntReference(var value: Int)
