/*
 * Private Function0 singleton whose invoke does nothing and returns Unit.
 */
package com.teldelor.demo.tools.repository

private object FilterRepositoryUpdateFilters : Function0<Unit> {
    override fun invoke() {
    }
}
