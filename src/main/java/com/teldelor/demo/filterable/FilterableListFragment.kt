/*
 * Shows a searchable, filterable and sortable list whose data and state live in a
 * subclass-supplied FilterableViewModel, with an optional banner and a horizontal recommendation
 * strip. onViewCreated binds the layout, prepares the RecyclerView with the subclass adapter, then
 * collects the view model's flows while the view is STARTED and pushes each presentedItems value
 * into the adapter. The SearchView built in onCreateOptionsMenu forwards query text and focus to
 * the view model, and the filter button launches FilterPresentActivity, whose result is fed back
 * through setCheckedFilters. updateEdges switches the layout between an embedded, content-wrapping
 * list and a full-screen list that scrolls under the app bar. Anything that reads binding needs
 * onViewCreated to have run first.
 */
package com.teldelor.demo.filterable

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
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
import com.teldelor.demo.databinding.FragmentFilterableBinding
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
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.executeAfterAllAnimationsAreFinished
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTintColor
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Items must implement FavoriteInterface, and the layout is always fragment_filterable;
 * implementing the timing interface lets onResume pass this fragment itself to sendTimingAnalytic.
 */
abstract class FilterableListFragment<T : FavoriteInterface> : BaseColorableFragment(R.layout.fragment_filterable), AnalyticsTimingInfoInterface{
    companion object {
        /**
         * TAG prefixes the keys below, so each key carries this class's simple name.
         */
        val TAG: String = FilterableListFragment::class.java.simpleName

        val TAG_ARGUMENT_SHOW_ADDITIONAL_BUTTON = "$TAG.additional_button_visibility"

        /**
         * Used as the child fragment tag, both to skip adding a second banner and to find the
         * banner again in rotateBannerImage.
         */
        val TAG_BANNER_FRAGMENT = "$TAG.banner.fragment"
        val TAG_FROM_DEEPLINK = "$TAG.from.deeplink"
    }

    /**
     * Prefix for the debug strings built throughout this class.
     */
    val thisTag = this.getObjectScopeName()

    /**
     * Built once in onCreateOptionsMenu and reused on every menu rebuild, so the query and
     * listeners survive invalidateOptionsMenu; dropped in onDetach.
     */
    private var searchView: SearchView? = null

    /**
     * Subclasses must set this before onViewCreated, because getItemDivider reads it only once,
     * from prepareRecyclerView.
     */
    protected var enableDivider = false

    /**
     * Lazy because requireContext fails before attach. The same pixel size feeds the URL, the
     * Glide override, the preload size and the pool sizing in prepareRecyclerView.
     */
    protected val imageSize by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.img_default_size_medium)
    }


    /**
     * Registered at construction, as the Activity Result API requires. A null result leaves the
     * filters unchanged.
     */
    private val openFiltersActivity = registerForActivityResult(FilterPresentActivity.FilterPresentContract()) {
        FirebaseCrashlytics.getInstance().log("FilterPresentActivity result: $it")
        it?.let(viewModel::setCheckedFilters)
    }

    /**
     * Evaluated once when the fragment is constructed. If the event or its apiUrl is null, this
     * stays null and glideRequest returns null for every item.
     */
    private val imageUrl = AppDelegate.instance.event?.apiUrl?.let {
        "$it/app/image/?"
    }

    /**
     * Keeps the memory cache on and turns off Glide's transition animation.
     */
    private val requestOptions: RequestOptions = RequestOptions().centerInside().skipMemoryCache(false).dontAnimate()

    /**
     * Null until an adapter of this type is set. Reading it before onViewCreated throws, because
     * binding is lateinit.
     */
    protected val adapter: FilterableAdapter<T>?
        get() = (binding.contentListView.adapter as? FilterableAdapter<T>)

    /**
     * Returns null when imageUrl is null. Otherwise it fills the URL template's two size arguments
     * with imageSize (e.g. 120 and 120, formatted with Locale.US) and loads it through the
     * application-scoped Glide instance, sized to imageSize by imageSize.
     */
    protected fun glideRequest(item: Imaginable): RequestBuilder<*>? {
        var requestBuilder: RequestBuilder<Drawable>? = null
        imageUrl?.also {
            val imageStringUrl = UniversalExternalImage.getImageStringUrl(AppDelegate.instance.event?.imageBucket, item.photoSuffix)
            val url = imageStringUrl?.let { String.format(Locale.US, it, imageSize, imageSize) }
            StringBuilder().append(thisTag).append("# image url: ").append(url)

            requestBuilder = Glide.with(EPApplication.epApp).load(url).apply(requestOptions).override(imageSize, imageSize)
        }
        return requestBuilder
    }

    /**
     * Assigned in onViewCreated; every collector and handler below reads it.
     */
    lateinit var binding: FragmentFilterableBinding
        protected set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, the fragment's options menu callbacks are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // The search item is only built when search is enabled, items exist and the fragment is
        // resumed. The presentedItems collector calls invalidateOptionsMenu, so this is
        // re-evaluated each time the list changes.
        if (!viewModel.enableSearch || viewModel.isEmptyItemsList || !isResumed) {
            super.onCreateOptionsMenu(menu, inflater)
            return
        }


        // Re-enables the buttons that the click handlers disable.
        binding.buttonsWrap.isEnabled = true
        binding.sortingButton.isEnabled = true


        // Reusing one SearchView keeps the typed query across menu rebuilds.
        if(searchView == null) {
            searchView = SearchView(requireContext()).apply {
                // Lets the expanded search field take the toolbar's full width.
                maxWidth = Int.MAX_VALUE
                setTintColor(ColorManager.color3)
                // Returning false lets SearchView run its default close handling after analytics
                // are sent and updateSearchText is called without an argument.
                setOnCloseListener {
                    viewModel.sendSearchAnalytics()
                    viewModel.updateSearchText()
                    false
                }
                // Analytics are sent only on focus loss, but searchMode receives the focus state
                // in both directions.
                setOnQueryTextFocusChangeListener { _, focused ->
                    if (!focused)
                        viewModel.sendSearchAnalytics()
                    viewModel.searchMode(focused)
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Every keystroke reaches the view model, so filtering happens as the user
                    // types; false keeps SearchView's default handling.
                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.updateSearchText(newText)
                        return false
                    }

                    // Submit only reports analytics, because the text was already applied in
                    // onQueryTextChange.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.sendSearchAnalytics()
                        return false
                    }
                })
            }
        }


        var item = menu.findItem(R.id.searchMenuItem)
        // Adds the item only when the menu lacks it, so rebuilding the menu never duplicates it.
        if (item == null) item = menu.add(Menu.NONE, R.id.searchMenuItem, Menu.NONE, R.string.search)

        item?.apply {
            setActionView(searchView)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        // Posted so the saved query is set after the action view is attached; false means no
        // submit callback fires.
        if (!viewModel.searchText.isNullOrEmpty()) searchView?.post { searchView?.setQuery(viewModel.searchText, false) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        // Releases the view, which holds the fragment's context.
        searchView = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()

        // The keyboard is hidden only when the search field is expanded.
        searchView?.takeIf { !it.isIconified }?.also {
            hideKeyboard(context)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // When the search item is absent, this is the only assignment that applies.
        searchView?.let{ it.isIconified = viewModel.searchText.isNullOrEmpty() }

        menu.findItem(R.id.searchMenuItem)?.let {
            // Without a drawer controller the search stays collapsed. With one, it collapses when
            // that controller hides the options menu or when no text is saved.
            if(drawerController == null) searchView?.isIconified = true
            else {
                searchView?.isIconified = drawerController?.hideOptionsMenu() == true || viewModel.searchText.isNullOrEmpty()
            }
            // Example: if hideOptionsMenu() is true and the text is empty, the item is hidden;
            // with saved text "abc" it stays visible. A null drawerController always hides it.
            it.isVisible = drawerController != null &&
                (drawerController?.hideOptionsMenu()?.not() == true || !viewModel.searchText.isNullOrEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the buttons disabled before the filter activity was launched.
        binding.buttonsWrap.isEnabled = true
        binding.sortingButton.isEnabled = true
        searchView?.apply {
            isIconified = viewModel.searchText.isNullOrEmpty()
        }

        // Timing analytics are sent on every resume.
        AppDelegate.instance.analyticManager.sendTimingAnalytic(this)
    }

    /**
     * A null title disables the recommendation strip entirely; a null bannerListType means no
     * banner is added.
     */
    open val recommendationTitle: CharSequence? = null
    open val bannerListType: SponsorshipPojo.ListType? = null

    /**
     * The callback runs when the adapter finishes an update; prepareRecyclerView uses it to clear
     * progress and re-enable the buttons.
     */
    abstract fun createAdapter(onUpdateFinished: () -> Unit): FilterableAdapter<T>
    /**
     * Returning null leaves the recommendation list without an adapter.
     */
    open fun createRecommendationAdapter(list: List<FilterItemWrapper<T>>, callback: () -> Unit): FilterableAdapter<T>? = null

    protected val recommendationAdapter: FilterableAdapter<T>?
        get() = (binding.recommendationListView.adapter as? FilterableAdapter<T>)

    abstract val viewModel: FilterableViewModel<T>

    /**
     * Resolves to the host context only when it implements the interface. Null hides the search
     * item in onPrepareOptionsMenu.
     */
    private val drawerController: DrawerControllerEnableMenuInterface?
        get() = if (context is DrawerControllerEnableMenuInterface) context as DrawerControllerEnableMenuInterface else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be set first, because every step below reads it.
        binding = FragmentFilterableBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner



        // The adapter is installed before any collector starts, so the first presentedItems value
        // has somewhere to go.
        binding.contentListView.also(::prepareRecyclerView)

        // The banner appears only in full-screen mode. The tag lookup prevents a second banner
        // when the child fragment manager restores one after recreation.
        if(!viewModel.isEmbeddedView) {
            bannerListType?.also { type ->
                childFragmentManager.run {
                    if(findFragmentByTag(TAG_BANNER_FRAGMENT) == null)
                        beginTransaction().run {
                            add(R.id.banner_fragment_container, BannerFragment.instantiate(type), TAG_BANNER_FRAGMENT)
                            commit()
                        }
                }
            }

        }

        binding.filterByButton.setOnSingleClickListener {
            // Prevents a second launch; onResume and list updates re-enable the buttons.
            binding.buttonsWrap.isEnabled = false
            startFilterSelectActivity()
        }

        binding.sortingButton.setOnSingleClickListener {
            binding.buttonsWrap.isEnabled = false
            viewModel.onSorting()
        }

        if (viewModel.enableTopButtons) {
            binding.buttonsWrap.setHidden(false)
        } else {
            binding.buttonsWrap.setHidden(true)
        }

        StringBuilder().append(thisTag).append("# viewModel.isEmbeddedView: ").append(viewModel.isEmbeddedView)
        // Reads showAdditionalButton only once, at this point, to size the bottom margin.
        updateEdges(viewModel.isEmbeddedView)

        // Progress starts visible in full-screen mode and is never shown when embedded.
        setProgress(!viewModel.isEmbeddedView)

        // Drops pooled view holders before each update. A null list is ignored, and the list
        // scrolls to the top once the adapter applies the new items.
        val action = { items: FilterablePresentedItems<T> ->
            binding.contentListView.recycledViewPool.clear()
            items.list?.let { list ->
                adapter?.updateItems(list, items.changeOrder) { binding.contentListView.scrollToPosition(0) }
            }
        }

        // The collectors run only while the view is at least STARTED and restart after each stop.
        // Every launchIn(this) is a parallel child of that block.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterList
                    .onEach {
                        // Filtering is possible only when the view model offers a non-empty filter
                        // list.
                        binding.filterByButton.isEnabled = !it.isNullOrEmpty()
                    }
                    .launchIn(this)

                viewModel.progressData.onEach { setProgress(it && !viewModel.isEmbeddedView) }.launchIn(this)

                viewModel.showAdditionalButton
                    .onEach { binding.additionalButtonWrap.setHidden(!it) }
                    .launchIn(this)

                // The icon reflects the current sort direction, which onSorting toggles.
                viewModel.sortAscending
                    .onEach {
                        binding.sortingButton.setIconResource(
                            if (it) {
                                R.drawable.ic_sort_reverse
                            } else {
                                R.drawable.ic_sort
                            }
                        )
                    }
                    .launchIn(this)


                viewModel.itemsCount.onEach { (tag, count) ->
                    val updatable = parentFragment as? EntityListInteractionListener ?: activity as? EntityListInteractionListener
                    updatable?.updateItemsCount(tag, count)
                }.launchIn(this)



                viewModel.presentedItems.onEach {
                    StringBuilder().append(thisTag).append("#viewModel.presentedItems: ").append(it.list?.size)
                    // A null list means loading is still in progress, so progress shows until a
                    // list arrives.
                    setProgress(it.list == null && !viewModel.isEmbeddedView)
                    // Adapter changes during a RecyclerView layout pass are rejected, so the
                    // update is posted until the pass ends.
                    if (binding.contentListView.isComputingLayout) {
                        binding.contentListView.post { action.invoke(it) }
                    } else {
                        action.invoke(it)
                    }
                    StringBuilder().append(thisTag).append("# adapter start updating -> contentProgressBar.setHidden(true)")

                    // Rebuilds the menu so the search item follows the empty or non-empty state.
                    activity?.invalidateOptionsMenu()

                    binding.expandBtn.isEnabled = it.list != null
                    // The expand button shows only when embedded with expansion enabled, and is
                    // clickable only once a list exists.
                    binding.expandBtn.setHidden(!viewModel.isEmbeddedView || !viewModel.enableExpand)

                    val isListExist = it.list != null
                    binding.buttonsWrap.isEnabled = isListExist
                    binding.sortingButton.isEnabled = isListExist

                    // An empty list hides the top buttons. The empty placeholder needs a loaded
                    // (non-null) list, so loading never shows it.
                    binding.buttonsWrap.setHidden(viewModel.isEmptyItemsList || !viewModel.enableTopButtons)
                    binding.emptyListContainer.isVisible = (it.list != null && viewModel.isEmptyItemsList)
                }.launchIn(this)
            }
        }

        // also returns the title itself, so the elvis branch runs only when there is no title and
        // then hides the recommendation container.
        recommendationTitle?.also {
            binding.recommendationListView.also(::prepareRecommendationRecyclerView)

            lifecycleScope.launch {
                // Uses CREATED rather than STARTED, so visibility keeps updating while the view is
                // stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.isSupplementEnable.onEach {
                        StringBuilder().append(this@repeatOnLifecycle.getObjectScopeName())
                            .append(": viewModel.isSupplementEnable: ").append(it)
                        viewModel.isFilteredList
                        binding.recommendationContainerView.isVisible = it
                    }.launchIn(this)
                }
            }

            binding.recommendationTitle.text = it

            // A null or empty list hides the strip. The first non-null list creates the
            // recommendation adapter, and later lists update it.
            viewModel.presentedRecommendationItems.observe(viewLifecycleOwner) { items ->
                StringBuilder().append(thisTag).append("# viewModel.presentedRecommendationItems: count= ").append(items?.size)
                checkSupplementActionbarVisible(items == null || items.isEmpty())
                items?.also {
                    if (recommendationAdapter == null) {
                        val adapter = createRecommendationAdapter(items) { }

                        binding.recommendationListView.run {
                            this.adapter = adapter
                        }
                    } else {
                        recommendationAdapter?.updateItems(it)
                    }
                }
            }
        } ?: checkSupplementActionbarVisible(true)
    }

    /**
     * No-op hooks for subclasses.
     */
    open fun didFilterChanged() { }

    open fun didFiltered() { }

    private fun checkSupplementActionbarVisible(isEmptyData: Boolean) {
        // Hidden when there is no title, no data, or the main list is currently filtered.
        binding.recommendationContainerView.setHidden((recommendationTitle == null) || isEmptyData || viewModel.isFilteredList)
    }

    open fun expandList(enable: Boolean = true) {
        // Only flags the view model; any list change comes from presentedItems.
        viewModel.isExpanded = enable
    }

    open fun prepareRecommendationRecyclerView(recyclerView: RecyclerView) {
        recyclerView.run {
            // A one-row horizontal grid with 12 dp edge spacing.
            layoutManager = GridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
            addItemDecoration(EdgeHorizontalDecorator(12.dpToPx, 12.dpToPx))
            setHasFixedSize(false)
        }
    }

    open fun prepareRecyclerView(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val dividers = getItemDivider(context)
        recyclerView.addItemDecoration(dividers)

        // Fixed size only in full-screen mode, since an embedded list wraps its content and
        // changes height.
        recyclerView.setHasFixedSize(!viewModel.isEmbeddedView)

        recyclerView.layoutParams.let {
            it.height = if (viewModel.isEmbeddedView) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

            recyclerView.layoutParams = it
        }

        // Cancels a recycled holder's pending Glide load, so a late image never lands in a reused
        // view.
        recyclerView.addRecyclerListener {
            (it as? ImageGlideHolder)?.imageView?.let { v -> Glide.with(this@FilterableListFragment).clear(v) }
        }
        // Example: 2000 px screen height divided by a 100 px imageSize gives 20, so view type 0
        // keeps up to 40 pooled holders.
        val height = recyclerView.resources.displayMetrics.heightPixels / imageSize
        recyclerView.recycledViewPool.setMaxRecycledViews(0, height * 2)
        // With no view cache, off-screen holders go straight to the pool, through the recycler
        // listener above.
        recyclerView.setItemViewCacheSize(0)

        // Waits for item animations to end, then hides progress only if a list exists and
        // re-enables the buttons to match.
        recyclerView.adapter = createAdapter {
            StringBuilder().append(thisTag).append("# adapter finish updating")
            recyclerView.executeAfterAllAnimationsAreFinished {
                viewModel.presentedItems.value.list?.let { setProgress(false) }
                val isListExist = viewModel.presentedItems.value.list != null
                binding.buttonsWrap.isEnabled = isListExist
                binding.sortingButton.isEnabled = isListExist
            }
        }

        // Glide preloading, only when the adapter supplies preload models
        (recyclerView.adapter as? ListPreloader.PreloadModelProvider<Any>)?.let {
            // Preloads 15 items ahead at imageSize by imageSize, the same size glideRequest
            // overrides to.
            recyclerView.addOnScrollListener(
                RecyclerViewPreloader(Glide.with(this), it, FixedPreloadSizeProvider<Any>(imageSize, imageSize), 15)
            )
        }
    }

    protected open fun getItemDivider(context: Context): RecyclerView.ItemDecoration {
        // Enabled gives a 1 dp light-gray vertical divider; otherwise a default horizontal
        // DividerItemDecoration is returned.
        if(enableDivider) {
            return DividerItemDecoration(context, RecyclerView.VERTICAL).apply {

                val divider = ShapeDrawable(RectShape())
                divider.intrinsicHeight = 1.dpToPx
                divider.colorFilter = PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP)
                this.setDrawable(divider)
            }
        } else return DividerItemDecoration(context, RecyclerView.HORIZONTAL)
    }

    private fun setProgress(inProgress: Boolean) {
        StringBuilder().append(thisTag).append("# setProgress")
        // Changes visibility only when it differs from the request. Example: visible and
        // inProgress=false toggles it hidden, while visible and inProgress=true does nothing.
        if (binding.contentProgressBar.isVisible xor inProgress) {
            StringBuilder().append(thisTag).append("# setProgress(").append(inProgress).append(") after check")
            binding.contentProgressBar.setHidden(!inProgress)
        }
    }

    /**
     * Kept so each call to updateEdges replaces the previous decorator instead of stacking
     * another.
     */
    private var verticalEdgeDecorator: EdgeVerticalDecorator? = null
    private fun updateEdges(isEmbedded: Boolean) {
        val additionalButtonVisible = viewModel.showAdditionalButton.value == true
        // Example: full-screen with the additional button showing gives an 88 dp bottom inset;
        // embedded or without the button, it is 0.
        val bottomMargin = if (viewModel.isEmbeddedView || !additionalButtonVisible) 0 else 88.dpToPx

        // Embedded mode wraps the list and its parents to content height and removes the scrolling
        // behavior, so the list no longer moves with the app bar.
        if (isEmbedded) {
            StringBuilder().append(thisTag).append("# update layout params")
            binding.contentListView.run {

                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                    this.bottomMargin = bottomMargin
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                updateLayoutParams<CoordinatorLayout.LayoutParams> {
                    this.behavior = null
                }

            }

            binding.coordinatorLayoutView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            binding.filterableRootLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }


            // Each click flips the expanded flag and its chevron, and disables the button until
            // presentedItems brings a non-null list.
            binding.expandBtn.apply {
                setOnSingleClickListener {
                    isEnabled = false
                    viewModel.isExpanded = !viewModel.isExpanded
                    text = context.getString(if (viewModel.isExpanded) R.string.icon_chevron_up else R.string.icon_chevron_down)
                }
            }

            // The supplement app bar is removed, and its toolbar no longer scrolls.
            binding.supplementAppBar.gone()
            binding.supplementToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                scrollFlags = 0
            }

        } else {
            binding.contentListView.run {

                updateLayoutParams<CoordinatorLayout.LayoutParams> {
                    // Full-screen mode places the list under the app bar; the toolbar scrolls away
                    // and re-enters collapsed.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                }
            }

            binding.supplementToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
            }

            StringBuilder().append(thisTag).append("# add vertical decorator")
            // Removes the previous bottom-spacing decorator before adding one with the current
            // margin.
            verticalEdgeDecorator?.let(binding.contentListView::removeItemDecoration)
            EdgeVerticalDecorator(0, bottomMargin).also {
                verticalEdgeDecorator = it
                binding.contentListView.addItemDecoration(it)
            }

            binding.expandBtn.apply {
                // Expand clicks do nothing in full-screen mode.
                setOnSingleClickListener(null)
            }
        }
    }

    override fun updateColors() {
        // Recolors the recommendation title whenever the theme colors change.
        binding.recommendationTitle.setTextColor(ColorManager.color4)
    }

    private fun startFilterSelectActivity() {
        // Nothing launches while the filter list is null; the analytics name gets a _filter
        // suffix.
        viewModel.filterList.value?.also {
            AppDelegate.instance.analyticManager.sendTimingAnalytic("${timingAnalyticName}_filter")
            openFiltersActivity.launch(it)
        }
    }

    protected fun rotateBannerImage() {
        (childFragmentManager.findFragmentByTag(TAG_BANNER_FRAGMENT) as? BannerRotateInterface)?.rotateBannerImage()
    }

    protected open fun showError(stringRes: Int, title: String) {
        // The string resource is formatted with title as its argument.
        Snackbar.make(binding.root, getString(stringRes, title), Snackbar.LENGTH_LONG).show()
    }

}
