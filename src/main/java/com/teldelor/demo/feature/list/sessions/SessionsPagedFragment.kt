/*
 * Shows a paged list of either conference sessions or exhibitor events, with a horizontal strip of
 * days above it for picking the date. The fragment arguments pick the repository that backs the
 * view model. onViewCreated inflates the day strip and then registers observers for one-off events
 * such as login prompts, errors, online rooms, basket confirmations and schedule changes. Adapter
 * clicks go either to the view model or straight to profile navigation. handleEmptyList runs flows
 * that switch between the day strip, the empty-state views and the loading spinner. daysBinding is
 * shared state that exists only between onViewCreated and onDestroyView.
 */
package com.teldelor.demo.feature.list.sessions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.launch
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DaysLaoutBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagOnDemandProfile
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.PagedListAdapter
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.sessions.adapter.SessionDaysAdapter
import com.teldelor.demo.feature.list.sessions.adapter.SessionOnClickListener
import com.teldelor.demo.feature.list.sessions.adapter.SessionPagedViewAdapter
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketHandler
import com.teldelor.demo.interfaces.ShowInfoInterface
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.session.SessionPagerViewModel
import com.teldelor.demo.session.list.SessionPagerFragmentInterface
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.ExhibitoreventPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepositoryImpl
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.tools.helper.FavouriteState
import com.teldelor.demo.ui.DividerHorizontalItemDecorator
import com.teldelor.demo.ui.addOnItemTouchListenerNested
import com.teldelor.demo.ui.widget.GridLayoutScrollManager
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.getStringOrNull
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements SessionBasketHandler and SessionOnClickListener itself and passes this to each
 * adapter, so basket, meeting and sponsor callbacks from list rows come back to the overrides
 * below.
 */
open class SessionsPagedFragment : PagedExtendedFragment<SessionPaged, SortGroup.Sessions.SessionsSortType>(),
    SessionBasketHandler,
    SessionOnClickListener
{
    // Built from the fragment arguments. A missing favourite flag means false. A missing or
    // wrong-typed present type falls back to Session. On API 33 and above the typed
    // getSerializable overload is used, and below that a safe cast. Only the exhibitor-event
    // repository receives isFavorite, so the flag has no effect on the Session list.
    override val viewModel: SessionsPagedViewModel by viewModels {
        val isFavorite = arguments?.getBoolean(ARG_FAVORITE) ?: false
        val presentType = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) args.getSerializable(ARG_PRESENT_TYPE, SessionPresentType::class.java)
            else args.getSerializable(ARG_PRESENT_TYPE) as? SessionPresentType
        } ?: SessionPresentType.Session
        SessionsPagedViewModel.Factory(arguments, AppDelegate.instance.dbRepository, when (presentType) {
            SessionPresentType.Session ->
                SessionPagedRepositoryImpl(AppDelegate.instance.dbRoom, AppDelegate.instance.user?.accountId, null)
            SessionPresentType.ExhibitorEvent ->
                ExhibitoreventPagedRepositoryImpl(AppDelegate.instance.dbRoom, AppDelegate.instance.user?.accountId, null, isFavorite)
        }, AppDelegate.instance.updateRepository, AppDelegate.instance.filterRepository, FavouriteRepositoryImpl(AppDelegate.instance.updateRepository))
    }
    // Uses the parent fragment as the owner, so this view model is the same instance the parent
    // pager holds. It is null when the parent does not implement SessionPagerFragmentInterface.
    // Because it is lazy, the first access must come while a parent is attached.
    private val parentViewModel: SessionPagerViewModel? by lazy {
        when (val p = parentFragment) {
            is SessionPagerFragmentInterface -> {
                viewModels<SessionPagerViewModel>(ownerProducer = { requireParentFragment() }).value
            }
            else -> null
        }
    }

    // Set in prepareDaysView and cleared in onDestroyView. Every use goes through a safe call, so
    // callbacks that arrive after the view is gone do nothing.
    private var daysBinding: DaysLaoutBinding? = null

    override val emptyTitle: Int = R.string.empty_session_title
    override val emptyText: Int = R.string.empty_session_text
    override val emptyImg: Int = R.drawable.ic_empty_session

    override val searchQueryHint: CharSequence by lazy { getString(R.string.search_in_sessions) }
    override val topListTitle: CharSequence by lazy { getString(R.string.recommended_sessions) }
    override val linearDecorator by lazy { DividerHorizontalItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_8dp)?.apply { setTint(ContextCompat.getColor(requireContext(), R.color.border_line)) }, 0, null, 0) }
    override val timingAnalyticName: String = "session_list"

    // Banners are requested only for the Session list. Exhibitor events get null.
    override val bannerListType: SponsorshipPojo.ListType? by lazy {
        if (viewModel.sessionPresentType == SessionPresentType.Session) SponsorshipPojo.ListType.Sessions else null
    }

    override val counterFormat: String by lazy { getString(R.string.found_sessions_count) }
    override val filterMenuButtonVisibility: Boolean = true
    // Registered while the fragment is being built, because result launchers must exist before the
    // fragment is started. userLogged receives true for any result other than true, and that
    // includes null.
    private val loginRequestActivityAction = registerForActivityResult(LoginActivity.LoginContract()) { result ->
        viewModel.userLogged(result != true)
    }

    override val saltDialogObservers: String = "session"

    override val topViewWrapVisibility: Boolean = false

    // Read fresh on each access from the current binding. It is null when there is no view or when
    // the strip holds a different adapter.
    private val daysAdapter: SessionDaysAdapter?
        get() = daysBinding?.daysView?.adapter as? SessionDaysAdapter

    private fun initObservers() {
        // A null day list means the days are still loading: the spinner stays visible and the
        // adapter keeps its old items. A non-null list replaces the items and hides the spinner.
        viewModel.days.observe(viewLifecycleOwner) {
            if (it != null)
                daysAdapter?.updateItems(it)
            daysBinding?.apply {
                daysProgressBar.visibility = if (it != null) View.GONE else View.VISIBLE
            }
        }
        // Observed with the view lifecycle owner, like the other observers.
        viewModel.login.observe(viewLifecycleOwner) { it?.infoOrNull?.let { loginRequestActivityAction.launch() } }
        // Each observer acts only when the event and its infoOrNull value are both non-null. Here
        // a string resource id is resolved into text before it is shown.
        viewModel.errorMessageStringRes.observe(viewLifecycleOwner) { it?.infoOrNull?.let { msgId -> getString(msgId).let(this::showErrorInfo) } }
        // The pair's first and second values are passed in that order to
        // WebActivity.startOnlineSession.
        viewModel.openRoom.observe(viewLifecycleOwner) { it?.infoOrNull?.let { room -> WebActivity.startOnlineSession(requireActivity(), room.first, room.second) } }
        viewModel.successBasketSession.observe(viewLifecycleOwner) { it?.infoOrNull?.let { showSuccessBasketDialog() } }
        viewModel.errorMessage.observe(viewLifecycleOwner) { it?.infoOrNull?.let(this::showErrorInfo) }
        // An Error result shows its message. A Success result shows a snackbar reading added or
        // removed, depending on isFav.
        viewModel.scheduleResult.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { res ->
                when (res) {
                    is FavouriteState.Error -> showErrorInfo(res.msg)
                    is FavouriteState.Success -> showSuccessSnackBar(res.isFav)
                }
            }
        }
    }


    // Builds the main list adapter with the Regular row type and the present type from the view
    // model. Favourite toggles go to viewModel.changeFavorite.
    override fun createAdapter(): SessionPagedViewAdapter = SessionPagedViewAdapter(
        SessionTypeEnum.Regular,
        viewModel.sessionPresentType,
        ::glideRequest,
        ::onItemDetail,
        {
            viewModel.changeFavorite(it)
        },
        ::onExhibitorClick,
        this
    )


    // The recommended top list exists only for Session. Creating it also gives the top
    // RecyclerView the nested touch listener. Exhibitor events return null and get no top list.
    override fun createTopListAdapter(): PagedListAdapter? {
        val adapter = if (viewModel.sessionPresentType == SessionPresentType.Session) SessionPagedViewAdapter(
            SessionTypeEnum.Recommended,
            SessionPresentType.Session,
            ::glideRequest,
            ::onItemDetail,
            {
                viewModel.changeFavorite(it)
            },
            ::onExhibitorClick,
            this
        ).also {
            binding.topListRecyclerView.addOnItemTouchListenerNested()
        } else null

        return adapter
    }

    // Only exhibitor events carry an exhibitor account. A null account id returns silently, and
    // any other row type is ignored.
    private fun onExhibitorClick(session: SessionPaged) {
        when (session) {
            is ExhibitoreventPagedDataModel -> {
                FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, session.exhibitorAccountId ?: return)
            }
            else -> {}
        }
    }

    // Search analytics are sent before navigating. A null isOnDemand counts as not on demand and
    // opens the regular session profile. For on-demand items, an exhibitor event opens the event
    // profile and anything else opens the on-demand profile.
    private fun onItemDetail(session: SessionPaged) {
        viewModel.sendSearchAnalytics()
        if (session.isOnDemand == true)
        {
            session.let{ if (it is ExhibitoreventPagedDataModel) FlagOnDemandProfile.showProfileEventById(activity, it.id) else FlagOnDemandProfile.showProfileById(activity, session.id) }
        } else FlagSessionProfile.showById(activity, session.id)
        rotateBannerImage()
    }

    // Starts two collectors in the given scope and returns null, so the caller receives no job to
    // track.
    override fun handleEmptyList(scope: CoroutineScope): Job? {
        // Emptiness comes from the day-filtered data, not from the adapter. When the list is empty
        // the day strip is hidden, and the empty view chosen depends on whether a search is
        // active.
        viewModel.daysEmptyList.onEach { isEmpty ->
            binding.apply {
                topCustomView.visibility = if (isEmpty.not()) View.VISIBLE else View.GONE
                if (isEmpty) {
                    emptyListContainer.apply {
                        if (viewModel.isEmptySearch())
                            addView(prepareEmptySearchList())
                        else
                            addView(prepareEmptyList())
                    }
                }
                emptyListContainer.visibility =
                    if (isEmpty.not()) View.GONE else View.VISIBLE
            }
        }.launchIn(scope)
        pagedListAdapter?.loadStateFlow?.onEach {loadStates ->
            Log.d(TAG, "pagedListAdapter itemCount: ${pagedListAdapter?.itemCount}")
            Log.d(TAG, "pagedListAdapter?.loadStateFlow refresh: ${loadStates.refresh}")
            Log.d(TAG, "pagedListAdapter?.loadStateFlow prepend: ${loadStates.prepend}")
            Log.d(TAG, "pagedListAdapter?.loadStateFlow append: ${loadStates.append}")
            // The spinner shows only while a refresh is loading and the adapter has no rows. For
            // example, a refresh with 5 rows already shown keeps the spinner hidden. A null
            // adapter yields -1, which also hides it.
            binding.contentProgressBar.visibility =
                if (loadStates.refresh is LoadState.Loading && (pagedListAdapter?.itemCount ?: -1) == 0)
                    View.VISIBLE else View.GONE
        }?.launchIn(scope)
        return null
    }

    override fun onAddToBasket(session: SessionPaged) {
        viewModel.addToBasket(session)
    }

    // Does nothing unless the config defines a basket menu item. CLEAR_TOP together with
    // SINGLE_TOP hands the intent to an existing MainActivity on the stack instead of stacking a
    // new one. A negative request code means no result is delivered back.
    override fun onCheckout(dialog: SessionBasketDialogFragment) {
        AppDelegate.instance.config?.appMenuBasket?.let { item ->
            activity?.run {
                Intent(this, MainActivity::class.java).apply {
                    action = "action.menu.select"
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra(MainActivity.ARG_MENU, item)
                }.let { startActivityForResult(it, -1, null) }
            }
        }
    }

    private fun showSuccessBasketDialog() {
        // The boolean tells the dialog whether a basket menu item is configured, which presumably
        // decides whether checkout is offered.
        childFragmentManager.let { fm ->
            SessionBasketDialogFragment.show(fm, TAG_FRAGMENT_BASKET_CONFIRM, AppDelegate.instance.config?.appMenuBasket != null)
        }
    }

    private fun showSuccessSnackBar(isFav: Boolean) {
        Snackbar.make(
            binding.filterableRootLayout,
            if (isFav) getString(R.string.session_added_to_schedule) else getString(R.string.session_removed_from_schedule),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun prepareDaysView() {
        daysBinding = DaysLaoutBinding.inflate(layoutInflater, binding.filterableRootLayout, false).apply {
            // The background is color1 at 10 percent alpha: 255 * 0.1 = 25.5, which truncates to
            // 25.
            root.setBackgroundColor(ColorUtils.setAlphaComponent(ColorManager.color1, (255 * 0.1).toInt()))
            daysView.also {
                it.setHasFixedSize(true)
                // keeps the selected day visible once the layout has been completed
                val daysLayoutManager = GridLayoutScrollManager(it.context, 1, onLayoutReady = cond@ { lm, s ->
                    val position = viewModel.selectedDayIndex?.toInt() ?: return@cond
                    if (s.itemCount > 0 && position > -1 && s.targetScrollPosition != position) {
                        // The scroll is skipped when the selected day is already fully visible.
                        // For example, with days 0 to 4 fully visible and day 6 selected, it
                        // scrolls to 6.
                        if (position < lm.findFirstCompletelyVisibleItemPosition()
                            || position > lm.findLastCompletelyVisibleItemPosition()
                        ) {
                            // Posted to the main looper so the scroll runs after the current
                            // layout pass instead of inside the callback.
                            Handler(Looper.getMainLooper()).post { lm.scrollToPosition(position) }
                        }
                    }
                }).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                    reverseLayout = false
                }
                // A day click first empties the list with empty PagingData, so rows from the
                // previous day do not show while the new date loads.
                it.adapter =
                    SessionDaysAdapter(onClick = {
                        pagedListAdapter?.submitData(lifecycle, PagingData.empty())
                        viewModel.selectDate(it)
                    },
                        onScroll = {
                        })
                it.layoutManager = daysLayoutManager
            }
        }

        binding.apply {
            // The strip is shown here. handleEmptyList hides this container again whenever the
            // list is empty.
            topCustomView.addView(daysBinding?.root)
            topCustomView.visibility = View.VISIBLE
        }
    }

    // A linked account takes priority and opens the exhibitor profile. Otherwise a non-empty web
    // address is opened with ACTION_VIEW. With neither, nothing happens.
    override fun onSponsorSelect(sponsorModel: SponsorLiteDbModel) {
        sponsorModel.account?.let { a ->
            FlagExhibitorProfile.showExhibitorProfileByAccountId(
                activity,
                a.accountId
            )
        } ?: sponsorModel.sponsor.web?.takeIf { it.isNotNullOrEmpty() }?.let {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (ex: Exception) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_wrong),
                    Toast.LENGTH_SHORT
                 ).show()
            }
        }
    }

    private fun showErrorInfo(msg: String) {
        (context as? ShowInfoInterface)?.showInfo(this, ShowInfoInterface.InfoType.Error, msg) ?: run {
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first because it creates the binding. The day strip must exist before
        // initObservers, so that the days observer can find its adapter.
        super.onViewCreated(view, savedInstanceState)
        prepareDaysView()
        initObservers()
        // Exhibitor-event lists hide the supplement container.
        if (viewModel.sessionPresentType == SessionPresentType.ExhibitorEvent) {
            binding.supplementContainer.gone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the strip is not held past the view's lifetime.
        daysBinding = null
    }

    override fun onGoToMeeting(session: SessionPaged) {
        viewModel.goToMeeting(session)
    }

    companion object {
        const val TAG_SESSION_DAY = "session.day"
        const val TAG_DEEPLINK_HYBRID = "deeplink.hybrid"
        private val TAG = SessionsPagedFragment::class.java.simpleName
        const val ARG_FAVORITE = "argument.favorite"
        const val ARG_PRESENT_TYPE = "argument.present.type"
        private val TAG_FRAGMENT_BASKET_CONFIRM = "$TAG.basket_confirm"
        const val ARG_FROM_SESSION = "from.session"

        /**
         * Builds fragment arguments that carry the day string under TAG_SESSION_DAY.
         */
        fun bundleForSessionsOnDay(day: String) = bundleOf(TAG_SESSION_DAY bundleTo day)
    }
}
