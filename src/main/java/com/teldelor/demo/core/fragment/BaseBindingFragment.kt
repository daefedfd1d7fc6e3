/*
 * Base for fragments whose view comes from a data binding layout named by the subclass's layoutId.
 * onCreateView inflates it without attaching it to the container and stores it in binding, so
 * binding is usable only from then on. It also adds a LiveData observe helper that skips null
 * values.
 */
package com.teldelor.demo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.teldelor.demo.fragments.BaseColorableFragment

abstract class BaseBindingFragment<Binding : ViewDataBinding> : BaseColorableFragment() {
    protected lateinit var binding: Binding

    protected abstract val layoutId: Int

    /**
     * The default owner is viewLifecycleOwner, which throws when read while no view exists, so
     * calls relying on the default must come after onCreateView.
     */
    fun <T : Any> LiveData<T>.observeNotNull(owner: LifecycleOwner = viewLifecycleOwner, observer: (T) -> Unit) {
        observe(owner) {
            if (it != null) observer.invoke(it)
        }
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The assertion throws if the layout is not a data binding layout.
        val binding = DataBindingUtil.inflate<Binding>(inflater, layoutId, container, false)!!
        this.binding = binding
        return binding.root
    }
}
