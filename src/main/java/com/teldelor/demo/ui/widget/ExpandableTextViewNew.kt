package com.teldelor.demo.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout

/**
 * A text view that shows at most COLLAPSED_LINES lines until toggled open. checkExpandable tells,
 * once the text is laid out, whether there is anything to expand.
 */
class ExpandableTextViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val COLLAPSED_LINES = 5
    }

    var isExpanded: Boolean = false
        private set

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
    }

    /**
     * After the next layout, reports true when the whole text fits in the collapsed lines, so the
     * expand control can be hidden, and false when lines are cut off or the text is expanded
     * beyond them.
     */
    fun checkExpandable(onResult: (isHidden: Boolean) -> Unit) {
        doOnLayout {
            val textLayout = layout
            val fits = textLayout == null || (lineCount <= COLLAPSED_LINES
                    && (lineCount == 0 || textLayout.getEllipsisCount(lineCount - 1) == 0))
            onResult(fits)
        }
    }
}
