// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry serves: a
// RecyclerView showing a stack of cards from its top card on; swipe() sends the top card away in
// the direction of the layout manager's swipe setting and tells its CardStackListener. Only what
// the matchmaking screen calls is here; the look settings are kept but drawn as a plain list.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)
    }
}

enum class StackFrom { None, Bottom }

enum class SwipeableMethod { AutomaticAndManual, None }

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}

class SwipeAnimationSetting private constructor(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator?,
) {
    class Builder {
        private var direction = Direction.Right
        private var duration = 200
        private var interpolator: Interpolator? = null

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

/**
 * Lays the cards out from topPosition on; a swipe moves topPosition to the next card.
 */
class CardStackLayoutManager(context: Context?, private val listener: CardStackListener) :
    LinearLayoutManager(context) {

    var topPosition: Int = 0
        private set
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var directions: List<Direction> = Direction.HORIZONTAL
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var canScrollHorizontal = true
    private var canScrollVertical = true

    fun setStackFrom(stackFrom: StackFrom) {}
    fun setVisibleCount(count: Int) {}
    fun setTranslationInterval(interval: Float) {}
    fun setScaleInterval(interval: Float) {}
    fun setSwipeThreshold(threshold: Float) {}
    fun setMaxDegree(degree: Float) {}
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeAnimationSetting = setting }

    // The cards swiped away are no longer in the stack.
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        child.visibility = if (getPosition(child) < topPosition) View.GONE else View.VISIBLE
        super.layoutDecoratedWithMargins(child, left, top, right, bottom)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (topPosition < itemCount) listener.onCardAppeared(findViewByPosition(topPosition), topPosition)
    }

    /**
     * Sends the top card away in the set direction, if the stack can be swiped that way.
     */
    internal fun swipeTop() {
        val direction = swipeAnimationSetting.direction
        if (swipeableMethod == SwipeableMethod.None || direction !in directions || topPosition >= itemCount) return
        val position = topPosition
        listener.onCardDisappeared(findViewByPosition(position), position)
        topPosition++
        listener.onCardSwiped(direction)
        scrollToPositionWithOffset(topPosition, 0)
        if (topPosition < itemCount) listener.onCardAppeared(findViewByPosition(topPosition), topPosition)
    }
}

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipeTop()
    }
}
