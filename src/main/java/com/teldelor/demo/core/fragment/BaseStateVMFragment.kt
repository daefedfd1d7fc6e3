/*
 * Connects a state view model to a binding fragment. Once the view exists, it ties the binding to
 * the view lifecycle and passes each non-null contentIfNotHandled of the view model's state to
 * onStateChanged.
 */
package com.teldelor.demo.core.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.teldelor.demo.core.state.BaseState
import com.teldelor.demo.core.viewmodel.BaseStateViewModel

abstract class BaseStateVMFragment<VM : BaseStateViewModel<S>, B : ViewDataBinding, S : BaseState>
    : BaseBindingFragment<B>() {
    protected abstract val viewModel: VM

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an owner, LiveData used in binding expressions would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.state.observeNotNull(viewLifecycleOwner) {
            it.contentIfNotHandled?.let(::onStateChanged)
        }
    }

    protected abstract fun onStateChanged(state: S)
}
