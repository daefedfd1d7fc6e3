package com.teldelor.demo.ui.views

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.teldelor.libraries.utils.extension.getLifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Sets the flow's current typeface and follows its later values on the context's lifecycle owner
 * while the view is attached, so a discarded view is not kept by that owner. Without an owner the
 * current value is set once. Null values keep the last typeface.
 */
internal fun TextView.followTypeface(flow: StateFlow<Typeface?>) {
    flow.value?.let { typeface = it }
    context.getLifecycleOwner()?.lifecycleScope?.let { scope ->
        var job: Job? = null
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                job = flow.onEach { it?.let { tf -> typeface = tf } }.launchIn(scope)
            }

            override fun onViewDetachedFromWindow(v: View) {
                job?.cancel()
            }
        })
    }
}
