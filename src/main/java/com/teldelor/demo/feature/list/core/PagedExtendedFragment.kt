/*
 * Runs the shared screen for paged lists. A subclass supplies the view model, adapters,
 * empty-state resources and banner type. onViewCreated binds the layout and picks a linear or grid
 * layout manager from the view model's present type. It adds the banner child fragment once, then,
 * while the view is STARTED, collects paging data, fragment state, top-list state and the filter
 * list. Search text from the options menu goes to viewModel.search. Filter choices return through
 * a fragment result keyed by RESULT_KEY plus saltDialogObservers and go to setCheckedFilters.
 * binding is set only in onViewCreated, so anything that reads it must run after that.
 */
package com.teldelor.demo.feature.list.core

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.EmptySearchResultLayoutBinding
import com.teldelor.demo.databinding.EmptyStateLayoutBinding
import com.teldelor.demo.databinding.FragmentPagedListBinding
import com.teldelor.demo.filterable.BannerFragment
import com.teldelor.demo.filterable.BannerRotateInterface
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FiltersBottomDialog
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The screen of a paged list (exhibitors, products, brands, people, sessions): search, filters and
 * sort above the list, a sponsored/recommended top list, a banner, the "found N" counter and the
 * empty state.
 */
abstract class PagedExtendedFragment<T : Any, ST> : BaseColorableFragment(R.layout.fragment_paged_list),
    AnalyticsTimingInfoInterface where ST : SortTypeInterface {

    companion object {
        val TAG: String = PagedExtendedFragment::class.java.simpleName
        /**
         * Built from the base class's simple name, so the key is
         * "PagedExtendedFragment.from.deeplink" in every subclass.
         */
        val TAG_FROM_DEEPLINK = "$TAG.from.deeplink"
        private val TAG_BANNER_FRAGMENT = "$TAG.banner.fragment"
        private val TAG_FILTERS_DIALOG = "$TAG.filters.dialog"
    }

    abstract val viewModel: PagedExtendedViewModel<*, *>
    lateinit var binding: FragmentPagedListBinding

    internal var presentJobData: Job? = null
    internal var presentJobState: Job? = null

    abstract val emptyTitle: Int
    abstract val emptyText: Int
    abstract val emptyImg: Int
    abstract val searchQueryHint: CharSequence
    abstract val bannerListType: SponsorshipPojo.ListType?
    abstract val counterFormat: String
    /**
     * This text is put on the top-list title view, which onViewCreated hides.
     */
    open val topListTitle: CharSequence? = null
    /**
     * In linear mode this is added only when the list has no decoration at all; in grid mode it is
     * removed.
     */
    open val linearDecorator: RecyclerView.ItemDecoration? = null
    open val filterMenuButtonVisibility: Boolean = false
    /**
     * This suffix is added to the filter result key both when the listener is registered and when
     * the dialog is created, so both sides use the same key.
     */
    open val saltDialogObservers: String = ""
    open val topViewWrapVisibility: Boolean = true
    open val viewTypeBtnVisibility: Boolean = false

    abstract fun createAdapter(): PagedListAdapter
    /**
     * Returning null hides the whole top-list container.
     */
    open fun createTopListAdapter(): PagedListAdapter? = null

    /**
     * Grid lists: how many spans a row takes.
     */
    open fun configLayoutManager(layoutManager: GridLayoutManager, maxSpans: Int) {}

    /**
     * Returns null when the list's adapter is not a PagedListAdapter.
     */
    protected val pagedListAdapter: PagedListAdapter?
        get() = binding.contentListView.adapter as? PagedListAdapter

    /**
     * This is lazy because requireContext fails before the fragment is attached.
     */
    private val imageSize by lazy { requireContext().resources.getDimensionPixelSize(R.dimen.img_default_size_medium) }
    private val requestOptions = RequestOptions().dontAnimate()

    /**
     * The image URL is a format template that gets imageSize twice, so the requested width and
     * height match the override. The request uses the application context, so it is not tied to
     * this fragment's lifecycle.
     */
    protected fun glideRequest(item: Imaginable): RequestBuilder<*> =
        Glide.with(EPApplication.epApp)
            .load(UniversalExternalImage.getImageStringUrl(item.imageBucket, item.photoSuffix)
                ?.let { String.format(Locale.US, it, imageSize, imageSize) })
            .apply(requestOptions)
            .override(imageSize, imageSize)

    /**
     * Does nothing when no banner fragment is added or it doesn't implement BannerRotateInterface.
     */
    protected fun rotateBannerImage() {
        (childFragmentManager.findFragmentByTag(TAG_BANNER_FRAGMENT) as? BannerRotateInterface)?.rotateBannerImage()
    }

    protected fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // With this fragment as the lifecycle owner, results arrive once it is at least STARTED. A
        // result that is not a list is ignored.
        childFragmentManager.setFragmentResultListener(FiltersBottomDialog.RESULT_KEY + saltDialogObservers, this) { _, bundle ->
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (bundle.getSerializable(FiltersBottomDialog.RESULT_FILTER_LIST) as? List<FilterModel>)?.let {
                viewModel.setCheckedFilters(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The findItem check stops a second search item when the menu is built again.
        if (viewModel.isSearchEnabled && menu.findItem(R.id.searchMenuItem) == null) {
            val searchView = SearchView(requireContext()).apply {
                maxWidth = Int.MAX_VALUE
                queryHint = searchQueryHint
                setQuery(viewModel.currentSearchTextFlow.value, false)
                // The SearchView restores the current search text and stays expanded while that
                // text is not empty.
                isIconified = viewModel.currentSearchTextFlow.value.isEmpty()
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.sendSearchAnalytics()
                        // Returning false lets the SearchView run its default handling as well.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Every text change, including clearing the text, starts a search.
                        viewModel.search(newText)
                        return false
                    }
                })
            }
            menu.add(0, R.id.searchMenuItem, 0, R.string.search).apply {
                actionView = searchView
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        if (filterMenuButtonVisibility && menu.findItem(R.id.filterNewMenuItem) == null) {
            // Order 1 puts the filter item after the search item, which has order 0.
            menu.add(0, R.id.filterNewMenuItem, 1, R.string.filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filterNewMenuItem) {
            showFilters()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog gets the current filters, the search text and the counter inputs so it can show
     * the found count; the salt ties its result to the listener set in onCreate.
     */
    private fun showFilters() {
        FiltersBottomDialog.newInstance(
            viewModel.filterList.value,
            viewModel.currentSearchTextFlow.value,
            viewModel.countParameters,
            viewModel.counterRepository,
            counterFormat,
            saltDialogObservers
        ).show(childFragmentManager, TAG_FILTERS_DIALOG)
    }

    private fun showSorting() {
        val titles = viewModel.sortTitleList.map { getString(it) }.toTypedArray()
        // The titles and sortItemsList must share the same order, because the chosen index is
        // passed straight to updateSortType. If no item matches, the index is -1 and no item is
        // checked.
        val selected = viewModel.sortItemsList.indexOfFirst { it == viewModel.sortType.selected }
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(titles, selected) { dialog, index ->
                viewModel.updateSortType(index)
                dialog.dismiss()
            }
            .show()
    }

    private fun configContentList() {
        binding.contentListView.apply {
            if (viewModel.presentType == ListPresentType.Grid) {
                // A grid always has two spans; configLayoutManager may change how many of them a
                // row takes.
                val spans = 2
                layoutManager = GridLayoutManager(context, spans).also { configLayoutManager(it, spans) }
                linearDecorator?.let { removeItemDecoration(it) }
            } else {
                layoutManager = LinearLayoutManager(context)
                // The count check stops the decoration from being added again when the view type
                // is toggled back to linear; any other decoration also stops it from being added.
                linearDecorator?.let { if (itemDecorationCount == 0) addItemDecoration(it) }
            }
        }
    }

    /**
     * This is inflated without attaching; showEmptyListInfo adds it to the container.
     */
    protected fun prepareEmptyList(): View =
        EmptyStateLayoutBinding.inflate(layoutInflater, binding.emptyListContainer, false).apply {
            emptyIcon.setImageResource(emptyImg)
            emptyTitleTv.setText(emptyTitle)
            emptyTextTv.setText(emptyText)
        }.root

    protected fun prepareEmptySearchList(): View =
        EmptySearchResultLayoutBinding.inflate(layoutInflater, binding.emptyListContainer, false).apply {
            emptyIcon.setImageResource(emptyImg)
            emptyTitleTv.setText(emptyTitle)
            emptyTextTv.setText(emptyText)
            // Clearing filters from the empty-search view resets the view model's filters.
            emptyClearFiltersBtn.setOnSingleClickListener { viewModel.clearFilters() }
        }.root

    /**
     * Shows the empty state once the list has loaded and is empty: the search one while a search or
     * filter is active.
     */
    open fun showEmptyListInfo(isEmpty: Boolean, isLoaded: Boolean) {
        binding.emptyListContainer.apply {
            // The container is cleared every time, so it holds at most one empty view.
            removeAllViews()
            if (isEmpty && isLoaded) addView(if (viewModel.isEmptySearch()) prepareEmptySearchList() else prepareEmptyList())
            isVisible = isEmpty && isLoaded
        }
    }

    /**
     * Returns null when the list has no PagedListAdapter. The spinner shows only for a refresh
     * with no rows, so a reload over existing rows keeps the list visible. Only a NotLoading
     * refresh updates the empty state; errors leave it as it was.
     */
    open fun handleEmptyList(scope: CoroutineScope): Job? {
        val adapter = pagedListAdapter ?: return null
        return adapter.loadStateFlow.onEach { states ->
            val loading = states.refresh is LoadState.Loading
            binding.contentProgressBar.isVisible = loading && adapter.itemCount == 0
            if (states.refresh is LoadState.NotLoading) showEmptyListInfo(adapter.itemCount == 0, true)
        }.launchIn(scope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPagedListBinding.bind(view).apply {
            // Data binding expressions follow the view lifecycle, not the fragment's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        val adapter = createAdapter()
        binding.apply {
            // The layout manager is set before the adapter.
            configContentList()
            contentListView.adapter = adapter

            val topAdapter = createTopListAdapter()
            topListContainerView.isVisible = topAdapter != null
            // The title is hidden here, and nothing in this method makes it visible.
            topListTitle.isVisible = false
            topListTitle.text = this@PagedExtendedFragment.topListTitle
            topAdapter?.let {
                topListRecyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                topListRecyclerView.adapter = it
            }

            topViewWrap.isVisible = topViewWrapVisibility
            viewTypeBtn.isVisible = viewTypeBtnVisibility
            viewTypeBtn.setOnSingleClickListener {
                viewModel.toggleViewType()
                // The layout manager is rebuilt only after the view type has been toggled, so it
                // reads the new present type.
                configContentList()
            }
            filterByButton.setOnSingleClickListener { showFilters() }
            sortingButton.setOnSingleClickListener { showSorting() }
            clearFilterBtn.setOnSingleClickListener { viewModel.clearFilters() }
        }

        // The tag check matters because child fragments are restored after recreation; without it
        // a second banner would be added.
        bannerListType?.let { listType ->
            if (childFragmentManager.findFragmentByTag(TAG_BANNER_FRAGMENT) == null) {
                childFragmentManager.commit {
                    add(R.id.banner_fragment_container, BannerFragment.instantiate(listType), TAG_BANNER_FRAGMENT)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This block starts each time the view reaches STARTED and is cancelled when it stops,
            // so all four collections pause in the background and start again afterwards.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindPagingData(adapter, this)
                observeFragmentState(this)
                observeTopListState(this)
                viewModel.filterList.onEach {
                    // The filter button is disabled while there are no filters, whether the list
                    // is null or empty.
                    binding.filterByButton.isEnabled = !it.isNullOrEmpty()
                }.launchIn(this)
            }
        }
    }
}
