/*
 * Lets fragments restyle themselves from app-wide settings. Each instance seeds a private state
 * flow with the current colors, or a default ColorsConfig when no config exists. From
 * onViewCreated, while the view is resumed, it copies config changes into that flow and passes
 * non-null title and text typefaces to overridable hooks. Subclasses override updateColors and the
 * typeface methods, and both updateColors overloads run for each color value collected.
 */
package com.teldelor.demo.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.ColorsConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class BaseColorableFragment : Fragment {

    /**
     * Holds the latest colors. As a state flow, it gives its current value to each new collector
     * and drops a value equal to the one it already holds.
     */
    private val _colorsFlow: MutableStateFlow<ColorsConfig>

    constructor() : super() {
        _colorsFlow = initColorsFlow()
    }

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {
        _colorsFlow = initColorsFlow()
    }

    /**
     * Both constructors call this, so the flow has a value before any view exists.
     */
    private fun initColorsFlow(): MutableStateFlow<ColorsConfig> {
        val appConfig = AppDelegate.instance.configLiveData.value
        val colorsConfig = appConfig?.colorsConfig ?: ColorsConfig()
        return MutableStateFlow(colorsConfig)
    }

    // region Typefaces custom change

    open fun updateTitleTypeFace(typeFace: Typeface) { }
    open fun updateTextTypeFace(typeFace: Typeface) { }

    // endregion

    /**
     * Implementation should override this method if it should change colors on configuration change.
     * Base config change results in calling method
     */
    open fun updateColors() { }
    open fun updateColors(colorsConfig: ColorsConfig) { }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collect config and typeface changes only while the view is resumed
        lifecycleScope.launch {
            // Collection stops on pause and restarts on each resume, so the hooks run again with
            // current values every time the fragment resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppDelegate.instance.configLiveData
                    .onEach { newConfig ->
                        // config is changed, update flow containing colors so other observers are notified
                        _colorsFlow.value = newConfig?.colorsConfig ?: ColorsConfig()
                    }
                    .launchIn(this)

                AppDelegate.instance.titleTypeFace
                    .onEach { typeFace ->
                        typeFace?.also {
                            updateTitleTypeFace(it)
                        }
                    }
                    .launchIn(this)

                AppDelegate.instance.textTypeFace
                    .onEach { typeFace ->
                        typeFace?.also {
                            updateTextTypeFace(it)
                        }
                    }
                    .launchIn(this)

                // The no-argument overload runs first, then the one taking the config, for every
                // emission.
                _colorsFlow
                    .onEach { colorsConfig ->
                        updateColors()
                        updateColors(colorsConfig)
                    }
                    .launchIn(this)
            }
        }
    }
}
