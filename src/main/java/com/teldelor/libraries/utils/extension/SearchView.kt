/*
 * Restyles an appcompat SearchView by finding its internal child views through appcompat ids, and
 * exposes its query text as a StateFlow. Each lookup is nullable, so a missing child turns that
 * step into a no-op. Cursor tinting reaches hidden TextView and Editor fields by reflection, and
 * exceptions are swallowed.
 */
package com.teldelor.libraries.utils.extension

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Sets a new query listener in place of any earlier one. The flow starts at "" and keeps only the
 * latest text, so a slow collector may skip intermediate texts.
 */
fun SearchView.getQueryTextChangeStateFlow(): StateFlow<String> {
    val query = MutableStateFlow("")

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning true marks the submit as handled, and the submitted text is not pushed into
        // the flow.
        override fun onQueryTextSubmit(queryText: String?): Boolean {
            return true
        }

        override fun onQueryTextChange(searchQuery: String): Boolean {
            query.value = searchQuery
            return true
        }

    })
    return query
}

fun SearchView.hideHintIcon() {
    findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)?.setCompoundDrawables(null, null, null, null)
}

fun SearchView.hideHintIconImage() {
    // Clears the magnifier ImageView's drawable; the view itself stays in the layout.
    findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.apply {
        setImageDrawable(null)
        drawable?.setBounds(0, 0, 0, 0)
    }
}

fun SearchView.removeLeftPadding() {
    findViewById<LinearLayout>(androidx.appcompat.R.id.search_edit_frame)?.apply {
        // Assumes the parent supplies MarginLayoutParams; assigning them back applies the zero
        // left margin.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = 0
        layoutParams = params
    }
}

@SuppressLint("DiscouragedPrivateApi")
fun SearchView.setTintColor(@ColorInt color: Int) {
    // Each child gets its own try, so one failure leaves the others tinted. mutate() keeps the
    // SRC_IN filter off other users of the same drawable.
    try {
        findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            ?.drawable
            ?.mutate()
            ?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    } catch (e: Exception) { }

    try {
        findViewById<ImageView>(androidx.appcompat.R.id.search_go_btn)
            ?.drawable
            ?.mutate()
            ?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    } catch (e: Exception) { }

    try {
        findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            ?.drawable
            ?.mutate()
            ?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    } catch (e: Exception) { }

    try {
        findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            ?.drawable
            ?.mutate()
            ?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    } catch (e: Exception) { }

    try {
        findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            ?.let { searchEditText ->
                searchEditText.setTextColor(color)
                // The hint uses color at alpha 64 of 255, about a quarter opacity.
                searchEditText.setHintTextColor(
                    ColorUtils.setAlphaComponent(
                        color,
                        64
                    )
                )

                searchEditText.compoundDrawablesRelative
                    .filterNotNull()
                    .forEach {
                        it.mutate().setColorFilter(
                            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                        )
                    }

                // Cursor

                val cursorDrawable: Drawable? =
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Below API 29 the cursor is known only by a resource id in a hidden
                        // TextView field, which is read by reflection and inflated.
                        searchEditText.textCursorDrawable
                    } else {
                        val drawableField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                        drawableField.isAccessible = true

                        val resId: Int = drawableField.getInt(searchEditText)
                        ContextCompat.getDrawable(searchEditText.context, resId)
                    }
                cursorDrawable?.mutate()?.setColorFilter(
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                )

                // Stores the tinted cursor in both slots of the editor's array. If any reflective
                // lookup throws, the outer catch ends the method, and the text and hint colors
                // already set remain.
                TextView::class.java.getDeclaredField("mEditor").apply {
                    isAccessible = true
                }.get(searchEditText).also { editor ->
                    editor::class.java.getDeclaredField("mCursorDrawable").apply {
                        isAccessible = true
                        set(editor, arrayOf(cursorDrawable, cursorDrawable))
                    }
                }

        }
    } catch (e: Exception) { }
}
