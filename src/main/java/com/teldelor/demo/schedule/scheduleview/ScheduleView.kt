/*
 * Shows a schedule grid: track headers across the top, hour and quarter-hour labels down the left,
 * and cells for meetings, sessions and exhibitor events in a content area that scrolls both ways.
 * updateItems clears every panel, adds one header per track, then walks the item list in list
 * order on a main-thread coroutine. It opens a new hour group when an item's start leaves the
 * current hour and a new quarter row when it leaves the current 15-minute slot. Content rows take
 * their column widths from the measured headers, so headers must exist before any row is built.
 * Scroll listeners keep the panels aligned, and cell bindings are kept so updateColors can restyle
 * them.
 */
package com.teldelor.demo.schedule.scheduleview

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ScheduleHourRowBinding
import com.teldelor.demo.databinding.ScheduleMeetingItemListSmallBinding
import com.teldelor.demo.databinding.ScheduleMinuteItemBinding
import com.teldelor.demo.databinding.ScheduleSessionItemListSmallBinding
import com.teldelor.demo.databinding.ScheduleTrackHeaderBinding
import com.teldelor.demo.databinding.ScheduleViewBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.ExhibitoreventDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.ObservableHorizontalScrollView
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.dpToPxFloat
import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cell widths come from the cell_width attribute, and vertical and horizontal scrolling are
 * mirrored between panels. Each call to updateItems rebuilds the grid from scratch.
 */
class ScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Format applied to a meeting table's title before it is joined with the zone name in the
     * location line.
     */
    private val tableLocationFormat: String by lazy {
        context.getString(R.string.meeting_location_table_format)
    }

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Receives the model behind a cell when that cell or its card is tapped.
     */
    var actionListener: OnItemSelectListener? = null

    /**
     * The coroutine building the grid. It is cancelled by each new updateItems call and on detach,
     * so the coroutine from an earlier call stops before new views go in.
     */
    private var updateJob: Job? = null

    internal val rootBinding: ScheduleViewBinding

    /**
     * Logs exceptions thrown by the build coroutine, since it is launched in a fresh scope with no
     * parent.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Log.e(TAG, "on cancel?", e)
    }

    /**
     * When true, cells ignore their track: meetings go to column 1 and sessions and exhibitor
     * events go to column 0.
     */
    var isFavorited: Boolean = false

    /**
     * Set to the size of the list given to updateItems, counting items that end up with no cell.
     */
    var itemsCount = 0
        private set

    interface OnItemSelectListener {
        fun itemDidSelect(item: SessionSealed)
    }

    @Keep
    class LayoutParams : ViewGroup.LayoutParams {
        private var timeGroup = 0
        private var timeRow = 0
        var column = 0

        constructor() : super(MATCH_PARENT, MATCH_PARENT)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        /**
         * Copies the three fields only when the source is this same type; any other source leaves
         * them at 0.
         */
        constructor(source: ViewGroup.LayoutParams?) : super(source) {
            if (source is LayoutParams) {
                timeGroup = source.timeGroup
                timeRow = source.timeRow
                column = source.column
            }
        }

    }


    /**
     * Width each track header is measured at, and so the width of every content column (default
     * 204dp).
     */
    private val cellWidth: Int
    private val rowPadding: Int
    /**
     * Bottom padding for the left panel and the horizontal content scroller (default 88dp).
     */
    private val contentPaddingBottom: Int

    /**
     * Event-zone formatter used only for the hour and quarter-hour labels; each cell builds its
     * own formatter bound to its views.
     */
    private val formatter: SessionDateTimeFormatter by lazy {
        SessionDateTimeFormatter {
            zoneId = AppDelegate.instance.eventZoneId
        }
    }

    /**
     * Every binding created since the last clear, kept so updateColors can reapply colors without
     * rebuilding.
     */
    private val sessionBindingList = ArrayList<ScheduleSessionItemListSmallBinding>()
    private val meetingBindingList = ArrayList<ScheduleMeetingItemListSmallBinding>()

    init {
        // recycle sits in finally, so the TypedArray is released even if reading a dimension
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0).apply {
            try {
                cellWidth = getDimension(
                    R.styleable.ScheduleView_cell_width,
                    204.dpToPxFloat
                ).toInt()

                rowPadding = getDimension(
                    R.styleable.ScheduleView_row_padding,
                    2.dpToPxFloat
                ).toInt()

                contentPaddingBottom = getDimension(
                    R.styleable.ScheduleView_content_padding_bottom,
                    88.dpToPxFloat
                ).toInt()

            } finally {
                recycle()
            }
        }
        // Inflated without attaching, then added with MATCH_PARENT on both axes so it fills this
        // view.
        rootBinding = ScheduleViewBinding.inflate(inflater, this, false).also {
            addView(
                it.root,
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }


        // Vertical scrolling of the content is copied to the hour panel. scrollTo fires a scroll
        // change only when the position differs, so the two listeners don't call each other
        // forever.
        rootBinding.contentPanelScrollExternal.apply {
            isNestedScrollingEnabled = true
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                rootBinding.leftPanelScroll.scrollTo(0, scrollY)
            })
        }

        // keep the track headers and the content scrolled together horizontally
        rootBinding.contentPanelScrollInternal.setScrollViewListener(object : ObservableHorizontalScrollView.OnScrollChangeListener {
            // Horizontal scrolling of the content is copied to the header row; the listener at 166
            // does the reverse.
            override fun onScrollChanged(scrollView: HorizontalScrollView, x: Int, y: Int, oldx: Int, oldy: Int) =
                rootBinding.topPanelScroll.scrollTo(x, 0)
        })

        rootBinding.topPanelScroll.setScrollViewListener(object : ObservableHorizontalScrollView.OnScrollChangeListener {
            override fun onScrollChanged(scrollView: HorizontalScrollView, x: Int, y: Int, oldx: Int, oldy: Int) =
                rootBinding.contentPanelScrollInternal.scrollTo(x, 0)
        })

        rootBinding.leftPanelScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            rootBinding.contentPanelScrollExternal.scrollTo(0, scrollY)
        })

        // The left panel and the content get equal bottom padding, so their scroll ranges match.
        rootBinding.leftPanel.setPadding(0, 0, 0, contentPaddingBottom)
        rootBinding.contentPanelScrollInternal.setPadding(0, 0, 0, contentPaddingBottom)
    }

    /**
     * Measures view1 with no limits and writes its height into view2's layout params, so a
     * quarter-hour label matches its content row. Nothing happens if view1 is null; if only view2
     * is null, view1 is still measured.
     */
    private fun setHeight(view1: View?, view2: View?) {
        view1?.apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val height = measuredHeight
            view2?.layoutParams?.apply {
                this.height = height
            }
        }
    }

    /**
     * Adds one header per category, in list order; the header's position in that list is its
     * column index.
     */
    private fun addTracks(list: List<SessionCategoryEntity>) {
        list.forEach {
            ScheduleTrackHeaderBinding.inflate(inflater, rootBinding.contentPanel, false).apply {
                // A missing color or one toColorInt rejects with IllegalArgumentException falls
                // back to light gray.
                val color = it.color?.let { v ->
                    try {
                        v.toColorInt()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: Color.LTGRAY

                trackTitleWrapCard.setCardBackgroundColor(color)
                trackTitle.setHtml(it.name)
                // Text is white on dark backgrounds and black otherwise.
                trackTitle.setTextColor(if (ColorManager.isColorDark(color)) Color.WHITE else Color.BLACK)
                // Measured at cellWidth here so that measuredWidth is already set when content
                // columns copy it, before any layout pass runs.
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        cellWidth,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                )
                rootBinding.topPanel.addView(root)

            }
        }
        // Called even for an empty track list; the header row was emptied earlier by clear.
        rootBinding.topPanelScroll.invalidate()
    }

    /**
     * Empties all three panels and drops the stored bindings, so updateColors no longer touches
     * old cells.
     */
    private fun clear() {
        rootBinding.leftPanel.removeAllViews()
        rootBinding.contentPanel.removeAllViews()
        rootBinding.topPanel.removeAllViews()
        sessionBindingList.clear()
        meetingBindingList.clear()
    }

    /**
     * Left-panel label for one quarter-hour row; its height is set later from the matching content
     * row.
     */
    private fun get15MinRow(time: String): View = ScheduleMinuteItemBinding.inflate(inflater, rootBinding.leftPanel, false).also {
        it.timeText.text = time
    }.root

    /**
     * topMargin is the hour label's height, so the first content row lines up with the first
     * quarter label below that hour label.
     */
    private fun getContentGroupView(topPadding: Int) =
        LinearLayout(context).apply {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = topPadding
            layoutParams = lp
            orientation = LinearLayout.VERTICAL
        }

    /**
     * Builds one vertical column per header at that header's measured width. With no headers the
     * row has no columns, and addModelCell places nothing in it.
     */
    private fun getContentRowView() =
        LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            for (i in 0 until rootBinding.topPanel.childCount) {
                val header = rootBinding.topPanel.getChildAt(i)
                LinearLayout(context).also { lv ->
                    lv.layoutParams = LinearLayout.LayoutParams(
                        header.measuredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lv.orientation = LinearLayout.VERTICAL
                    addView(lv)
                }
            }
        }

    /**
     * Returns hourRowWrapView rather than the binding root; that view is what gets added to the
     * hour group.
     */
    private fun getHourRow(time: String): View = ScheduleHourRowBinding.inflate(LayoutInflater.from(context), rootBinding.leftPanel, false).also {
        it.hourTime.text = time
    }.hourRowWrapView

    /**
     * Reads ColorManager.color4 at call time, so updateColors picks up a changed value.
     */
    private fun updateMeetingViewColor(mb: ScheduleMeetingItemListSmallBinding) =
        mb.apply {
            meetingTitle.setTextColor(ColorManager.color4)
            meetingLocation.setTextColor(ColorManager.color4)
            eventTime.setTextColor(ColorManager.color4)
            eventTimeIcon.setTextColor(ColorManager.color4)
            localTime.setTextColor(ColorManager.color4)
            localTimeIcon.setTextColor(ColorManager.color4)
        }

    private fun updateSessionViewColor(mb: ScheduleSessionItemListSmallBinding) =
        mb.apply {
            sessionTitle.setTextColor(ColorManager.color4)
            eventTime.setTextColor(ColorManager.color4)
            eventTimeIcon.setTextColor(ColorManager.color4)
            localTime.setTextColor(ColorManager.color4)
            localTimeIcon.setTextColor(ColorManager.color4)
        }

    /**
     * Builds one cell and adds it to column ci of contentRowView. If that column doesn't exist
     * (for example colIndex is -1 because the category is not a track), getChildAt gives null and
     * the cell is stored but not shown.
     */
    private fun addModelCell(item: SessionSealed, contentRowView: LinearLayout?, colIndex: Int, showPlaceholder: Boolean) {
        val model = item
        val v: View
        var ci = if (isFavorited) 0 else colIndex

        when (model) {
            is MeetingDbModel -> {
                // Under isFavorited, meetings take column 1 while the default from 294 puts
                // everything else in column 0.
                ci = if (isFavorited) 1 else colIndex
                ScheduleMeetingItemListSmallBinding.inflate(inflater, rootBinding.contentPanel, false).apply {
                    meetingBindingList.add(this)

                    // A bad or missing category color shows as light gray.
                    val color = model.category?.color?.let { v ->
                        try {
                            v.toColorInt()
                        } catch (e: IllegalArgumentException) {
                            Color.LTGRAY
                        }
                    } ?: Color.LTGRAY
                    meetingTypeView.setBackgroundColor(color)

                    // Owners get a different logo corner radius from other correspondents.
                    logoWrap.radius = root.context.resources.getDimension(
                        if (model.correspondent?.account?.exhibitorRole == ExhibitorRole.Owner) {
                            R.dimen.logo_exhibitor_radius
                        } else {
                            R.dimen.logo_schedule_table_radius
                        }
                    )

                    // While the image view has no tag, the logo's visibility follows
                    // showPlaceholder. The load callback shows the logo once a drawable arrives.
                    if (logoImage.tag == null) {
                        logoWrap.isVisible = showPlaceholder
                    }

                    model.correspondent?.let { event ->
                        logoImage.setImageSource(
                            AppDelegate.instance.event?.imageBucket,
                            event,
                            showPlaceholder,
                            onLoadingFinished = { drawable ->
                                if (drawable != null) {
                                    logoWrap.isVisible = true
                                }
                            }
                        )
                    }

                    meetingTitle.setHtml(model.correspondent?.title)
                    // With a table, the location is the formatted table title and the zone name,
                    // with nulls dropped and joined by ", ". If only the zone is set, it is just
                    // the zone name. Without a table, the meeting's own location is used.
                    meetingLocation.setHtml(
                        model.table?.let {
                            listOf<String?>(
                                it.table.title?.let {
                                    String.format(
                                        tableLocationFormat,
                                        it
                                    )
                                },
                                it.zone?.name
                            ).filterNotNull().joinToString(", ")
                        } ?: model.meeting.location
                    )
                    // A formatter per cell, bound to this cell's time, local-time and day-alert
                    // views, fills them from start and end.
                    SessionDateTimeFormatter {
                        zoneId = AppDelegate.instance.eventZoneId
                        timeTitle = eventTime
                        timeWrap = eventTimeContainer
                        timeLocalWrap = localTimeContainer
                        timeLocalTitle = localTime
                        alertDateWrapView = dayAlertContainer
                        alertDateTitle = dayAlertText
                        zoneTextPattern = R.string.zone_pattern_simple
                        zoneLocalTextPattern = R.string.zone_pattern_local_time
                        useOffset = false
                        separator = " | "
                    }.format(item.start, item.end)
                    updateMeetingViewColor(this)

                    meetingCardWrap.setOnSingleClickListener {
                        actionListener?.itemDidSelect(model)
                    }
                    v = root
                }
            }

            is SessionDbModel -> {
                ScheduleSessionItemListSmallBinding.inflate(inflater, rootBinding.contentPanel, false).apply {
                    sessionBindingList.add(this)

                    val color = model.category?.color?.let { v ->
                        try {
                            v.toColorInt()
                        } catch (e: IllegalArgumentException) {
                            Color.LTGRAY
                        }
                    } ?: Color.LTGRAY
                    sessionTypeView.setBackgroundColor(color)

                    sessionTitle.setHtml(model.title)
                    SessionDateTimeFormatter {
                        zoneId = AppDelegate.instance.eventZoneId
                        timeTitle = eventTime
                        timeWrap = eventTimeContainer
                        timeLocalWrap = localTimeContainer
                        timeLocalTitle = localTime
                        alertDateWrapView = dayAlertContainer
                        alertDateTitle = dayAlertText
                        zoneTextPattern = R.string.zone_pattern_simple
                        zoneLocalTextPattern = R.string.zone_pattern_local_time
                        useOffset = false
                        separator = " | "
                    }.format(item.start, item.end)
                    // The paid icon is hidden only when the price is exactly 0.0.
                    paidSessionIconWrap.setHidden(model.session.price == 0.0)
                    // Shows the configured currency text when there is one, otherwise the default
                    // currency view.
                    AppDelegate.instance.config?.currency?.let {
                        currency.text = it
                        currency.visible()
                    } ?: currencyDefault.visible()
                    updateSessionViewColor(this)

                    sessionCardWrap.setOnSingleClickListener {
                        actionListener?.itemDidSelect(model)
                    }
                    v = root
                }
            }

            is ExhibitoreventDbModel -> {
                // Exhibitor events reuse the session cell layout and are stored with the session
                // bindings.
                ScheduleSessionItemListSmallBinding.inflate(inflater, rootBinding.contentPanel, false).apply {
                    sessionBindingList.add(this)

                    val color = model.category?.color?.let { v ->
                        try {
                            v.toColorInt()
                        } catch (e: IllegalArgumentException) {
                            Color.LTGRAY
                        }
                    } ?: Color.LTGRAY
                    sessionTypeView.setBackgroundColor(color)

                    sessionTitle.setHtml(model.title)
                    SessionDateTimeFormatter {
                        zoneId = AppDelegate.instance.eventZoneId
                        timeTitle = eventTime
                        timeWrap = eventTimeContainer
                        timeLocalWrap = localTimeContainer
                        timeLocalTitle = localTime
                        alertDateWrapView = dayAlertContainer
                        alertDateTitle = dayAlertText
                        // Uses different zone label patterns from meetings and sessions.
                        zoneTextPattern = R.string.time_event_time
                        zoneLocalTextPattern = R.string.time_local_time
                        useOffset = false
                        separator = " | "
                    }.format(item.start, item.end)
                    paidSessionIconWrap.setHidden(model.session.price == 0.0)
                    AppDelegate.instance.config?.currency?.let {
                        currency.text = it
                        currency.visible()
                    } ?: currencyDefault.visible()
                    updateSessionViewColor(this)

                    sessionCardWrap.setOnSingleClickListener {
                        actionListener?.itemDidSelect(model)
                    }
                    v = root
                }
            }
            // Only meetings, sessions and exhibitor events have a cell.
            else -> return
        }
        // The root also reports the same item on tap, alongside the card's own listener.
        v.setOnSingleClickListener {
            actionListener?.itemDidSelect(item)
        }
        (contentRowView?.getChildAt(ci) as? LinearLayout)?.addView(v)
    }


    /**
     * Takes effect only when the panels' layout params are FrameLayout.LayoutParams.
     */
    fun setBottomEdgeInset(bottomMargin: Int) {
        (rootBinding.leftPanel.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = bottomMargin
        (rootBinding.contentPanel.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = bottomMargin
    }

    /**
     * Restyles every cell built since the last clear.
     */
    fun updateColors() {
        sessionBindingList.forEach {
            updateSessionViewColor(it)
        }
        meetingBindingList.forEach {
            updateMeetingViewColor(it)
        }
    }

    /**
     * Rebuilds the grid. callback runs synchronously for an empty list; otherwise it runs after
     * the last row is sized, and not at all if the build is cancelled first.
     */
    fun updateItems(
        list: List<FilterItemWrapper<out SessionSealed>> = emptyList(),
        tracks: List<SessionCategoryEntity> = emptyList(),
        showPlaceholder: Boolean,
        callback: () -> Unit = {},
    ) {
        itemsCount = list.size
        // Cancels any build still running before its panels are cleared below.
        updateJob?.cancel(CancellationException("update items: count=${itemsCount}"))
        clear()
        if (itemsCount == 0) {
            callback()
            return
        }
        // A new scope per call on the main dispatcher. Each withContext inside is a point where a
        // cancellation takes effect.
        updateJob = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler).launch {
            rootBinding.contentPanelScrollExternal.scrollTo(0, 0)
            rootBinding.contentPanelScrollInternal.scrollTo(0, 0)
            addTracks(tracks)

            var quartRowView: View? = null
            val defaultZone: ZoneId = ZoneId.systemDefault()
            // The start ranges sit at the epoch in the system zone, so the first item normally
            // opens a new hour before anything is placed.
            val resDt = 0L.secondsToZonedDateTime(defaultZone)
            var dayTimeRange = resDt..resDt.plusMinutes(15).minusNanos(1)
            var hourTimeRange = resDt..resDt.plusHours(1).minusNanos(1)

            var contentGroupView: LinearLayout? = null
            var hourGroupView: LinearLayout? = null
            var contentRowView: LinearLayout? = null
            var index = 0
            // an item that opens a new hour or quarter row is checked again once that row exists
            while (index < list.size) {
                val item = list[index].item
                val start = item.start
                if (hourTimeRange.contains(start)) {
                    if (dayTimeRange.contains(start)) {
                        // The column is the category's position in tracks, or -1 when absent.
                        val ci = tracks.indexOf(item.category)
                        addModelCell(item, contentRowView, ci, showPlaceholder)
                        index++
                    } else {
                        // Sizes the label of the row being closed before a new row starts.
                        setHeight(contentRowView, quartRowView)
                        contentRowView = getContentRowView()
                        withContext(Dispatchers.Main) {
                            contentGroupView?.addView(contentRowView)
                        }
                        // Rounds down to the quarter: minute 40 gives 40 / 15 * 15 = 30.
                        val dt = start.withMinute(start.minute / 15 * 15).withSecond(0).withNano(0)
                        val dt2 = dt.plusMinutes(15)
                        dayTimeRange = dt..dt2.minusNanos(1)

                        // An empty string is used when the formatter returns null.
                        val time = formatter.formatTime(context, dt, dt) ?: ""
                        quartRowView = get15MinRow(time)
                        withContext(Dispatchers.Main) {
                            hourGroupView?.addView(quartRowView)
                        }
                    }
                } else {
                    // Closing an hour also closes its last quarter row.
                    setHeight(contentRowView, quartRowView)
                    val time2 = start.withMinute(0).withSecond(0).withNano(0)
                    val time3 = time2.plusHours(1)
                    hourTimeRange = time2..time3.minusNanos(1)

                    hourGroupView = withContext(Dispatchers.Main) {
                        LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            val lp = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams = lp
                        }
                    }
                    val time = formatter.formatTime(context, time2, time2, flags = DateUtils.FORMAT_ABBREV_TIME) ?: ""
                    val hourRow = getHourRow(time)

                    // The hour label is measured after being added, and its height becomes the top
                    // margin of this hour's content group.
                    val hourRowHeight = withContext(Dispatchers.Main) {
                        hourGroupView?.addView(hourRow)
                        rootBinding.leftPanel.addView(hourGroupView)

                        hourRow.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        hourRow.measuredHeight
                    }

                    contentGroupView = getContentGroupView(hourRowHeight)
                    withContext(Dispatchers.Main) {
                        rootBinding.contentPanel.addView(contentGroupView)
                    }
                    // Resets row state and the quarter range, so the next item opens a fresh
                    // quarter inside the new hour.
                    contentRowView = null
                    quartRowView = null
                    dayTimeRange = resDt..resDt.plusMinutes(15).minusNanos(1)
                }
            }
            // The final row is never followed by another one, so its label is sized here.
            setHeight(contentRowView, quartRowView)
            callback()
        }
    }

    companion object {
        private const val TAG = "ScheduleView"
    }

    /**
     * Drops stored bindings and stops any running build, so it doesn't keep adding views while
     * detached.
     */
    override fun onDetachedFromWindow() {
        sessionBindingList.clear()
        meetingBindingList.clear()
        updateJob?.cancel()
        updateJob = null
        super.onDetachedFromWindow()
    }
}
