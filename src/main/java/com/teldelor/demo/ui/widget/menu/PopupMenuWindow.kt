package com.teldelor.demo.ui.widget.menu

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.databinding.PopupMenuBinding
import com.teldelor.demo.ui.views.MenuOverlayView

object PopupMenuWindow {

    private const val CORNER_RADIUS_DP = 8f
    private const val ELEVATION_DP = 8f

    /**
     * Shows the items in a popup below the anchor. A tap outside closes it; the overlay, when
     * given, dims the screen while it is open. onDismiss runs however the popup closes.
     */
    fun showPopupMenu(
        anchor: View,
        items: List<PopupListItem>,
        @ColorInt textColor: Int,
        overlay: MenuOverlayView? = null,
        onClickListener: (PopupListItem) -> Unit,
        onDismiss: () -> Unit
    ): PopupWindow {
        val context = anchor.context
        val density = context.resources.displayMetrics.density
        val binding = PopupMenuBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = PopupWindowAdapter(items, textColor, onClickListener)

        return PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = CORNER_RADIUS_DP * density
            })
            elevation = ELEVATION_DP * density
            isOutsideTouchable = true
            setOnDismissListener {
                overlay?.hide()
                onDismiss()
            }
            overlay?.show()
            showAsDropDown(anchor)
        }
    }
}

/**
 * Closes the popup without its exit animation, for when the screen under it is going away.
 */
fun PopupWindow.dismissImmediate() {
    exitTransition = null
    animationStyle = 0
    if (isShowing) update()
    dismiss()
}
