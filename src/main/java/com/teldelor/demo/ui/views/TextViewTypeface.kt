package com.teldelor.demo.ui.views

import android.graphics.Typeface
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.teldelor.libraries.utils.extension.getLifecycleOwner
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Sets the flow's typeface and follows its later values while the context's lifecycle owner
 * lives. Without an owner the current value is set once. Null values keep the last typeface.
 */
internal fun TextView.followTypeface(flow: StateFlow<Typeface?>) {
    context.getLifecycleOwner()?.lifecycleScope?.let { scope ->
        flow.onEach { it?.let { tf -> typeface = tf } }.launchIn(scope)
    } ?: flow.value?.let { typeface = it }
}
