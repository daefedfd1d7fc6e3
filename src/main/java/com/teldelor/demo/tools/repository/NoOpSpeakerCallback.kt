/*
 * A singleton Speaker callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpSpeakerCallback : (FilterDataModel.Speaker) -> Unit {
    override fun invoke(speaker: FilterDataModel.Speaker) {}
}
