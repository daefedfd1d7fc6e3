/*
 * CoordinatorLayout behavior that lifts its child view when an overlapping Snackbar appears, and
 * animates it back to zero when the Snackbar is removed. layoutDependsOn registers every Snackbar
 * layout as a dependency. That makes CoordinatorLayout call onDependentViewChanged whenever one
 * moves, and each call recomputes the offset from all overlapping Snackbars.
 */
package com.teldelor.demo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar

@Keep
class ActionButtonMoveBehavior : CoordinatorLayout.Behavior<View> {
    @Keep
    constructor () : super()
    @Keep
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun getTranslationYForSnackbar(
        parent: CoordinatorLayout,
        child: View,
    ): Float {
        val dependencies = parent.getDependencies(child)
        // Starting at zero means that with no overlapping Snackbar the child is not translated.
        var minOffset = 0.0f
        for (i in 0 until dependencies.size) {
            val view = dependencies[i]
            if (view is Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                // Keeps the most negative offset: a 120px-high Snackbar at translationY 40 gives
                // 40 - 120 = -80, which lifts the child by 80px.
                minOffset = Math.min(minOffset, view.translationY - view.height)
            }
        }
        return minOffset
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) : Boolean =
            dependency is Snackbar.SnackbarLayout || super.layoutDependsOn(parent, child, dependency)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val translationY: Float = getTranslationYForSnackbar(parent, child)
        child.translationY = translationY
        return true
    }


    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        if (dependency is Snackbar.SnackbarLayout) {
            ViewCompat.animate(child).translationY(0f).start()
        } else {
            super.onDependentViewRemoved(parent, child, dependency)
        }
    }
}
