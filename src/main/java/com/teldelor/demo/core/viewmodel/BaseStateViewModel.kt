/*
 * Base ViewModel that keeps screen state, wrapped in Event, in a MutableLiveData and exposes it to
 * UI observers as LiveData through state.
 */
package com.teldelor.demo.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldelor.demo.core.event.Event
import com.teldelor.demo.core.state.BaseState
import com.teldelor.libraries.utils.extension.asLiveData

/**
 * ViewModel with ViewState
 */
open class BaseStateViewModel<State : BaseState> : ViewModel() {

    /**
     * Public, so subclasses and outside callers can post new state; observers read it through
     * state.
     */
    val _state: MutableLiveData<Event<State>> = MutableLiveData()

    /**
     * subscribe for state updates in ui
     */
    val state: LiveData<Event<State>> = _state.asLiveData()
}
