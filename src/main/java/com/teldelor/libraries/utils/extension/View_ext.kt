package com.teldelor.libraries.utils.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.textfield.TextInputLayout
import com.teldelor.libraries.utils.CustomTypefaceSpan
import android.content.res.ColorStateList

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * A hidden view is GONE, or INVISIBLE (keeping its space) when isGone is false.
 */
fun View.setHidden(hidden: Boolean, isGone: Boolean = true) {
    visibility = when {
        !hidden -> View.VISIBLE
        isGone -> View.GONE
        else -> View.INVISIBLE
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hides the keyboard of the focused view, or of the window when nothing has focus.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: window.decorView)
}

fun Fragment.hideKeyboard(context: Context?) {
    val root = view ?: return
    context?.hideKeyboard(root)
}

/**
 * Focuses the view and shows the keyboard for it once the view is attached to its window.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Calls f with the insets and the padding the view had before any insets were applied, so the
 * padding is not added up again on each call.
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> f(v, insets, initialPadding) }
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Sets the drawable as background, tinted with the colour mixed into white: a ratio of 1 keeps the
 * colour, 0.2 gives a pale tint of it.
 */
fun View.setVectorDrawableWithColorSaturation(
    context: Context,
    @DrawableRes drawableRes: Int,
    @ColorInt color: Int,
    saturationRatio: Float = 1f
) {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
    val wrapDrawable = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTint(wrapDrawable, ColorUtils.blendARGB(Color.WHITE, color, saturationRatio))
    background = wrapDrawable
}

/**
 * Colours the texts and icons of the group and of the groups inside it.
 */
fun ViewGroup.updateItemsColor(@ColorInt color: Int) {
    for (i in 0 until childCount) {
        when (val child = getChildAt(i)) {
            is TextView -> child.setTextColor(color)
            is ImageView -> child.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            is ViewGroup -> child.updateItemsColor(color)
        }
    }
}

fun Toolbar.changeTypeface(typeface: Typeface) {
    for (i in 0 until childCount) {
        (getChildAt(i) as? TextView)?.typeface = typeface
    }
}

@SuppressLint("DiscouragedPrivateApi")
fun TextView.setTextCursorColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= 29) {
        textCursorDrawable?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    } else {
        // Older versions keep the cursor drawable in the editor; a failure leaves the cursor as is.
        try {
            val resId = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                .apply { isAccessible = true }
                .getInt(this)
            val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return
            drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            val editor = TextView::class.java.getDeclaredField("mEditor")
                .apply { isAccessible = true }
                .get(this)
            editor::class.java.getDeclaredField("mCursorDrawable")
                .apply { isAccessible = true }
                .set(editor, arrayOf(drawable, drawable))
        } catch (e: Exception) {
        }
    }
}

/**
 * The hint is the icon glyph drawn in iconTypeface, a space, then the hint text.
 */
fun TextView.setHintWithIcon(icon: String, iconTypeface: Typeface, hintText: String) {
    hint = SpannableString("$icon $hintText").apply {
        setSpan(CustomTypefaceSpan("", iconTypeface), 0, icon.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Shows a clear icon at the end while there is text; tapping it empties the field and calls
 * onCleared. onIsNotEmpty is called whenever the text becomes non-empty.
 */
@SuppressLint("ClickableViewAccessibility")
fun TextView.makeClearableEditText(onIsNotEmpty: (() -> Unit)?, onCleared: (() -> Unit)?) {
    val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
        ?.apply { setBounds(0, 0, lineHeight, lineHeight) }

    fun updateIcon(isEmpty: Boolean) {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (isEmpty) null else clearIcon, drawables[3])
    }

    updateIcon(text.isNullOrEmpty())
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val isEmpty = s.isNullOrEmpty()
            updateIcon(isEmpty)
            if (!isEmpty) onIsNotEmpty?.invoke()
        }
    })
    setOnTouchListener { _, event ->
        val icon = compoundDrawablesRelative[2]
        // The icon sits at the end: the right edge, or the left one in right-to-left layouts.
        val onIcon = icon != null && if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            event.x <= paddingLeft + icon.bounds.width()
        } else {
            event.x >= width - paddingRight - icon.bounds.width()
        }
        if (onIcon && event.action == MotionEvent.ACTION_UP) {
            text = ""
            onCleared?.invoke()
        }
        onIcon
    }
}

/**
 * Colours the field: its text in primary, its hint in secondary and its outline from outlined.
 */
fun TextInputLayout.setColors(@ColorInt primary: Int, @ColorInt secondary: Int, outlined: ColorStateList) {
    editText?.setTextColor(primary)
    defaultHintTextColor = ColorStateList.valueOf(secondary)
    setBoxStrokeColorStateList(outlined)
}

/**
 * Full screen: the content goes behind the system bars, which are hidden until swiped in.
 */
fun Window.hideSystemUI() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, decorView).run {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Window.showSystemUI() {
    WindowCompat.setDecorFitsSystemWindows(this, true)
    WindowInsetsControllerCompat(this, decorView).show(WindowInsetsCompat.Type.systemBars())
}

/**
 * In one transaction, removes the fragment with this tag if there is one, then applies block
 * (e.g. adding its replacement under the same tag).
 */
fun FragmentManager.removeFragmentByTag(tag: String, block: (FragmentTransaction) -> Unit = {}) {
    val transaction = beginTransaction()
    findFragmentByTag(tag)?.let { transaction.remove(it) }
    block(transaction)
    transaction.commit()
}
