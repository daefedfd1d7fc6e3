/*
 * Gives a MaterialButton its typeface from app-wide typefaces, chosen by a contentType attribute
 * that is read at construction. On attach, a coroutine starts in the lifecycle scope of the
 * context's lifecycle owner. It either keeps following a typeface flow or applies a fixed typeface
 * once. Detaching cancels that job, so each attach starts a fresh one. If there is no lifecycle
 * owner, the current text typeface value is applied directly and no job is kept.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.getLifecycleOwner
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DefiniteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr){

    companion object {
        const val TYPE_TITLE = "definite_text_view_type_title"
        const val TYPE_TEXT = "definite_text_view_type_text"
        const val STANDARD_TITLE_STYLE = "ptsans_bold"
        const val STANDARD_TEXT_STYLE = "pt_sans"
    }

    /**
     * Chooses the typeface source on attach: 0 and 1 follow flows, 2 and 3 are applied once, and
     * any other value leaves the typeface unchanged.
     */
    private var contentType: Int = 0
    private var typefaceJob: Job? = null

    init {
        if (!isInEditMode) {
            // Must run before the when in onAttachedToWindow, which reads contentType.
            applyAttributes(attrs)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            typefaceJob?.cancel()
            typefaceJob = context.getLifecycleOwner()?.lifecycleScope?.launchWhenStarted {
                // 0, 1: follow the app typeface flows; 2, 3: apply the standard typefaces once
                when (contentType) {
                    0 -> {
                        // launchIn(this) makes the collector a child of typefaceJob, so cancelling
                        // that job on detach also stops collection; null emissions are skipped.
                        AppDelegate.instance.titleTypeFace.onEach {
                            it?.let { tf ->
                                typeface = tf
                            }
                        }.launchIn(this)
                    }
                    1 -> {
                        AppDelegate.instance.textTypeFace.onEach {
                            it?.let { tf ->
                                typeface = tf
                            }
                        }.launchIn(this)
                    }
                    2 -> {
                        typeface = AppDelegate.instance.standardTitleTypeFace
                    }
                    3 -> {
                        typeface = AppDelegate.instance.standardTextTypeFace
                    }
                }
            } ?:run {
                // Reached when no lifecycle owner is found; the block returns null so typefaceJob
                // stays empty.
                typeface = AppDelegate.instance.textTypeFace.value
                null
            }
        }
    }

    override fun onDetachedFromWindow() {
        typefaceJob?.cancel()
        typefaceJob = null
        super.onDetachedFromWindow()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DefiniteButton)
        // Uses the integer resource when the attribute is absent from the layout.
        contentType = a.getInteger(R.styleable.DefiniteButton_contentType,
            resources.getInteger(R.integer.definite_text_view_default_contentType))
        a.recycle()
    }
}
