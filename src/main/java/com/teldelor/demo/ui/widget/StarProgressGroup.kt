/*
 * Groups a StateIconButton, a ProgressBar and a LottieAnimationView in one FrameLayout, catching
 * each as it is added so that layout inflation fills the three fields. addView stacks the progress
 * bar above the button and the animation above the progress bar. An animator listener hides the
 * animation when it ends. changeState and changeStateFav drive the busy look, the starred state
 * and the star animation. setColors tints the button by its enabled, activated and starred states
 * and tints the progress bar's indeterminate drawable.
 */
package com.teldelor.demo.ui.widget

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.teldelor.demo.ui.views.StateIconButton
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

class StarProgressGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var progress: ProgressBar? = null
        private set
    var starButton: StateIconButton? = null
        private set
    var animation: LottieAnimationView? = null
        private set

    /**
     * The button and the progress bar set each other's elevation, so the bar sits 1 above the
     * button in either add order.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        if (child is StateIconButton) {
            starButton = child.apply {
                // Activated stays on, so the background tint resolves by starred state rather than
                // the last row of buttonStates.
                isActivated = true
            }
            progress?.elevation = child.elevation + 1f
        } else if (child is ProgressBar) {
            progress = child.apply {
                elevation = starButton?.elevation?.plus(1) ?: elevation
            }
        } else if(child is LottieAnimationView) {
            // Ending the animation calls gone on it, so every play must first call visible, as
            // both state methods do.
            animation = child.also {
                it.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        this@StarProgressGroup.animation?.let(View::gone)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            // This only runs when the progress bar was added before the animation. Otherwise the
            // animation keeps its own elevation.
            progress?.let {
                animation?.elevation = it.elevation + 1f
            }

        }
    }

    companion object {
        private val states = arrayOf(
            intArrayOf(
                android.R.attr.state_enabled,
                com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                -com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                -android.R.attr.state_enabled
            )
        )

        private val buttonStates = arrayOf(
            intArrayOf(
                android.R.attr.state_activated,
                com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                android.R.attr.state_activated,
                -com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                -android.R.attr.state_activated
            )
        )
    }

    /**
     * A null argument leaves that part unchanged, and showing progress disables the button.
     */
    fun changeState(
        isScheduled: Boolean?,
        isProgress: Boolean?
    ) {
        isProgress?.let {
            if ((progress?.isVisible == true) != it) {
                progress?.isVisible = it
                starButton?.isEnabled = !it
            }
            // This test runs before isScheduled is applied, so it reads the old starred state. It
            // fires on every true isProgress for an unstarred button, even when the visibility
            // already matched. A missing button gives false here, so nothing plays.
            if (it && starButton?.isStarred == false) {
                animation?.visible()
                animation?.playAnimation()
            }
        }
        isScheduled?.let {
            starButton?.isStarred = it
        }
    }

    /**
     * Starring from unstarred with playAnimation true plays the animation. Passing false for
     * playAnimation cancels and hides it instead. isFav is applied in every case.
     */
    fun changeStateFav(isFav: Boolean, playAnimation: Boolean) {
        if(playAnimation) {
            if (isFav &&  starButton?.isStarred == false) {
                animation?.visible()
                animation?.playAnimation()
            }
        } else {
            animation?.cancelAnimation()
            animation?.gone()
        }
        starButton?.isStarred = isFav
    }

    fun setColors(
        @ColorInt starColor: Int,
        @ColorInt starActivatedColor: Int,
        @ColorInt backgroundColor: Int,
        @ColorInt backgroundStarColor: Int,
        @ColorInt progressColor: Int? = null,
        @ColorInt backgroundDisabledColor: Int? = null,
    ) {
        val colorList = ColorStateList(
            states,
            intArrayOf(
                starActivatedColor,
                starColor,
                Color.LTGRAY
            )
        )

        starButton?.setTextColor(colorList)
        starButton?.iconTint = colorList

        // With no backgroundDisabledColor, a deactivated button keeps the plain background color
        // instead of gray.
        starButton?.backgroundTintList = ColorStateList(
            buttonStates,
            intArrayOf(
                backgroundStarColor,
                backgroundColor,
                backgroundDisabledColor ?: backgroundColor
            )
        )

        // SRC_ATOP recolors the spinner's drawn pixels with progressColor, or with starColor when
        // it is null.
        progress?.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(progressColor ?: starColor, PorterDuff.Mode.SRC_ATOP)
    }
}
