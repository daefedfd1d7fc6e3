/*
 * Builds the recommendations screen in code: onViewCreated creates one adapter per kind and calls
 * section() for each. section() adds a title and a horizontal list to binding.container, then
 * collects the matching view model flow while the view is STARTED. Simple adapters take each list
 * through update(). Paging adapters take it wrapped as a single static PagingData. Tap callbacks
 * open profile screens, favourite changes go to the view model, and two error flows surface as
 * long toasts.
 */
package com.teldelor.demo.feature.list.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.FeatureFragmentRecommendationsBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagOnDemandProfile
import com.teldelor.demo.feature.core.flags.FlagProductProfile
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.exhibitors.ExhibitorSimpleAdapter
import com.teldelor.demo.feature.list.persons.core.PersonSimpleAdapter
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.feature.list.products.ProductsPagedViewAdapter
import com.teldelor.demo.feature.list.sessions.SessionPresentType
import com.teldelor.demo.feature.list.sessions.SessionTypeEnum
import com.teldelor.demo.feature.list.sessions.adapter.SessionOnClickListener
import com.teldelor.demo.feature.list.sessions.adapter.SessionPagedViewAdapter
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.repository.paged.ExhibitorPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.ProductPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepositoryImpl
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The recommendations screen: one titled horizontal row per kind of recommendation; a row with
 * nothing recommended stays hidden.
 */
class FeatureRecommendationsFragment : Fragment(), SessionOnClickListener {

    /**
     * The factory builds every repository from AppDelegate when the view model is first created.
     * Without a current event the person repositories get eventId -1, and without a user accountId
     * is null.
     */
    private val viewModel by viewModels<RecommendationsViewModel> {
        val app = AppDelegate.instance
        val accountId = app.user?.accountId
        val eventId = app.event?.id ?: -1L
        RecommendationsViewModel.Factory(
            ExhibitorPagedRepositoryImpl(app.dbRoom, accountId),
            ProductPagedRepositoryImpl(app.dbRoom, accountId, null, null),
            PersonPagedRepositoryImpl(app.dbRoom, PersonType.Participant, eventId, app.userId, null, null),
            PersonPagedRepositoryImpl(app.dbRoom, PersonType.SpeakerModerator, eventId, app.userId, null, null),
            SessionPagedRepositoryImpl(app.dbRoom, accountId, null),
            FavouriteRepositoryImpl(app.updateRepository),
            app.updateRepository,
        )
    }

    /**
     * Set in onCreateView and read by section(), so no section can be added before the view
     * exists.
     */
    private lateinit var binding: FeatureFragmentRecommendationsBinding

    /**
     * Loads through the application context, so image requests follow the application's lifecycle
     * rather than this fragment's.
     */
    private fun glideRequest(item: Imaginable): RequestBuilder<*> =
        Glide.with(EPApplication.epApp).load(UniversalExternalImage.getImageStringUrl(item.imageBucket, item.photoSuffix))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FeatureFragmentRecommendationsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sections are added in call order, so exhibitors appear first and sessions last on
        // screen.
        val exhibitors = ExhibitorSimpleAdapter(::glideRequest,
            { FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, it.account) }, viewModel::changeFavourite)
        section(getString(R.string.recommended_exhibitors), exhibitors, viewModel.exhibitorsListFlow) { exhibitors.update(it) }

        // TopList makes every product row use the short recommended holder.
        val products = ProductsPagedViewAdapter(ListPresentType.TopList, ::glideRequest,
            { FlagProductProfile.showProductProfile(activity, it.id) }, viewModel::changeFavourite)
        section(getString(R.string.recommended_products), products, viewModel.productsListFlow) {
            // Products arrive as a full list, which is wrapped in a one-page PagingData for the
            // paging adapter. The lifecycle-bound submitData overload needs no coroutine.
            products.submitData(viewLifecycleOwner.lifecycle, PagingData.from(it))
        }

        // Visitors and speakers each get their own adapter, because each RecyclerView shows a
        // different list.
        val visitors = PersonSimpleAdapter(::glideRequest, { EditContactActivity.showProfileBy(activity, it.id) }, viewModel::changeFavourite)
        section(getString(R.string.recommended_visitors), visitors, viewModel.visitorsListFlow) { visitors.update(it) }

        val speakers = PersonSimpleAdapter(::glideRequest, { EditContactActivity.showProfileBy(activity, it.id) }, viewModel::changeFavourite)
        section(getString(R.string.recommended_speakers), speakers, viewModel.speakersListFlow) { speakers.update(it) }

        // This fragment, which implements SessionOnClickListener, is passed in, so basket, meeting
        // and sponsor actions come back to the overrides below.
        val sessions = SessionPagedViewAdapter(SessionTypeEnum.Recommended, SessionPresentType.Session, ::glideRequest,
            ::onSessionDetail, viewModel::changeFavourite, ::onSessionDetail, this)
        section(getString(R.string.recommended_sessions), sessions, viewModel.sessionsListFlow) {
            sessions.submitData(viewLifecycleOwner.lifecycle, PagingData.from(it))
        }

        // The error flows are collected only while STARTED. After a stop and start, each StateFlow
        // delivers its latest value again, and infoOrNull decides whether a toast shows.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorMessage.onEach { event ->
                    event?.infoOrNull?.let { android.widget.Toast.makeText(requireContext(), it, android.widget.Toast.LENGTH_LONG).show() }
                }.launchIn(this)
                viewModel.errorMessageStringRes.onEach { event ->
                    event?.infoOrNull?.let { android.widget.Toast.makeText(requireContext(), it, android.widget.Toast.LENGTH_LONG).show() }
                }.launchIn(this)
            }
        }
    }

    /**
     * Adds a title and a horizontal list to the screen; both show only while the list has items.
     */
    private fun section(title: String, adapter: RecyclerView.Adapter<*>, list: Flow<List<PagedPresentModel>>,
                        update: (List<PagedPresentModel>) -> Unit) {
        // The views are created in code, one pair per call, and added as title then list.
        val titleView = TextView(requireContext()).apply { text = title }
        val listView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        binding.container.addView(titleView)
        binding.container.addView(listView)
        // Each section has its own collector on the view lifecycle, cancelled on stop and
        // restarted on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                list.onEach {
                    // The view model's lists start empty, so both views hide on the first emission
                    // and show once items arrive.
                    titleView.isVisible = it.isNotEmpty()
                    listView.isVisible = it.isNotEmpty()
                    // The adapter is updated after visibility is set, even for an empty list, so
                    // stale rows are cleared.
                    update(it)
                }.launchIn(this)
            }
        }
    }

    private fun onSessionDetail(session: SessionPaged) {
        // On-demand sessions open their own profile screen; all others open the session profile.
        if (session.isOnDemand) FlagOnDemandProfile.showProfileById(activity, session.id)
        else FlagSessionProfile.showById(activity, session.id)
    }

    override fun onAddToBasket(session: SessionPaged) {
        // The basket request is handed straight to the view model.
        viewModel.addToBasket(session)
    }

    override fun onGoToMeeting(session: SessionPaged) {
        // Joining a meeting opens the session's detail screen, the same as a tap.
        onSessionDetail(session)
    }

    override fun onSponsorSelect(sponsorModel: SponsorLiteDbModel) {
        // Sponsors without an account are ignored.
        sponsorModel.account?.let { FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, it.accountId) }
    }
}
