/*
 * Shows a paged list of sessions with a horizontal day picker above it, built on
 * PagedLiteFragment. The view model is created from the fragment arguments, which may carry a
 * speaker id set by create, and from a session repository tied to the current user's account.
 * onViewCreated sets the list containers to wrap content, inflates the day strip, then subscribes
 * to the view model's LiveData for day items, login prompts, errors, online rooms and the basket
 * confirmation. Row and basket-dialog callbacks either go to the view model or open profile, web
 * or main screens.
 */
package com.teldelor.demo.feature.list.sessions.lite

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.launch
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DaysLaoutBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.feature.list.core.PagedLiteFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.sessions.SessionTypeEnum
import com.teldelor.demo.feature.list.sessions.adapter.SessionDaysAdapter
import com.teldelor.demo.feature.list.sessions.adapter.SessionOnClickListener
import com.teldelor.demo.feature.list.sessions.adapter.SessionPagedViewAdapter
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketHandler
import com.teldelor.demo.interfaces.ShowInfoInterface
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepositoryImpl
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.ui.widget.GridLayoutScrollManager
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.getStringOrNull
import com.google.android.material.snackbar.Snackbar

open class SessionsPagedLiteFragment : PagedLiteFragment<SessionPaged, SortGroup.Sessions.SessionsSortType>(), SessionBasketHandler, SessionOnClickListener {

    /**
     * Exists only between prepareDaysView and onDestroyView, so every use goes through a safe
     * call.
     */
    private var daysBinding: DaysLaoutBinding? = null

    /**
     * The factory runs on first access of viewModel; accountId is null when no user is signed in,
     * and the speaker id comes from the ARG_SPEAKER entry written by create.
     */
    override val viewModel: SessionsPagedLiteViewModel by viewModels {
        SessionsPagedLiteViewModel.Factory(
            arguments,
            SessionPagedRepositoryImpl(
                db = AppDelegate.getInstance().dbRoom,
                accountId = AppDelegate.getInstance().user?.accountId,
                speakerAccountId = arguments?.getLongOptional(ARG_SPEAKER)
            ),
            updateRepository = AppDelegate.getInstance().updateRepository,
            favouriteRepository = FavouriteRepositoryImpl(
                AppDelegate.getInstance().updateRepository
            )
        )
    }
    /**
     * Returns null once the days view is gone or when its adapter is not a SessionDaysAdapter, so
     * callers then do nothing.
     */
    private fun getDaysAdapter(): SessionDaysAdapter? = daysBinding?.daysView?.adapter as? SessionDaysAdapter
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires; a null
     * result counts the same as false.
     */
    private val loginRequestActivityAction = registerForActivityResult(LoginActivity.LoginContract()) { result: Boolean? ->
        viewModel.userLogged(result == true)
    }

    /**
     * Runs inside viewModel.run, so unqualified names resolve to the view model; observers are
     * bound to viewLifecycleOwner and stop when the view is destroyed.
     */
    private fun initObservers() = viewModel.run {

        // A null value means the days are still loading: the progress bar is shown and the adapter
        // is left untouched, while a non-null list fills the adapter and hides the bar.
        days.observe(viewLifecycleOwner) {
            if (it != null) {
                getDaysAdapter()?.updateItems(it)
            }
            daysBinding?.daysProgressBar?.visibility = if (it == null) View.VISIBLE else View.GONE
        }

        login.observe(viewLifecycleOwner) {
            // Acts only when the event gives a non-null infoOrNull; the login outcome comes back
            // through loginRequestActivityAction.
            it?.infoOrNull?.let { loginRequestActivityAction.launch() }
        }

        errorMessageStringRes.observe(viewLifecycleOwner) {
            // The fragment receiver is named explicitly because inside viewModel.run a bare
            // getString would not refer to the fragment.
            it?.infoOrNull?.let { res -> this@SessionsPagedLiteFragment.getString(res) }?.let(::showError)
        }

        // The pair's first and second values are handed to WebActivity.startOnlineSession in that
        // order.
        openRoom.observe(viewLifecycleOwner) { roomInfo ->
            roomInfo?.infoOrNull?.run { WebActivity.startOnlineSession(requireActivity(), first, second) }
        }
        successBasketSession.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { showSuccessBasketDialog() }
        }
        errorMessage.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { error ->
                showError(error)
            }
        }

    }

    /**
     * The message is chosen from isFavorite before addToCalendar runs, so a non-favourite item
     * shows the added text and a favourite shows the removed text.
     */
    private fun onAddToCalendar(item: SessionPaged) {
        Snackbar.make(
            binding.filterableRootLayout,
            if(!item.isFavorite) getString(R.string.session_added_to_schedule) else getString(R.string.session_removed_from_schedule),
            Snackbar.LENGTH_SHORT
        ).show()
        viewModel.addToCalendar(item)
    }

    /**
     * Sessions that are not ExhibitoreventPagedDataModel, or that have no exhibitorAccountId, are
     * ignored.
     */
    private fun onExhibitorClick(session: SessionPaged) {
        (session as? ExhibitoreventPagedDataModel)?.exhibitorAccountId?.let {
            FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, it.toLong())
        }
    }

    private fun onItemDetail(id: Long) {
        FlagSessionProfile.showById(activity, id)
    }

    /**
     * Inflated with attachToRoot false and added to topCustomView by hand, which is then made
     * visible.
     */
    private fun prepareDaysView() {
        daysBinding = DaysLaoutBinding.inflate(layoutInflater, binding.filterableRootLayout, false)
            .apply {
                // The alpha is 255 * 0.1 = 25.5, truncated to 25, giving a faint tint of color 1.
                root.setBackgroundColor(
                    ColorUtils.setAlphaComponent(ColorManager.getColor1(), (255 * 0.1).toInt())
                )
                daysView.apply {
                    setHasFixedSize(true)
                    // Span count 1 with horizontal orientation makes a single row. When the
                    // selected day is not fully visible and is not already the scroll target, a
                    // scroll to it is posted. For example, with days 0 to 3 fully visible and day
                    // 6 selected, it scrolls to 6.
                    layoutManager = GridLayoutScrollManager(daysView.context, 1) { layoutManager, state ->
                        // keep the selected day in view when it is scrolled off screen
                        viewModel.selectedDayIndex?.toInt()?.let { day ->
                            if (state.itemCount > 0 && day > -1 && state.targetScrollPosition != day
                                && (day < layoutManager.findFirstCompletelyVisibleItemPosition() || day > layoutManager.findLastCompletelyVisibleItemPosition())
                            ) {
                                // Posted, so the scroll runs later on the main thread rather than
                                // inside the layout-manager callback.
                                Handler(Looper.getMainLooper()).post { layoutManager.scrollToPosition(day) }
                            }
                        }
                    }.apply {
                        orientation = RecyclerView.HORIZONTAL
                        reverseLayout = false
                    }
                    // Deselecting a date does nothing; only selection reaches the view model.
                    adapter = SessionDaysAdapter(
                        onDateSelect = { date -> viewModel.selectDate(date) },
                        onDateDeselect = {})
                }
                binding.topCustomView.apply {
                    addView(root)
                    visibility = View.VISIBLE
                }
            }
    }

    /**
     * Hosts that implement ShowInfoInterface display the error themselves; otherwise a long
     * Snackbar appears on the fragment root.
     */
    private fun showError(message: String) {
        (context as? ShowInfoInterface)?.run {
            showInfo(this@SessionsPagedLiteFragment, ShowInfoInterface.InfoType.Error, message)
        } ?: Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showSuccessBasketDialog() {
        // The last argument is true only when the config defines a basket menu.
        SessionBasketDialogFragment.show(
            childFragmentManager,
            TAG_FRAGMENT_BASKET_CONFIRM,
            AppDelegate.getInstance().config?.appMenuBasket != null
        )
    }

    override fun onAddToBasket(session: SessionPaged) = viewModel.addToBasket(session)
    /**
     * Does nothing when the config has no basket menu or the fragment has no activity. CLEAR_TOP
     * with SINGLE_TOP brings an existing MainActivity forward with the menu extra. A negative
     * request code means no result is delivered back.
     */
    override fun onCheckout(dialog: SessionBasketDialogFragment) {
        AppDelegate.getInstance().config?.appMenuBasket?.run {
            activity?.let {
                it.startActivityForResult(
                    Intent(it, MainActivity::class.java).apply {
                        action = "action.menu.select"
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra(MainActivity.ARG_MENU, this@run)
                    },
                    -1, null
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the days binding so the fragment does not hold views from the destroyed hierarchy.
        daysBinding = null
    }

    override fun onGoToMeeting(session: SessionPaged) {
        viewModel.goToMeeting(session)
    }

    /**
     * A sponsor with an account opens its exhibitor profile. Otherwise a non-empty web address is
     * opened in a viewer, and any failure to start one, for example when no app handles the link,
     * shows a short toast.
     */
    override fun onSponsorSelect(sponsorModel: SponsorLiteDbModel) {
        val account = sponsorModel.account
        if (account != null) {
            FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, account.accountId)
        } else {
            sponsorModel.sponsor.web.takeIf(String?::isNotNullOrEmpty)?.let { site ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(site)))
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reassigning layoutParams to itself applies the new WRAP_CONTENT height; only mutating
        // the object would not.
        binding.listContainer.run {
            (layoutParams as ViewGroup.MarginLayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = layoutParams
        }
        binding.contentListView.run {
            (layoutParams as ViewGroup.MarginLayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = layoutParams
        }
        // Must come before initObservers so the days observer finds the binding and adapter.
        prepareDaysView()
        initObservers()
    }

    /**
     * Deliberately a no-op, so height updates from the base class are ignored here.
     */
    override fun updateHeight(height: Int) = Unit

    /**
     * The item lambda opens the session profile by id; calendar and exhibitor clicks go to the
     * handlers above, and this fragment receives the remaining session callbacks.
     */
    override fun createAdapter(): SessionPagedViewAdapter =
        SessionPagedViewAdapter(
            SessionTypeEnum.Regular,
            viewModel.sessionPresentType,
            { glideRequest(it) },
            { onItemDetail(it.id) },
            ::onAddToCalendar,
            ::onExhibitorClick,
            this
        )

    companion object {
        private val TAG = SessionsPagedLiteFragment::class.java.simpleName
        // Keys are prefixed with the class simple name to keep them distinct from other fragments'
        // keys.
        private val TAG_FRAGMENT_BASKET_CONFIRM = "$TAG.basket_confirm"
        private val ARG_SPEAKER = "$TAG.speaker"

        // Stores the speaker id under ARG_SPEAKER, which the view-model factory reads when it
        // builds the repository.
        fun create(speaker: Long): SessionsPagedLiteFragment =
            SessionsPagedLiteFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_SPEAKER.bundleTo(speaker)
                    )
                }
    }

}
