/*
 * Callback that, while the view model is still reachable, unblocks the screen and posts a one-shot
 * menu action event.
 */
package com.teldelor.demo.main

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

internal class SelectedMenuItemAction(
    private val weakSelf: WeakRef<MainViewModel>,
    private val owner: MainViewModel,
    private val menu: MenuActionContainer
) : Function0<Unit> {
    override fun invoke() {
        // If the weak reference has been cleared, nothing is launched; the coroutine runs in that
        // model's scope but writes owner's state.
        val model by weakSelf
        model?.viewModelScope?.launch {
            // The screen is unblocked before the action event is emitted.
            owner._blockScreen.value = false
            owner._menuAction.value = SingleEventInfo(owner.menuActionContainer(menu))
        }
    }
}
