/*
 * Sets up an activity base that pins the font scale, colors the status bar and toolbar from
 * ColorManager, and follows app-wide color and typeface changes. attachBaseContext fixes the
 * configuration before anything else runs. setSupportActionBar stores the toolbar in toolbarBase
 * and colors it right away. While the activity is resumed, flows from AppDelegate call
 * updateColors and updateTypeface, and both work on that stored toolbar. onDestroy clears the
 * reference.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.changeTypeface
import com.teldelor.libraries.utils.extension.updateItemsColor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@SuppressLint("Registered")
open class BaseActivity: AppCompatActivity(), UpdateToolbarInterface {

    companion object {
        private val TAG = BaseActivity::class.java.simpleName
    }

    /**
     * The delegate is created once from super on first use and then returned by getDelegate, so
     * every later call gets the same instance.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy { super.getDelegate() }

    /**
     * Holds the toolbar last passed to setSupportActionBar, for later recoloring, typeface changes
     * and icon tinting; set to null in onDestroy.
     */
    var toolbarBase: Toolbar? = null
        private set

    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    override fun attachBaseContext(newBase: Context) {
        // The copied configuration has fontScale forced to 1.0, so the system font-size setting
        // does not scale text; the override is applied before super.attachBaseContext, ahead of
        // any resource access.
        val overrideConfiguration = Configuration(newBase.resources.configuration)
        overrideConfiguration.fontScale = 1.0f
        applyOverrideConfiguration(overrideConfiguration)

        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // repeatOnLifecycle starts both collectors each time the activity reaches RESUMED and
        // cancels them when it drops below, so nothing is applied while it is paused.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The emitted value is ignored; any emission triggers a full recolor from
                // ColorManager.
                AppDelegate.instance.colorTimeSignature
                    .onEach { updateColors() }
                    .launchIn(this)

                // Null typefaces are skipped, leaving the current toolbar typeface in place.
                AppDelegate.instance.titleTypeFace
                    .onEach { typeface ->
                        typeface?.let {
                            updateTypeface(it)
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    override fun onDestroy() {
        toolbarBase = null
        super.onDestroy()
    }

    /**
     * Only action views that are ViewGroups are recolored with color3; items without one, or with
     * a plain view, are left unchanged.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        var i = 0
        val len = menu.size()
        while (i < len) {
            val item = menu.getItem(i)
            val actionView = item.actionView
            if (actionView is ViewGroup) {
                actionView.updateItemsColor(ColorManager.color3)
            }
            ++i
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        toolbarBase = toolbar
        colorizeToolbar(toolbar)
    }

    /**
     * The status bar gets a lightened color1, and the icon style is chosen from that result, not
     * from color1 itself.
     */
    protected open fun updateColors() {
        val oldColor = ColorManager.color1
        val newColor = ColorManager.changeColorLight(oldColor)

        window.statusBarColor = newColor
        setSystemBarTheme( ColorManager.isColorDark(newColor))

        colorizeToolbar(toolbarBase)
    }

    protected open fun updateTypeface(typeface: Typeface) {
        toolbarBase?.changeTypeface(typeface)
    }

    /**
     * Only the LIGHT_STATUS_BAR bit changes and the other flags are kept: pIsDark true clears it
     * for light icons, false sets it for dark icons.
     */
    fun setSystemBarTheme(pIsDark: Boolean) {
        // Fetch the current flags.
        val lFlags = window.decorView.systemUiVisibility
        // Update the SystemUiVisibility dependening on whether we want a Light or Dark theme.
        window.decorView.systemUiVisibility = if (pIsDark) (lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()) else (lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    /**
     * The action bar background is set even when toolbar is null.
     */
    private fun colorizeToolbar(toolbar: Toolbar?) {
        val toolbarTextColor = ColorManager.color3
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ColorManager.color1))
        toolbar?.let {
            it.setTitleTextColor(toolbarTextColor)
            it.setSubtitleTextColor(toolbarTextColor)
            it.setBackgroundColor(ColorManager.color1)

            // SRC_ATOP keeps each drawable's alpha shape and paints it in color3; only direct
            // ImageView children are reached, not nested views.
            val colorFilter = PorterDuffColorFilter(toolbarTextColor, PorterDuff.Mode.SRC_ATOP)
            val viewCount = it.childCount
            for (p in 0 until viewCount) {
                val v = it.getChildAt(p)
                if (v is ImageView) {
                    val drawable = v.drawable
                    drawable?.colorFilter = colorFilter
                }
            }

            // The icon is wrapped before tinting and assigned back, because wrap can return a
            // different drawable than the original.
            var overflowIcon: Drawable? = it.overflowIcon
            if (overflowIcon != null) {
                overflowIcon = DrawableCompat.wrap(overflowIcon)
                DrawableCompat.setTint(overflowIcon, ColorManager.color3)
            }
            it.overflowIcon = overflowIcon
        }
    }

    override fun updateIconsTint(color: ColorStateList) {
        toolbarBase?.let {
            // Tint the toolbar icons once the toolbar has been laid out
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the tint runs on the next layout pass
                    // only; without a stored toolbar nothing is registered.
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    for (index in 0 until it.childCount) {
                        val child = it.getChildAt(index)
                        if (child is ImageView) {
                            child.imageTintList = color
                        }
                    }
                }
            })
        }
    }
}
