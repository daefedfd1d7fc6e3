/*
 * Rebuilds the other-location dropdown each time a non-null list emits. Labels go into a
 * MenuListAdapter using the app text typeface. The view model's placeOtherIndex is restored as the
 * list selection, and picks are sent back through selectOtherLocation.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.views.adapter.MenuListAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingOtherLocationsObserver(private val fragment : MeetingWizardInfoFragment) : FlowCollector<List<MeetingOtherLocation>?> {
    override suspend fun emit(value: List<MeetingOtherLocation>?) {
        // A null list leaves the current adapter and listener untouched.
        value?.let {
            val typeFace = AppDelegate.instance.textTypeFace.value
            val other =
                value.map { (it.text ?: it.value).orEmpty() }.toTypedArray()
            val adapter = MenuListAdapter(
                fragment.requireContext(),
                other,
                ColorManager.textPrimary,
                typeFace)
            fragment.binding.locationOtherAutocomplete.let {
                it.setAdapter(adapter)
                it.listSelection = fragment.viewModel.placeOtherIndex
                // An empty list disables the field.
                it.isEnabled = value.isNotEmpty()
                // The position indexes the labels, which keep the order of the emitted list.
                it.setOnItemClickListener { _, _, position, _ ->
                    fragment.viewModel.selectOtherLocation(position)
                }
            }
        }
    }
}
