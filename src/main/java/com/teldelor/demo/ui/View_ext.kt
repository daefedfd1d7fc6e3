package com.teldelor.demo.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.OnSingleClickListener

/**
 * Clicks closer together than OnSingleClickListener's interval are dropped. A null listener
 * removes the click listener.
 */
fun View.setOnSingleClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener?.let { OnSingleClickListener(it) })
}

/**
 * Runs the action with this view when the keyboard's done, go or send key, or a hardware Enter,
 * is pressed. A null action removes the listener.
 */
fun TextView.onEditorEnterAction(action: ((View) -> Unit)?) {
    setOnEditorActionListener(action?.let {
        TextView.OnEditorActionListener { view, actionId, event ->
            val isEnter = actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (isEnter) it(view)
            isEnter
        }
    })
}

/**
 * The text is parsed as HTML, so the string may carry its own styling such as underline or bold.
 */
fun TextView.setSpannableText(text: String) {
    this.text = text.fromHtml()
}

fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Lets this list, nested in a list scrolling the same or the other way, keep the gesture while it
 * can still scroll in the finger's direction.
 */
fun RecyclerView.addOnItemTouchListenerNested() {
    addOnItemTouchListener(RecyclerViewTouchListenerNested(this))
}
