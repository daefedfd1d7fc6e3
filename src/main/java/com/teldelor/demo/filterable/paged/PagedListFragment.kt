/*
 * Base screen for a paged list of favoritable, image-bearing items, with optional search in the
 * options menu, a filter-selection activity, sorting, a banner child fragment and an optional
 * horizontal recommendation strip. Subclasses supply the view model and the list adapter.
 * onViewCreated binds the layout, prepares the RecyclerView and collects the view model's flows
 * while the view is at least STARTED, pushing each presented-items snapshot into the adapter and
 * updating the progress bar, top buttons, expand button and empty state. The search view is built
 * once in onCreateOptionsMenu and forwards query text to the view model. onPrepareOptionsMenu and
 * onResume restore its collapsed state from the stored search text.
 */
package com.teldelor.demo.filterable.paged

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.FragmentFilterableNewBinding
import com.teldelor.demo.filterable.BannerFragment
import com.teldelor.demo.filterable.BannerRotateInterface
import com.teldelor.demo.filterable.EntityListInteractionListener
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterablePresentedItems
import com.teldelor.demo.filterable.ImageGlideHolder
import com.teldelor.demo.filterable.filterselection.FilterPresentActivity
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.ui.EdgeHorizontalDecorator
import com.teldelor.demo.ui.EdgeVerticalDecorator
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.executeAfterAllAnimationsAreFinished
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTintColor
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * T must be both FavoriteInterface and Imaginable, so any list item can be passed straight to
 * glideRequest.
 */
abstract class PagedListFragment<T>: BaseColorableFragment(R.layout.fragment_filterable_new),
    AnalyticsTimingInfoInterface
        where T: FavoriteInterface, T: Imaginable {

    // Read from onViewCreated and the menu and resume callbacks, so a subclass must have it ready
    // by the time the view is created.
    abstract val viewModel: PagedListViewModel<T>
    // Assigned in onViewCreated; setProgress, updateEdges and updateColors all read it, so they
    // throw if they run before the view exists.
    protected lateinit var binding: FragmentFilterableNewBinding

    // A non-null title turns on the recommendation section in onViewCreated; null keeps its
    // container hidden.
    open val recommendationTitle: CharSequence? = null
    // The banner child fragment is added only when this is non-null and the list is not embedded.
    open val bannerListType: SponsorshipPojo.ListType? = null
    // True gives a 1dp grey ShapeDrawable divider; false falls back to a default
    // DividerItemDecoration.
    protected var enableDivider = false

    // Built once per attachment and reused across menu rebuilds; cleared in onDetach.
    private var searchView: SearchView? = null
    // Kept so updateEdges can remove the previous decorator before adding a new one.
    private var verticalEdgeDecorator: EdgeVerticalDecorator? = null

    internal val thisTag = this.getObjectScopeName()
    // Re-evaluated from the current context on every read; null when the host does not implement
    // the interface, which hides the search item.
    private val drawerController: DrawerControllerEnableMenuInterface?
        get() = context as? DrawerControllerEnableMenuInterface

    // Registered as a property initializer so it exists before the fragment is created, as the
    // Activity Result API requires. A null result leaves the checked filters unchanged.
    private val openFiltersActivity = registerForActivityResult(FilterPresentActivity.FilterPresentContract()) { result ->
        FirebaseCrashlytics.getInstance().log("FilterPresentActivity result: $result")
        if (result != null) {
            viewModel.setCheckedFilters(result)
        }
    }
    // Lazy because requireContext needs an attached fragment; the first read happens in
    // prepareRecyclerView. It serves as the Glide override size, the preload size and the
    // row-height estimate.
    protected val imageSize by lazy { requireContext().resources.getDimensionPixelSize(R.dimen.img_default_size_medium) }
    // Captured at construction; glideRequest returns null whenever it is null.
    private val imageUrl = AppDelegate.instance.event?.apiUrl?.let { "$it/app/image/?" }
    // Images are fitted inside the target, may use the memory cache and appear without a fade.
    private val requestOptions = RequestOptions().centerInside().skipMemoryCache(false).dontAnimate()

    // The container is hidden if any of these holds. Example: title set, three items, unfiltered
    // list → shown; the same list with a filter applied → hidden.
    private fun checkSupplementActionbarVisible(isEmpty: Boolean) {
        val hide = recommendationTitle == null
                || isEmpty
                || viewModel.isFilteredList

        binding.recommendationContainerView.setHidden(hide)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, the fragment's options-menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    // Returning null leaves the recommendation list without an adapter; the first non-null data in
    // onViewCreated calls this.
    open fun createRecommendationAdapter(list: List<FilterItemWrapper<T>>, callback: () -> Unit): FilterableAdapter<T>? = null
    // The finish callback is run by the adapter; prepareRecyclerView passes one that hides the
    // progress bar once a list exists.
    abstract fun createAdapter(finishCallback: () -> Unit): PagedListAdapter<T>

    // Read from the RecyclerView on every access; null when no adapter is set or it is of another
    // type.
    protected val adapter: PagedListAdapter<T>?
        get() = binding.contentListView.adapter as? PagedListAdapter<T>

    protected val recommendationAdapter: FilterableAdapter<T>?
        get() = binding.recommendationListView.adapter as? FilterableAdapter<T>

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Search is offered only when enabled and the list has items; otherwise the menu is passed
        // on untouched.
        if (viewModel.enableSearch && !viewModel.isEmptyItemsList) {
            binding.topViewWrap.visibility = View.VISIBLE
            AppDelegate.instance.analyticManager.sendTimingAnalytic(this)
            // The menu is rebuilt on every presentedItems emission through invalidateOptionsMenu,
            // so the view is created only the first time and reused.
            if (searchView == null) {
                searchView = SearchView(requireContext()).apply {
                    maxWidth = Integer.MAX_VALUE
                    setTintColor(ColorManager.color3)
                    setOnCloseListener {
                        viewModel.sendSearchAnalytics()
                        viewModel.updateSearchText()
                        // Returning false keeps SearchView's default close handling after the
                        // stored text is reset.
                        return@setOnCloseListener false
                    }
                    setOnQueryTextFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            viewModel.sendSearchAnalytics()
                        }
                        viewModel.searchMode(hasFocus)
                    }
                    setOnQueryTextListener(object: SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String): Boolean {
                            viewModel.sendSearchAnalytics()
                            return false
                        }

                        override fun onQueryTextChange(newText: String): Boolean {
                            // Every keystroke, including clearing to "", goes to the view model.
                            viewModel.updateSearchText(newText)
                            return false
                        }
                    })
                }
            }
            // Reuses an item already in the menu under this id, so a rebuild never adds a second
            // search entry.
            val searchItem = menu.findItem(R.id.searchMenuItem)
                ?: menu.add(0, R.id.searchMenuItem, 0, R.string.search)
            searchItem?.apply {
                actionView = searchView
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }

            // Posted so the stored query is restored once the view is ready; false means it is not
            // submitted again.
            if (!viewModel.searchText.isNullOrEmpty()) {
                searchView?.post {
                    searchView?.setQuery(viewModel.searchText, false)
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        // Dropped so a re-attached fragment builds a new SearchView for its new context.
        searchView = null
        super.onDetach()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        searchView?.isIconified = viewModel.searchText.isNullOrEmpty()

        val searchItem = menu.findItem(R.id.searchMenuItem)
        if (searchItem != null) {
            // Without a drawer controller the item is hidden and collapsed. With one:
            // hideOptionsMenu true and text "abc" → visible but collapsed; hideOptionsMenu true
            // and empty text → hidden; hideOptionsMenu false → visible, expanded only if text
            // exists.
            searchItem.isVisible = when {
                drawerController == null -> {
                    searchView?.isIconified = true
                    false
                }
                else -> {
                    searchView?.isIconified = drawerController?.hideOptionsMenu() == true
                            || viewModel.searchText.isNullOrEmpty()
                    drawerController?.hideOptionsMenu() != true
                            || !viewModel.searchText.isNullOrEmpty()
                }
            }
        }
    }

    open fun prepareRecommendationRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            // A one-row horizontal grid, with 12dp edge spacing added on the next line.
            layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(EdgeHorizontalDecorator(12.dpToPx, 12.dpToPx))
            setHasFixedSize(false)
        }
    }

    open fun prepareRecyclerView(recyclerView: RecyclerView) {
        val dividerItemDecoration = if (enableDivider) {
            DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL).apply {
                val divider = ShapeDrawable(RectShape()).apply {
                    intrinsicHeight = 1.dpToPx
                    colorFilter = PorterDuffColorFilter(0xFFCCCCCC.toInt(), PorterDuff.Mode.SRC_ATOP)
                }
                setDrawable(divider)
            }
        } else {
            DividerItemDecoration(recyclerView.context, LinearLayoutManager.HORIZONTAL)
        }
        recyclerView.run {
            addItemDecoration(dividerItemDecoration)
            // Embedded lists wrap their content and so change size; only the full-screen list
            // declares a fixed size.
            setHasFixedSize(!viewModel.isEmbeddedView)
            layoutParams = layoutParams.apply {
                height = if (viewModel.isEmbeddedView) {
                    LinearLayout.LayoutParams.WRAP_CONTENT
                } else {
                    LinearLayout.LayoutParams.MATCH_PARENT
                }
            }
            // Glide's request is cleared as each image holder is recycled, so a reused view never
            // shows a late image from its previous row.
            addRecyclerListener { viewHolder ->
                (viewHolder as? ImageGlideHolder)?.imageView?.let {
                    Glide.with(this@PagedListFragment).clear(it)
                }
            }
            // Estimates rows per screen, e.g. 1920px / 160px = 12, so the pool for view type 0
            // keeps 24 holders. Integer division that needs imageSize above zero.
            val totalImagesInList = resources.displayMetrics.heightPixels / imageSize
            recycledViewPool.setMaxRecycledViews(0, totalImagesInList * 2)
            // With no view cache, off-screen holders go straight to the pool and pass through the
            // recycler listener.
            setItemViewCacheSize(0)

            adapter = createAdapter {
                // Runs after item animations settle; progress is hidden only once a list exists,
                // and the top buttons follow the same null check.
                executeAfterAllAnimationsAreFinished {
                    if (viewModel.presentedItems.value.list != null) {
                        setProgress(false)
                    }
                    binding.topViewWrap.visibility = if (viewModel.presentedItems.value.list == null) {
                        View.GONE
                    } else View.VISIBLE
                }
            }

            // Preloading is added only for adapters that supply preload models: 15 items ahead at
            // a fixed square imageSize.
            if (adapter is ListPreloader.PreloadModelProvider<*>) {
                val sizeProvider = FixedPreloadSizeProvider<Any>(imageSize, imageSize)
                addOnScrollListener(RecyclerViewPreloader(Glide.with(this@PagedListFragment),
                    (adapter as ListPreloader.PreloadModelProvider<Any>), sizeProvider, 15))
            }
        }
    }

    // Returns null when imageUrl is null. Otherwise it builds the bucket URL for the item's photo
    // suffix and fills its format placeholders with imageSize twice under Locale.US. The request
    // is made with the application context, so it is not tied to this fragment's lifecycle.
    protected fun glideRequest(item: Imaginable): RequestBuilder<*>? {
        return when {
            imageUrl != null -> {
                val imageStringUrl = UniversalExternalImage.getImageStringUrl(
                    AppDelegate.instance.event?.imageBucket, item.photoSuffix)
                val imageUrlImpl = imageStringUrl?.format(Locale.US, imageSize, imageSize)
                return Glide.with(EPApplication.epApp)
                    .load(imageUrlImpl)
                    .apply(requestOptions)
                    .override(imageSize, imageSize)
            }
            else -> null
        }
    }

    override fun onPause() {
        super.onPause()
        // Only an expanded search view may hold the keyboard.
        if (searchView?.isIconified == false) {
            hideKeyboard(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // The filter and sorting buttons hide topViewWrap before acting; this shows it again on
        // return.
        binding.topViewWrap.visibility = View.VISIBLE
        searchView?.isIconified = viewModel.searchText.isNullOrEmpty()
        AppDelegate.instance.analyticManager.sendTimingAnalytic(this)
    }

    open fun didFilterChanged() {}
    open fun didFiltered() {}

    private fun startFilterSelectActivity() {
        // Does nothing until the filter list has loaded.
        val filterList = viewModel.filterList.value ?: return

        AppDelegate.instance.analyticManager.sendTimingAnalytic("${timingAnalyticName}_filter")
        openFiltersActivity.launch(filterList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFilterableNewBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        binding.contentListView.let { recyclerView ->
            prepareRecyclerView(recyclerView)
        }

        // The tag lookup stops a second banner being added when the child manager has restored the
        // first one.
        if (!viewModel.isEmbeddedView && bannerListType != null) {
            childFragmentManager.run {
                val tag = TAG_BANNER_FRAGMENT
                if (findFragmentByTag(tag) == null) {
                    commit {
                        add(R.id.banner_fragment_container, BannerFragment.instantiate(bannerListType!!), tag)
                    }
                }
            }
        }

        // Top buttons are hidden while filtering; onResume shows them again.
        binding.filterByButton.setOnSingleClickListener {
            binding.topViewWrap.gone()
            startFilterSelectActivity()
        }

        binding.sortingButton.setOnSingleClickListener {
            binding.topViewWrap.gone()
            viewModel.onSorting()
        }
        binding.topViewWrap.setHidden(!viewModel.enableTopButtons)

        // The binding declares its own untyped viewModel variable; the list's view model is meant here.
        val viewModel = viewModel
        binding.apply {

            // Edges are set before any flow emits, and the progress bar starts visible unless the
            // list is embedded.
            updateEdges(viewModel.isEmbeddedView)
            setProgress(!viewModel.isEmbeddedView)

            viewModel.filterList.observe(viewLifecycleOwner) {
                // Filtering is possible only once at least one filter exists.
                filterByButton.isEnabled = !it.isNullOrEmpty()
            }

            // The pool is emptied before every update. A null list is skipped, and the
            // scroll-to-top callback is handed to the adapter.
            val updateAdapterData: (FilterablePresentedItems<T>) -> Unit = { presentData ->
                contentListView.recycledViewPool.clear()
                presentData.list?.let { adapter?.updateItems(it, presentData.changeOrder) { contentListView.scrollToPosition(0) } }
            }

            lifecycleScope.launch {
                // Collectors are cancelled when the view stops and restarted when it starts again.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.progressData
                        .onEach {
                            // The embedded view never shows this progress bar.
                            setProgress(it and !viewModel.isEmbeddedView)
                        }
                        .launchIn(this)
                    viewModel.showAdditionalButton
                        .onEach {
                            additionalButtonWrap.setHidden(it.not())
                        }
                        .launchIn(this)

                    viewModel.sortAscending
                        .onEach {
                        }
                        .launchIn(this)

                    // The count pair goes to the host activity only if it implements the listener.
                    viewModel.itemsCount
                        .onEach {
                            (activity as? EntityListInteractionListener)?.run {
                                updateItemsCount(it.first, it.second)
                            }
                        }
                        .launchIn(this)

                    // Each snapshot drives the progress bar, the adapter contents, a menu rebuild
                    // (so search can appear once items exist), the expand button, the top buttons
                    // and the empty state.
                    viewModel.presentedItems
                        .onEach { presentData ->
                            setProgress(presentData.list == null && !viewModel.isEmbeddedView)

                            // Defer the update while the list is computing its layout
                            if (contentListView.isComputingLayout) {
                                contentListView.post { updateAdapterData(presentData) }
                            } else {
                                updateAdapterData(presentData)
                            }

                            // Rebuilding the menu re-runs onCreateOptionsMenu and
                            // onPrepareOptionsMenu with the new emptiness state.
                            activity?.invalidateOptionsMenu()
                            // This also re-enables the expand button that its click handler
                            // disables.
                            expandBtn.isEnabled = presentData.list != null
                            // Hidden unless the list is embedded and expansion is enabled.
                            expandBtn.setHidden(!viewModel.isEmbeddedView or !viewModel.enableExpand)

                            topViewWrap.visibility = if (presentData.list != null) {
                                View.VISIBLE
                            } else View.GONE
                            // Applied after the visibility above, so the empty-list and top-button
                            // conditions have the final say.
                            topViewWrap.setHidden(viewModel.isEmptyItemsList || !viewModel.enableTopButtons)

                            // Shown only when a list has loaded and the view model reports it
                            // empty.
                            emptyListContainer.visibility = if (presentData.list == null || viewModel.isEmptyItemsList.not()) {
                                View.GONE
                            } else View.VISIBLE
                        }
                        .launchIn(this)
                }
            }
        }

        // Supplement section
        if (recommendationTitle != null) {
            binding.recommendationListView.run {
                prepareRecommendationRecyclerView(this)

                this@PagedListFragment.lifecycleScope.launch {
                    // CREATED, unlike the main collectors, so this one keeps running while the
                    // view is stopped.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.isSupplementEnable
                            .onEach { isFull ->
                                viewModel.isFilteredList
                                binding.recommendationContainerView.visibility =
                                    if (isFull) View.VISIBLE else View.GONE
                            }
                            .launchIn(this)
                    }
                }
            }
            binding.recommendationTitle.text = recommendationTitle
            // The first non-null data creates the adapter and later data updates it. Null or empty
            // data hides the container, and null leaves the adapter as it is.
            viewModel.presentedRecommendationItems.observe(viewLifecycleOwner) { data ->
                checkSupplementActionbarVisible(data.isNullOrEmpty())

                data?.let {
                    if (recommendationAdapter == null) {
                        val adapter = createRecommendationAdapter(data, {})
                        binding.recommendationListView.adapter = adapter
                    } else {
                        recommendationAdapter?.updateItems(data)
                    }
                }
            }
        } else {
            // Without a title, the recommendation container is always hidden.
            checkSupplementActionbarVisible(true)
        }
    }

    private fun setProgress(show: Boolean) {
        // The view is changed only when the wanted state differs from the current one, e.g.
        // show=true with the bar gone gives xor true, so the bar is unhidden.
        if (show.xor(binding.contentProgressBar.isVisible)) {
            binding.contentProgressBar.setHidden(show.not())
        }
    }

    open fun expandList(expanded: Boolean = true) {
        viewModel.isExpanded = expanded
    }

    private fun updateEdges(isEmbeddedView: Boolean) {
        // Bottom space for the additional button: 88dp, or 0 when embedded or when the button is
        // off.
        val marginBottom = if (viewModel.isEmbeddedView || !viewModel.showAdditionalButton.value) {
            0
        } else 88.dpToPx
        when (isEmbeddedView) {
            true -> {
                // contentListView
                binding.contentListView.run {
                    // Both casts act on the same params object and require the list's parent to be
                    // a CoordinatorLayout.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = 0
                        this.bottomMargin = marginBottom
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // reset CoordinatorLayout behavior for the contentList
                    layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                        behavior = null
                    }
                }

                // coordinatorLayoutView
                binding.coordinatorLayoutView.layoutParams = binding.coordinatorLayoutView.layoutParams.apply {
                    (this as ViewGroup.MarginLayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // filterableRootLayout
                binding.filterableRootLayout.layoutParams = binding.filterableRootLayout.layoutParams.apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // Disabled until the next presentedItems emission re-enables it, so rapid taps
                // cannot toggle twice before the list updates.
                binding.expandBtn.setOnSingleClickListener {
                    binding.expandBtn.isEnabled = false
                    viewModel.isExpanded = !viewModel.isExpanded
                    binding.expandBtn.text = binding.expandBtn.context.getString(
                        if (viewModel.isExpanded) R.string.icon_chevron_up
                        else R.string.icon_chevron_down
                    )
                }

                // Supplement section
                binding.supplementAppBar.gone()
                binding.supplementToolbar.run {
                    layoutParams = (layoutParams as AppBarLayout.LayoutParams).apply {
                        // With no scroll flags, the toolbar stays put in embedded mode.
                        scrollFlags = 0
                    }
                }
            }
            else -> {
                // contentListView
                binding.contentListView.run {
                    layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                        // In full-screen mode the list is laid out below the app bar and drives
                        // its scrolling.
                        behavior = AppBarLayout.ScrollingViewBehavior()
                    }
                }

                // Supplement section
                binding.supplementToolbar.run {
                    layoutParams = (layoutParams as AppBarLayout.LayoutParams).apply {
                        // The toolbar scrolls away with the list and comes back collapsed on any
                        // downward scroll.
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                    }
                }

                // Removing the old decorator first keeps repeated calls from stacking spacing.
                verticalEdgeDecorator?.let {
                    binding.contentListView.removeItemDecoration(it)
                }
                verticalEdgeDecorator = EdgeVerticalDecorator(
                    0,
                    marginBottom
                ).also {
                    binding.contentListView.addItemDecoration(it)
                }

                // Expand is only for embedded lists, so any earlier handler is removed.
                binding.expandBtn.setOnSingleClickListener(null)
            }
        }
    }

    protected fun rotateBannerImage() {
        val tag = TAG_BANNER_FRAGMENT
        (childFragmentManager.findFragmentByTag(tag) as? BannerRotateInterface)?.rotateBannerImage()
    }

    override fun updateColors() {
        // Only the recommendation title is recoloured; binding must already be set.
        binding.recommendationTitle.setTextColor(ColorManager.color4)
    }

    companion object {
        /**
         * Uses the base class name, so every subclass shares these keys, e.g. TAG_BANNER_FRAGMENT
         * is "PagedListFragment.banner.fragment".
         */
        internal val TAG: String = PagedListFragment::class.java.simpleName
        val TAG_FROM_DEEPLINK = "$TAG.from.deeplink"
        val TAG_ARGUMENT_SHOW_ADDITIONAL_BUTTON = "$TAG.additional_button_visibility"
        val TAG_BANNER_FRAGMENT: String = "${TAG}.banner.fragment"
    }
}
