/*
 * Keeps a TextInputLayout's box stroke, hint and helper text colors in line with ColorManager. On
 * attach, a coroutine started in the lifecycle owner's scope applies the current brand color, then
 * follows brand1StateFlow and reapplies only changed values. It sets the helper text color once.
 * brand1 remembers the last applied brand color so repeats are skipped, and detaching cancels the
 * job together with its collector.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.getLifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DefiniteTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Last brand color passed to updateStateList; each emission is compared with it so equal
     * values are not applied again.
     */
    private var brand1 = 0

    private var colorJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            colorJob?.cancel()
            colorJob = context.getLifecycleOwner()?.lifecycleScope?.launchWhenStarted {
                // Applying and storing the current value first means a flow emission equal to it
                // is skipped by the check below.
                brand1 = ColorManager.brand1
                updateStateList(brand1)
                ColorManager.brand1StateFlow.onEach {
                    it?.let { color ->
                        if(brand1 != color) {
                            updateStateList(color)
                            brand1 = color
                        }
                    }
                }.launchIn(this)

                val states = arrayOf(
                    intArrayOf(android.R.attr.state_active), //0
                    intArrayOf(android.R.attr.state_focused),//1
                    intArrayOf(-android.R.attr.state_focused),//2
                    intArrayOf(android.R.attr.state_hovered), //3
                    intArrayOf(android.R.attr.state_enabled), //4
                    intArrayOf(-android.R.attr.state_enabled) //5
                )

                // Every state maps to this one color, chosen from isEnabled when the block runs;
                // for example, an enabled field gets textPrimary in all states.
                val color = if(isEnabled) ColorManager.textPrimary else ColorManager.textSecondary
                val fillColors = intArrayOf(
                    color,
                    color,
                    color,
                    color,
                    color,
                    color
                )
                setHelperTextColor(ColorStateList(states, fillColors))
            }
        }
    }

    override fun onDetachedFromWindow() {
        colorJob?.cancel()
        colorJob = null
        super.onDetachedFromWindow()
    }

    private fun updateStateList(color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_active), //0
            intArrayOf(android.R.attr.state_focused),//1
            intArrayOf(-android.R.attr.state_focused),//2
            intArrayOf(android.R.attr.state_hovered), //3
            intArrayOf(android.R.attr.state_enabled), //4
            intArrayOf(-android.R.attr.state_enabled) //5
        )
        // ColorStateList takes the first row whose states all match, so only a state matching row
        // 1 but not row 0 gets the brand color. A focused field with no active state gets color,
        // while an unfocused one matches row 2 and gets border_grey_dark.
        val fillColors = intArrayOf(
            context.getColor(R.color.border_grey_dark),
            color,
            context.getColor(R.color.border_grey_dark),
            context.getColor(R.color.border_grey_dark),
            context.getColor(R.color.border_grey_dark),
            context.getColor(R.color.border_grey_dark)
        )

        ColorStateList(states, fillColors).let {
            // The same list drives both the box stroke and the hint text.
            setBoxStrokeColorStateList(it)
            hintTextColor = it
        }
    }

}
