/*
 * Runs a schedule screen inside a sliding layout. It adds two toolbar action views: a filter
 * button whose dot shows when filters are active, and a three-dots button that opens a popup menu.
 * It also places a horizontal strip of days into the supplement area above the content. User
 * actions go to the view model: choosing a filter, selecting a day, downloading the schedule or
 * syncing to a calendar. The view model sends back events that open meeting or session profiles,
 * open the rating editor, show snackbars or update views. onViewCreated must inflate
 * filterImageButton before it registers the menu provider, because building the menu reads that
 * binding.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.core.flags.FlagMeetingProfile
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingActivity.Companion.editMeetingRating
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FilterImageButtonWithDotBinding
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.feature.list.schedule.data.CalendarSourceRepositoryImpl
import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.feature.list.schedule.days.ScheduleDaysAdapter
import com.teldelor.demo.feature.list.schedule.filters.ScheduleFiltersFragment
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.demo.schedule.calendar.SyncToCalendarActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.helper.GridSpaceItemDecoration
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.GridLayoutScrollManager
import com.teldelor.demo.ui.widget.menu.PopupListItem
import com.teldelor.demo.ui.widget.menu.PopupMenuWindow
import com.teldelor.demo.ui.widget.menu.dismissImmediate
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.showSnackMessage
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Also acts as the FragmentResultListener for the filters dialog, so results come back to this
 * fragment's onFragmentResult.
 */
class CalendarPagerFragment : SlidingFragment(), FragmentResultListener {

    companion object {

        private val TAG = CalendarPagerFragment::class.java.simpleName

        /**
         * Argument keys shared with code that builds this fragment's arguments; the view model
         * factory receives the raw arguments bundle.
         */
        const val ARG_SESSION = "session"
        const val ARG_MEETING = "meeting"
        const val ARG_MEETING_DAY = "meeting.day"
        const val ARG_MEETING_NEW = "meeting.new"
        const val ARG_SCHEDULE = "schedule"
        const val ARG_INVITE_SESSION = "invite.session.uid"
        const val ARG_NOTIFICATION_ID = "notification.id"
        const val ARG_MEETING_RATING = "meeting.rating"

        /**
         * Stores only the LocalDate, so the time and zone of the given day are dropped; isNew goes
         * under its own key.
         */
        fun bundleForDay(day: ZonedDateTime, isNew: Boolean): Bundle {
            return bundleOf(
                bundleTo(ARG_MEETING_DAY, day.toLocalDate()),
                bundleTo(ARG_MEETING_NEW, isNew)
            )
        }


        private val TAG_MEETING_RATING_DIALOG = "meeting.rating.dialog.tag"
        private const val TAG_EVENT_DIALOG = "event dialog"

    }

    /**
     * Built lazily on first access. If the app has no DB repository, that first access throws
     * IllegalStateException. With no logged-in account the user id falls back to -1.
     */
    override val slidingViewModel: CalendarPagerViewModel by viewModels {
        val appDelegate = AppDelegate.instance
        CalendarPagerViewModel.ViewModelFactory(
            arguments = arguments,
            appDelegate = appDelegate,
            repository = CalendarSourceRepositoryImpl(appDelegate.dbRoom),
            dbRepository = appDelegate.dbRepository
                ?: error("Missed DB repository"),
            user = appDelegate.user?.accountId ?: -1L
        )
    }

    /**
     * Holds the popup only while it is showing; the onDismiss callback sets it back to null.
     */
    private var popupMenuWindow: PopupWindow? = null

    /**
     * The dot marker inside this binding is shown or hidden by the isFiltersChecked flow.
     */
    var filterImageButton: FilterImageButtonWithDotBinding? = null
    private var datesListView: RecyclerView? = null

    /**
     * The provider is tied to the view lifecycle at RESUMED, so its items are added on each resume
     * and taken away when the fragment leaves that state. Each time, onCreateMenu builds the views
     * again.
     */
    private fun prepareOptionsMenu() {
        activity?.let { activity ->
            activity.addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // FILTER MENU BUTTON
                    val filterBtn = filterImageButton?.filterBtn ?: ImageButton(requireContext())
                    val outValue = TypedValue()
                    requireContext().theme.resolveAttribute(
                        android.R.attr.selectableItemBackgroundBorderless,
                        outValue,
                        true
                    )
                    filterBtn.setBackgroundResource(outValue.resourceId)
                    filterBtn.setColorFilter(ColorManager.color3, PorterDuff.Mode.SRC_IN)
                    // An existing item is reused so that rebuilding the menu does not add
                    // duplicates; order 0 places the filter button before the three-dots button
                    // (order 1).
                    val filterItem = menu.findItem(R.id.filterNewMenuItem) ?: menu.add(R.id.group_f, R.id.filterNewMenuItem, 0, "")
                    filterItem?.let {
                        it.actionView = filterImageButton?.root
                        // The value 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the action
                        // view in the toolbar rather than the overflow menu.
                        it.setShowAsAction(2)
                    }

                    filterBtn.setOnSingleClickListener {
                        onFilterButtonPressed()
                    }

                    // THREE DOTS MENU BUTTON
                    val openPopUpBtn = createOpenPopupButton()
                    val threeDotsMenuItem = menu.findItem(R.id.threeDotsVertical) ?: menu.add(R.id.group_f, R.id.threeDotsVertical, 1, "")
                    threeDotsMenuItem?.let {
                        it.actionView = openPopUpBtn
                        it.setShowAsAction(2)
                    }
                    openPopUpBtn.setOnSingleClickListener {
                        showPopupWindow(openPopUpBtn)
                    }
                }

                // Returns true for every item, including ids it does not handle, so this provider
                // consumes any selection it receives.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                    when (menuItem.itemId) {
                        R.id.filterNewMenuItem -> {
                            onFilterButtonPressed()
                        }
                        R.id.threeDotsVertical -> {
                            // The action view may be null here; showPopupWindow then anchors the
                            // popup to the sliding tabs instead.
                            showPopupWindow(menuItem.actionView)
                        }
                    }
                    return true
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)

                }

            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    /**
     * Builds the day strip in code. The adapter starts empty and is filled from daysPresentList,
     * and tapping a day forwards the date to selectDate.
     */
    private fun setupDatesListView(context: Context) {
        val datesAdapter = ScheduleDaysAdapter(emptyList()) { date ->
            slidingViewModel.selectDate(date)
        }
        val datesListView = RecyclerView(context)
        datesListView.setHasFixedSize(true)
        // This callback brings the selected day into view, and it scrolls only when that day is
        // not fully visible.
        val layoutManager =
            GridLayoutScrollManager(context, 1) { gridLayoutManager, state ->
                val scrollPosition = slidingViewModel.selectedDayIndex?.toInt() ?: return@GridLayoutScrollManager
                // Skips scrolling when there are no items, the index is negative, or the layout is
                // already heading to that position.
                if (state.itemCount <= 0 || scrollPosition <= -1 || state.targetScrollPosition == scrollPosition) return@GridLayoutScrollManager


                val firstItemIndex = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastItemIndex = gridLayoutManager.findLastCompletelyVisibleItemPosition()
                // For example, if items 3 to 7 are fully visible, a selected index of 5 leaves the
                // strip alone, while 9 queues a scroll.
                if (scrollPosition in firstItemIndex..lastItemIndex) return@GridLayoutScrollManager

                // Posting runs the scroll in a later main-thread message, outside this layout
                // callback.
                Handler(Looper.getMainLooper()).post {
                    gridLayoutManager.scrollToPosition(scrollPosition)
                }
            }
        layoutManager.apply {
            // Span count is 1, so a horizontal orientation makes a single scrolling row of days.
            orientation = RecyclerView.HORIZONTAL
        }

        datesListView.layoutManager = layoutManager
        datesListView.addItemDecoration(
            GridSpaceItemDecoration(
                1,
                0,
                0,
                8.dpToPx,
                16.dpToPx
            )
        )
        datesListView.adapter = datesAdapter
        // A fixed id lets the RecyclerView's scroll state be saved and restored with the view
        // hierarchy.
        datesListView.id = R.id.calendar_list_view
        this.datesListView = datesListView


        // The strip is 52dp tall, and the 12dp margins above and below make it take 76dp of
        // vertical space in the wrap.
        binding.supplementViewWrap.addView(datesListView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 52.dpToPx))
        datesListView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 12.dpToPx
            bottomMargin = 12.dpToPx
        }
        binding.supplementViewWrap.isVisible = true

        datesListView.requestLayout()
        binding.supplementViewWrap.requestLayout()

        // Uses CREATED rather than RESUMED, so the day list keeps updating whenever the view
        // exists. Collection stops when the view lifecycle is destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED
            ) {
                slidingViewModel.daysPresentList.onEach { daysPresent ->
                    datesAdapter.update(daysPresent)
                }.launchIn(this)

            }
        }


        Log.d(TAG, "binding.supplementViewWrap ${binding.supplementViewWrap.childCount}")
    }

    private fun configFragmentResultsListeners() {
        // Scoped to the view lifecycle. The key must equal the one onFragmentResult matches.
        parentFragmentManager.setFragmentResultListener(
            "ScheduleFiltersFragment.result_key",
            viewLifecycleOwner,
            this
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "ScheduleFiltersFragment.result_key" -> {
                // From API 33 the typed getter is used; older versions fall back to the deprecated
                // untyped call.
                val filterList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelableArrayList(
                        "result_filter_model",
                        FilterItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelableArrayList("result_filter_model")
                }
                // A result without a filter list leaves the current filters unchanged.
                filterList?.let {
                    slidingViewModel.setCheckedFilters(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Each event is acted on only when infoOrNull yields a value. LiveData observers are tied to
     * the view, so they are added again when the view is recreated.
     */
    private fun initObservers() {
        slidingViewModel.notificationMeetingId.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { id -> FlagMeetingProfile.showById(activity, id) }
        }
        slidingViewModel.notificationMeetingRating.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { id -> activity?.editMeetingRating(id) }
        }
        slidingViewModel.notificationSession.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { session ->
                FlagSessionProfile.showProfile(
                    activity = activity,
                    sessionInfo = session,
                )
            }
        }

        // Observed once per view, not on every resume.
        slidingViewModel.toastMessage.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { resId ->
                showSnackMessage(
                    getString(
                        resId
                    )
                )
            }
        }

        // These flows are collected only while resumed, and collection is cancelled on pause.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.RESUMED
            ) {

                slidingViewModel.isFiltersChecked.onEach {
                    filterImageButton?.marker?.visibility = if (it) View.VISIBLE else View.GONE
                }.launchIn(this)

                slidingViewModel.downloadScheduleResult.onEach {
                    it?.infoOrNull?.let { success ->
                        if (success) {
                            showSnackMessage(getString(R.string.download_schedule_success))
                        }
                    }
                }.launchIn(this)

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onPause, so the menu is visible only between start and pause.
        setMenuVisibility(true)
    }

    /**
     * Creates a new button each time the menu is built; the uneven padding moves the icon away
     * from the toolbar's end edge.
     */
    private fun createOpenPopupButton(): ImageButton {

        val openPopUpBtn = ImageButton(requireContext())
        val outValue = TypedValue()
        requireContext().theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )
        openPopUpBtn.setBackgroundResource(outValue.resourceId)
        openPopUpBtn.setColorFilter(ColorManager.color3, PorterDuff.Mode.SRC_IN)
        openPopUpBtn.setPadding(16.dpToPx, 8.dpToPx, 24.dpToPx, 4.dpToPx)
        openPopUpBtn.setImageResource(R.drawable.ic_three_dots_vertical_white)
        openPopUpBtn.requestLayout()

        return openPopUpBtn
    }


    /**
     * Passes the current filter list and the configured titles, using string resources when config
     * is missing. The dialog's choice comes back through onFragmentResult.
     */
    private fun onFilterButtonPressed() {
        val list = slidingViewModel.filtersList.value
        ScheduleFiltersFragment.create(
            list, slidingViewModel.appDelegate.config?.schedule?.diaryTitle ?: getString(R.string.required_title),
            slidingViewModel.appDelegate.config?.schedule?.optionalTitle ?: getString(R.string.optional_title)
        ).show(parentFragmentManager, "ScheduleFiltersFragment")
    }

    private fun onSyncToCalendarClick() {
        activity?.let {
            val intent = Intent(it, SyncToCalendarActivity::class.java)
            // A negative request code means no result is delivered back to the activity.
            it.startActivityForResult(intent, -1, null)
        }
    }


    /**
     * Download is always listed. Sync is added only when Google or Outlook sync is enabled, and
     * with no event both count as disabled, so only download appears.
     */
    private fun showPopupWindow(anchor: View?) {
        val isGoogleCalendarSyncEnabled = slidingViewModel.appDelegate.event?.isEnableGoogleCalendarSync ?: false
        val isOutlookCalendarSyncEnabled = slidingViewModel.appDelegate.event?.isEnableOutlookCalendarSync ?: false
        val popupListItems = ArrayList<PopupListItem>()

        popupListItems.add(
            PopupListItem(
                id = R.id.download_schedule,
                title = R.string.download_schedule,
                iconRes = R.drawable.ic_download_schedule))

        if (isGoogleCalendarSyncEnabled || isOutlookCalendarSyncEnabled) {
            popupListItems.add(
                PopupListItem(
                    id = R.id.sync_to_calendar,
                    title = R.string.sync_to_calendar,
                    iconRes = R.drawable.ic_sync_to_calendar))
        }

        // If the anchor is null, the popup is anchored to the sliding tabs.
        val view = anchor ?: binding.slidingTabs
        popupMenuWindow = PopupMenuWindow.showPopupMenu(
            anchor = view,
            items = popupListItems,
            textColor = ColorManager.color1,
            onDismiss = {
                popupMenuWindow = null
            },
            onClickListener = { item ->
                when (item.id) {
                    R.id.download_schedule -> {
                        slidingViewModel.onDownloadSchedule()
                    }
                    R.id.sync_to_calendar -> {
                        onSyncToCalendarClick()
                    }
                }
                popupMenuWindow?.dismiss()
            }
        )
    }

    override fun onPause() {
        super.onPause()
        setMenuVisibility(false)
    }

    /**
     * Dismisses the popup at once so it does not stay on screen after the view has gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        datesListView = null
        popupMenuWindow?.let {
            it.dismissImmediate()
        }
    }

    /**
     * Inflates filterImageButton before prepareOptionsMenu, because onCreateMenu attaches that
     * binding's root as the filter action view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterImageButton = FilterImageButtonWithDotBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        configFragmentResultsListeners()
        prepareOptionsMenu()
        setupDatesListView(view.context)
        initObservers()
    }

}
