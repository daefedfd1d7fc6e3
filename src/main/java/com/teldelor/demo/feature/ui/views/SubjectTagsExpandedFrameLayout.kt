/*
 * Lets a flexbox of tags be cut down to the height of its first limitCount children, with a
 * gradient overlay and a toggle button for expanding. The three child views are found by id as
 * they are added, using ids taken from XML attributes. updateCategories fills the tags and, after
 * the next layout pass, measures the collapsed height and tells the caller whether anything lies
 * beyond it. handleExpandedState then applies heights and visibility, and Collapsed should only be
 * applied once that measurement has stored bottomLimit.
 */
package com.teldelor.demo.feature.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.ui.inflateCategoriesV2
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.teldelor.demo.R
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.ui.inflateSubjectTagsFeature
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton

class SubjectTagsExpandedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout (context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Collapsed height in pixels for tagsView, taken from child bottoms. It stays 0 until
     * reportExpandable has measured, so collapsing earlier gives the tags zero height.
     */
    private var bottomLimit: Int = 0
    private var tagsViewRef: Int = -1
    var tagsView: FlexboxLayout? = null
        private set
    private var gradientViewRef: Int = -1
    var gradientView: View? = null
        private set
    private var expandButtonRef: Int = -1
    var expandButton: MaterialButton? = null
        private set
    /**
     * Number of leading tags that stay visible when collapsed.
     */
    private var limitCount: Int = 5
    private var lessChar: String = ""
    private var moreChar: String = ""

    init {
        // Without attrs, the three ids stay -1, the toggle strings stay empty and limitCount stays
        // 5.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SubjectTagsExpandedFrameLayout)
            // Attributes are read by their position in the styleable array, so these indices must
            // match that array's order.
            tagsViewRef = typedArray.getResourceId(4, -1)
            gradientViewRef = typedArray.getResourceId(5, -1)
            expandButtonRef = typedArray.getResourceId(0, -1)
            limitCount = typedArray.getInt(2, 5)
            lessChar = typedArray.getString(1) ?: "-"
            moreChar = typedArray.getString(3) ?: "+"
            typedArray.recycle()
        }
    }

    /**
     * Applies one display state to the three children; any child that was not found is skipped by
     * the safe calls.
     */
    fun handleExpandedState(state: TagsExpandState) {
        when (state) {
            TagsExpandState.Expanded -> {
                expandButton?.visibility = View.VISIBLE
                gradientView?.visibility = View.GONE
                tagsView?.let {
                    // The cast holds because tagsView is a direct child of this ConstraintLayout,
                    // the only kind onViewAdded sees.
                    val params = it.layoutParams as LayoutParams
                    params.height = LayoutParams.WRAP_CONTENT
                    // Assigning the params back is what makes the view lay out again with the new
                    // height.
                    it.layoutParams = params
                }
                expandButton?.text = lessChar
                expandButton?.isActivated = true
            }
            TagsExpandState.Collapsed -> {
                expandButton?.visibility = View.VISIBLE
                gradientView?.visibility = View.VISIBLE
                tagsView?.let {
                    val params = it.layoutParams as LayoutParams
                    // Uses the height measured by the last reportExpandable pass.
                    params.height = bottomLimit
                    it.layoutParams = params
                }
                expandButton?.text = moreChar
                expandButton?.isActivated = false
            }
            // Nothing to toggle, so all tags are shown and the button and gradient are hidden.
            TagsExpandState.None -> {
                tagsView?.let {
                    val params = it.layoutParams as LayoutParams
                    params.height = LayoutParams.WRAP_CONTENT
                    it.layoutParams = params
                }
                expandButton?.visibility = View.GONE
                gradientView?.visibility = View.GONE
            }
            else -> { }
        }
    }

    /**
     * Runs for each direct child, including those inflated from XML. A child whose type does not
     * match the cast leaves its property null.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child?.let {
            if (it.id == tagsViewRef) {
                tagsView = it as? FlexboxLayout
            } else if (it.id == gradientViewRef) {
                gradientView = it
            } else if (it.id == expandButtonRef) {
                expandButton = it as? MaterialButton
            }
        }
    }

    fun updateCategories(
        categories: List<TagSessionEntity>?,
        maxLinesCount: Int,
        maxTotalTags: Int,
        inflater: LayoutInflater,
        callback: (Boolean) -> Unit
    ) {
        // Null or empty input hides the whole block, and callback is never called.
        if (categories.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The listener is registered before the tags are inflated, so it fires on the layout
            // that includes them.
            reportExpandable(callback)
            tagsView?.inflateSubjectTagsFeature(inflater, categories, maxLinesCount, maxTotalTags)
        }
    }

    /**
     * The same block for categories, as chips in the given colours.
     */
    @JvmName("updateCategoryEntities")
    fun updateCategories(
        categories: List<CategoryEntity>?,
        textColor: Int,
        backgroundColor: Int,
        inflater: LayoutInflater,
        callback: (Boolean) -> Unit
    ) {
        if (categories.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            reportExpandable(callback)
            tagsView?.inflateCategoriesV2(inflater, categories, textColor, backgroundColor)
        }
    }

    /**
     * Reports once, after layout, whether the tags reach below the collapsed height.
     */
    private fun reportExpandable(callback: (Boolean) -> Unit) {
        tagsView?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once, so a later layout pass cannot measure or call back again.
                    tagsView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Collapsed height is the bottom of the last tag within limitCount
                    var bottom = 0
                    // This local shadows the field; it is copied into the field only after all
                    // children are read.
                    var bottomLimit = 0
                    tagsView?.let { flexLayout ->
                        flexLayout.children.forEachIndexed { index, view ->
                            if (index < limitCount) {
                                // With limitCount 5 and 8 tags, this ends as the bottom of child
                                // 4, while bottom ends as the bottom of child 7. If those last
                                // tags wrap to a new line, bottom is larger and the callback gets
                                // true. With 3 tags both values are equal, so it gets false.
                                bottomLimit = view.bottom
                            }
                            bottom = view.bottom
                        }
                    }
                    this@SubjectTagsExpandedFrameLayout.bottomLimit = bottomLimit
                    callback(bottom > bottomLimit)
                }
            })
        }
    }
}
