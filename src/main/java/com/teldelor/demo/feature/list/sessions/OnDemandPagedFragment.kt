/*
 * Shows a paged list of on-demand sessions or exhibitor events, and picks its data repository from
 * the fragment arguments when the view model is first created. LiveData events from the view model
 * drive navigation and feedback. A login request launches the login activity, and its result goes
 * back through userLogged. Room events open WebActivity, a basket success shows a confirm dialog,
 * and errors go to the host's info interface or a Snackbar. When nested in a pager fragment
 * implementing SessionPagerFragmentInterface, it shares that pager's view model to report list
 * emptiness for the on-demand tab.
 */
package com.teldelor.demo.feature.list.sessions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.launch
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagOnDemandProfile
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.sessions.adapter.SessionOnClickListener
import com.teldelor.demo.feature.list.sessions.adapter.SessionPagedViewAdapter
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.interfaces.ShowInfoInterface
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.session.SessionPagerViewModel
import com.teldelor.demo.session.list.SessionPagerFragmentInterface
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.ExhibitoreventPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepository
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepositoryImpl
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.ui.DividerHorizontalItemDecorator
import com.teldelor.libraries.utils.extension.getStringOrNull
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.google.android.material.snackbar.Snackbar

class OnDemandPagedFragment : PagedExtendedFragment<SessionPaged, SortGroup.Sessions.SessionsSortType>(), SessionOnClickListener {

    companion object {
        private val TAG = OnDemandPagedFragment::class.java.simpleName

        const val ARG_FAVORITE = "argument.favorite"
        const val ARG_PRESENT_TYPE = "argument.present.type"
        private val TAG_FRAGMENT_BASKET_CONFIRM = "$TAG.basket_confirm"
    }

    /**
     * The factory block runs lazily on the first viewModel access, so the arguments must be set
     * before then.
     */
    override val viewModel: OnDemandPagedViewModel by viewModels {
        val favorite = arguments?.getBoolean(ARG_FAVORITE) ?: false
        val presentType = arguments?.let {
            // API 33 added the typed getSerializable; older versions use the deprecated untyped
            // call with a safe cast, so a missing or wrongly typed argument falls back to Session.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ARG_PRESENT_TYPE, SessionPresentType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_PRESENT_TYPE) as? SessionPresentType
            }
        } ?: SessionPresentType.Session

        // Only the exhibitor-event repository receives ARG_FAVORITE, as favoriteOnly. Both
        // repositories take the current user's account id, which is null when no user is set.
        val repository: SessionPagedRepository = when (presentType) {
            SessionPresentType.Session -> SessionPagedRepositoryImpl(AppDelegate.instance.dbRoom, AppDelegate.instance.user?.accountId)
            SessionPresentType.ExhibitorEvent -> ExhibitoreventPagedRepositoryImpl(
                AppDelegate.instance.dbRoom,
                AppDelegate.instance.user?.accountId,
                favoriteOnly = favorite,
            )
        }

        OnDemandPagedViewModel.Factory(
            arguments,
            repository,
            AppDelegate.instance.filterRepository,
            FavouriteRepositoryImpl(AppDelegate.instance.updateRepository)
        )
    }

    // Shared with the parent pager fragment, when there is one
    private val parentViewModel: SessionPagerViewModel? by lazy {
        (parentFragment as? SessionPagerFragmentInterface)?.let {
            // Scoping to the parent fragment makes this delegate return the same instance the
            // pager holds; the outer lazy resolves parentFragment only on first access.
            val vm: SessionPagerViewModel by viewModels({ requireParentFragment() })
            vm
        }
    }

    override val emptyTitle: Int = R.string.empty_session_title
    override val emptyText: Int = R.string.empty_session_text
    override val emptyImg: Int = R.drawable.ic_empty_session
    override val searchQueryHint: CharSequence by lazy {
        getString(R.string.search_in_sessions)
    }
    override val timingAnalyticName: String = "ondemand_list"

    /**
     * The divider drawable is tinted with the border colour; if the drawable cannot be loaded,
     * null is passed to the decorator instead.
     */
    override val linearDecorator: DividerHorizontalItemDecorator by lazy {
        DividerHorizontalItemDecorator(
            ContextCompat
                .getDrawable(requireContext(), R.drawable.divider_horizontal_8dp)
                ?.apply { setTint(ContextCompat.getColor(requireContext(), R.color.border_line)) }
        )
    }

    override val counterFormat: String by lazy {
        getString(R.string.found_sessions_count)
    }
    override val filterMenuButtonVisibility: Boolean = true
    override val saltDialogObservers: String = "ondemand"
    override val bannerListType: SponsorshipPojo.ListType? = null
    override val topViewWrapVisibility: Boolean = false

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; a null result is treated as not logged in.
     */
    private val loginRequestActivityAction = registerForActivityResult(LoginActivity.LoginContract()) {
        viewModel.userLogged(it == true)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped with the view and bound again
     * by onViewCreated when the view is recreated.
     */
    private fun initObservers() {
        viewModel.login.observe(viewLifecycleOwner, {
            it?.infoOrNull?.let {
                loginRequestActivityAction.launch()
            }
        })

        viewModel.errorMessageStringRes.observe(viewLifecycleOwner, {
            it?.infoOrNull
                ?.let { res -> getString(res) }
                ?.let(::showErrorInfo)
        })

        viewModel.openRoom.observe(viewLifecycleOwner, {
            // The room event carries a pair that is destructured into the session id and the URL
            // to open.
            it?.infoOrNull?.let { (sessionId, url) -> WebActivity.startOnlineSession(requireActivity(), sessionId, url) }
        })
        viewModel.successBasketSession.observe(viewLifecycleOwner, {
            it?.infoOrNull?.let { showSuccessBasketDialog() }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            it?.infoOrNull?.let(::showErrorInfo)
        })
    }

    /**
     * Only exhibitor-event items carry an exhibitor account id; any other SessionPaged item, or a
     * null id, leads to no navigation.
     */
    private fun onExhibitorClick(paged: SessionPaged) {
        (paged as? ExhibitoreventPagedDataModel)
            ?.exhibitorAccountId
            ?.toLong()
            ?.let { FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, it) }
    }

    /**
     * Search analytics are sent before navigating, exhibitor events open the event profile while
     * other items open the session profile, and the banner image rotates afterwards.
     */
    private fun onItemDetail(paged: SessionPaged) {
        viewModel.sendSearchAnalytics()
        when (paged) {
            is ExhibitoreventPagedDataModel -> FlagOnDemandProfile.showProfileEventById(activity, paged.id)
            else -> FlagOnDemandProfile.showProfileById(activity, paged.id)
        }
        rotateBannerImage()
    }

    /**
     * Uses the host's showInfo when the context implements ShowInfoInterface; otherwise it falls
     * back to a long Snackbar on the binding root.
     */
    private fun showErrorInfo(s: String) = when (val shell = context) {
        is ShowInfoInterface -> shell.showInfo(this, ShowInfoInterface.InfoType.Error, s)
        else -> Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG).show()
    }

    private fun showSuccessBasketDialog() {
        // The last argument is true only when a config exists and its appMenuBasket is set.
        val config = AppDelegate.instance.config
        SessionBasketDialogFragment.show(
            childFragmentManager,
            TAG_FRAGMENT_BASKET_CONFIRM,
            config?.appMenuBasket != null
        )
    }

    override fun onAddToBasket(session: SessionPaged) {
    }

    override fun onGoToMeeting(session: SessionPaged) = viewModel.goToMeeting(session)

    /**
     * An account id takes precedence and opens the exhibitor profile. Only without one is the
     * sponsor's web address tried, and then only if it is non-empty. If starting the view intent
     * throws, for example when no app handles the URL, a short toast is shown instead.
     */
    override fun onSponsorSelect(sponsorModel: SponsorLiteDbModel) {
        sponsorModel.account?.accountId?.let { accountId ->
            FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, accountId)
        } ?: sponsorModel.sponsor
            .web
            ?.takeIf(String::isNotNullOrEmpty)
            ?.let {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
    }

    override fun showEmptyListInfo(isEmpty: Boolean, isLoaded: Boolean) {
        super.showEmptyListInfo(isEmpty, isLoaded)
        if (isLoaded.not()) {
            // The parent pager hears about emptiness only when isLoaded is false; without a parent
            // pager, the call is skipped.
            parentViewModel?.updateOndemandTab(isEmpty)
        }
    }

    /**
     * The adapter is built for the OnDemand type with the view model's presentation type; this
     * fragment serves as its SessionOnClickListener for the basket, meeting and sponsor callbacks.
     */
    override fun createAdapter(): SessionPagedViewAdapter {
        return SessionPagedViewAdapter(
            SessionTypeEnum.OnDemand,
            viewModel.sessionPresentType,
            ::glideRequest,
            ::onItemDetail,
            {},
            { onExhibitorClick(it) },
            this
        )
    }
}
