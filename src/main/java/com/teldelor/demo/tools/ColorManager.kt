/*
 * Serves colours read from the current config, each with a default from Colors, and caches them by
 * key until clear(). After a config change, call clear() first. It empties the cache and pushes
 * the fresh color1 to brand1StateFlow; until then, reads return the old values. The remaining
 * helpers derive shades, alpha and button state lists from any colour.
 */
package com.teldelor.demo.tools

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.libraries.utils.extension.parseColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's colours, taken from the current event's config (track colours) with a default for
 * each. They are cached until clear(), which the app calls when the config changes.
 */
object ColorManager {

    /**
     * The default for each colour that the config does not supply.
     */
    enum class Colors(val color: Int) {
        PrimaryTint(0xFF1E5AA8.toInt()),
        SecondaryTint(0xFF3C8DDC.toInt()),
        ThirdTint(0xFFE8EEF6.toInt()),
        PrimaryFont(0xFF232323.toInt()),
        SecondaryFont(0xFF6B6B6B.toInt()),
        ThirdFont(0xFF9E9E9E.toInt()),
        SponsorStrokeColor(0xFFF2B705.toInt()),
        LoginButtonBackground(0xFF1E5AA8.toInt()),
        LoginButtonText(0xFFFFFFFF.toInt()),
        RegisterButtonBackground(0xFFFFFFFF.toInt()),
        RegisterButtonText(0xFF1E5AA8.toInt()),
        ScanLoginButtonBackground(0xFF3C8DDC.toInt()),
        ScanLoginButtonText(0xFFFFFFFF.toInt()),
        MenuBackground(0xFFFFFFFF.toInt()),
        MenuSectionBackground(0xFFE8EEF6.toInt()),
        MenuSectionHeaderText(0xFF6B6B6B.toInt()),
        MenuText(0xFF232323.toInt()),
        MenuBackgroundSelected(0xFFE8EEF6.toInt()),
        MenuTextSelected(0xFF1E5AA8.toInt()),
    }

    private val config: Config? get() = AppDelegate.instance.config
    /**
     * Keys are fixed strings, one per property; an entry stays until clear(), whatever the config
     * does in between.
     */
    private val cache = HashMap<String, Int>()

    /**
     * getOrPut runs under the lock, so value runs at most once per key between clears, even across
     * threads.
     */
    private fun cached(key: String, value: () -> Int): Int = synchronized(cache) { cache.getOrPut(key, value) }

    /**
     * Starts at the default tint, not the config colour; it follows the config only after the
     * first clear().
     */
    private val _brand1StateFlow = MutableStateFlow(Colors.PrimaryTint.color)
    val brand1StateFlow: StateFlow<Int> = _brand1StateFlow.asStateFlow()

    fun clear() {
        synchronized(cache) { cache.clear() }
        // Read after the cache is emptied, so color1 is recomputed from the current config.
        // Collectors see it only if it differs from the previous value.
        _brand1StateFlow.value = color1
    }

    val color1: Int @JvmName("color1Value") get() = cached("color1") { config?.color1 ?: Colors.PrimaryTint.color }
    val color2: Int get() = cached("color2") { config?.color2 ?: Colors.SecondaryTint.color }
    val color3: Int @JvmName("color3Value") get() = cached("color3") { config?.color3 ?: Colors.ThirdTint.color }
    val color4: Int @JvmName("color4Value") get() = cached("color4") { config?.color4 ?: Colors.PrimaryFont.color }
    val color5: Int @JvmName("color5Value") get() = cached("color5") { config?.color5 ?: Colors.SecondaryFont.color }
    val color6: Int get() = cached("color6") { config?.color6 ?: Colors.ThirdFont.color }

    /**
     * An alias for color1, sharing its cache entry.
     */
    val brand1: Int @JvmName("brand1Value") get() = color1
    val brand2: Int get() = color2
    /**
     * Text drawn on brand1: white on a dark brand colour, else black.
     */
    val onBrand1: Int get() = if (isColorDark(brand1)) Color.WHITE else Color.BLACK
    val textPrimary: Int @JvmName("textPrimaryValue") get() = color4
    val textSecondary: Int get() = color5

    // Callers read these in both forms, as properties and as Java-style getters.
    fun getColor1(): Int = color1
    fun getColor3(): Int = color3
    fun getColor4(): Int = color4
    fun getColor5(): Int = color5
    fun getBrand1(): Int = brand1
    fun getTextPrimary(): Int = textPrimary
    val textThird: Int get() = color6
    /**
     * Always the default font colour; it never reads the config.
     */
    val color232323: Int get() = Colors.PrimaryFont.color

    /**
     * Taken from colorsConfig.sponsored, not from the track colours.
     */
    val sponsorStrokeColor: Int get() = cached("sponsor") { config?.colorsConfig?.sponsored ?: Colors.SponsorStrokeColor.color }

    /**
     * A null track colour string falls back to the default passed to parseColor.
     */
    val menuBackground: Int get() = cached("menuBackground") { config?.trackColors?.menuBackground.parseColor(Colors.MenuBackground.color) }
    val menuSectionBackground: Int get() = cached("menuSectionBackground") { config?.trackColors?.menuSectionBackground.parseColor(Colors.MenuSectionBackground.color) }
    val menuSectionHeaderText: Int get() = cached("menuSectionHeaderText") { config?.trackColors?.menuSectionHeaderText.parseColor(Colors.MenuSectionHeaderText.color) }
    val menuText: Int get() = cached("menuText") { config?.trackColors?.menuText.parseColor(Colors.MenuText.color) }
    /**
     * Shares menuText's value and cache entry.
     */
    val menuIcon: Int get() = menuText
    val menuBackgroundSelected: Int get() = cached("menuBackgroundSelected") { config?.trackColors?.menuBackgroundSelected.parseColor(Colors.MenuBackgroundSelected.color) }
    val menuTextSelected: Int get() = cached("menuTextSelected") { config?.trackColors?.menuTextSelected.parseColor(Colors.MenuTextSelected.color) }

    /**
     * The six track colours, in order.
     */
    val colors: List<Int> get() = listOf(color1, color2, color3, color4, color5, color6)

    /**
     * Luminance runs from 0 to 1, so white (1) counts as light and black (0) as dark.
     */
    fun isColorDark(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

    /**
     * Alpha comes first and must be in 0..255; ColorUtils throws outside that range. It replaces
     * the colour's own alpha.
     */
    fun toColorWithAlpha(alpha: Int, color: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    /**
     * A lighter shade of color (a fifth of the way to white).
     */
    fun changeColorLight(color: Int): Int = ColorUtils.blendARGB(color, Color.WHITE, 0.2f)

    /**
     * color when enabled, disabledColor otherwise.
     */
    fun buttonColorStates(color: Int, disabledColor: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(color, disabledColor)
    )
}
