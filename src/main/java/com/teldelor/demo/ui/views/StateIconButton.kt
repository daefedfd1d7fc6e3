package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import com.teldelor.demo.R
import com.google.android.material.button.MaterialButton

/**
 * A button whose drawable state carries state_starred while isStarred is set, so its text,
 * icon and background colour lists can tell a starred item from an unstarred one.
 */
class StateIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    companion object {
        private val STATE_STARRED = intArrayOf(R.attr.state_starred)
    }

    var isStarred: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isStarred) mergeDrawableStates(state, STATE_STARRED)
        return state
    }
}
