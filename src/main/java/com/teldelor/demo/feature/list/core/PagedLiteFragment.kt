/*
 * Base fragment that shows a paged list whose height is capped at a fixed size when it holds more
 * items than a limit read from the arguments. After the view is created, paging data from the view
 * model goes into the adapter, and each non-null count resizes the list container and reports the
 * empty state to a parent fragment or host. Row images load through Glide: loads are cleared when
 * rows are recycled, and upcoming rows are preloaded at the same square size that glideRequest
 * uses.
 */
package com.teldelor.demo.feature.list.core

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.FragmentPagedLiteListBinding
import com.teldelor.demo.filterable.ImageGlideHolder
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.ui.DividerHorizontalItemDecorator
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

abstract class PagedLiteFragment <T: EqualsInterface, ST: Enum<ST>>() :
    BaseColorableFragment(R.layout.fragment_paged_lite_list) where ST: SortTypeInterface {

    companion object {
        private val TAG = PagedLiteFragment::class.java.simpleName
        /**
         * Argument keys are prefixed with this class's simple name.
         */
        val TAG_LIMIT_ITEMS = TAG + ".limit.items"
        val TAG_FROM_DEEPLINK = TAG + ".from.deeplink"

        private const val StateButtonExpanded = "state.button.expanded"
    }

    private var moreCount: Int = 0
    protected val thisTag by lazy { getObjectScopeName() }
    protected abstract val viewModel: PagedBaseViewModel<T, ST>
    protected lateinit var binding: FragmentPagedLiteListBinding

    private val imageSize by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.img_default_size_medium)
    }
    private val requestOptions = RequestOptions().dontAnimate()

    protected val limitItemsCount by lazy {
        // Falls back to 2 when the argument lookup yields null.
        arguments?.getIntOptional(TAG_LIMIT_ITEMS) ?: 2
    }
    private val fixedListHeight = 400.dpToPx
    private var listHeight = 0
    private val moreCountFormat by lazy { getString(R.string.see_more_count) }

    protected abstract fun createAdapter(): PagedListAdapter

    /**
     * Any non-WRAP_CONTENT height given here is in pixels, such as fixedListHeight.
     */
    private fun updateListHeight(height: Int) {
        Log.d(thisTag, "updateListHeight# height: $height")

        binding.listContainer.layoutParams.let {
            (it as ViewGroup.MarginLayoutParams).let { params ->

                params.height = height
                // Assigning the params back, rather than only mutating them, makes the container
                // request a new layout.
                binding.listContainer.layoutParams = it
            }
        }
    }

    protected open fun configListView(recyclerView: RecyclerView) {
        val adapter = createAdapter()

        recyclerView.layoutManager = LinearLayoutManager(context)

        // With no item animator, rows change without animations when new paging data is submitted.
        recyclerView.itemAnimator = null

        recyclerView.addItemDecoration(
            DividerHorizontalItemDecorator(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal)?.apply {
                    setTint(ContextCompat.getColor(requireContext(), R.color.border_line))
                },
                16.dpToPx
            )
        )

        recyclerView.adapter = adapter

        // Release image loads of recycled rows
        recyclerView.addRecyclerListener {
            (it as? ImageGlideHolder)?.imageView?.let { v -> Glide.with(this).clear(v) }
        }

        // Preload images of upcoming rows when the adapter supplies the models
        @Suppress("UNCHECKED_CAST")
        (adapter as? ListPreloader.PreloadModelProvider<Any>)?.let {
            // The preload size must match the override in glideRequest so that preloaded entries
            // are the ones row binds request; 15 rows ahead are preloaded.
            val sizeProvider = FixedPreloadSizeProvider<Any>(imageSize, imageSize)
            val requestManager = Glide.with(this)
            recyclerView.addOnScrollListener(RecyclerViewPreloader(requestManager, it, sizeProvider, 15))
        }

        // The fragment's scope launches the job, but collection follows the view lifecycle: it
        // stops below STARTED and restarts on return.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pagingDataFlow.onEach {
                    adapter.submitData(viewLifecycleOwner.lifecycle, it)
                }.launchIn(this)
            }
        }
    }

    /**
     * A count of 0 only reports emptiness and leaves the height as it was; a limit of 0 or less
     * turns resizing off entirely.
     */
    protected open fun handleCountState(count: Int) {
        val empty = count == 0
        if (!empty) {
            if (limitItemsCount > 0) updateHeight(count)
        }

        // The listener is called on every count, including non-empty ones, so the host can toggle
        // its own state both ways.
        emptyStateListener?.onChangeEmptyState(this, empty)
    }

    /**
     * With a limit of 2, a count of 3 sets the 400dp scrollable height, while a count of 2 wraps
     * the content and hides the scrollbar.
     */
    protected open fun updateHeight(count: Int) {
        Log.d(thisTag, "updateHeight# count: $count")
        // Lists longer than the limit get a fixed, scrollable height
        if (count > limitItemsCount) {
            updateListHeight(fixedListHeight)
            binding.contentListView.isVerticalScrollBarEnabled = true
        } else {
            updateListHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.contentListView.isVerticalScrollBarEnabled = false
        }
    }

    protected val emptyStateListener: PagedLiteCountInterface?
        get() = (parentFragment as? PagedLiteCountInterface) ?: (context as? PagedLiteCountInterface)

    protected val pagedListAdapter: PagedListAdapter?
        get() = (binding.contentListView.adapter as? PagedListAdapter)

    /**
     * Built on the application-wide Glide instance, so the request is not tied to this fragment's
     * lifecycle.
     */
    protected fun glideRequest(item: Imaginable): RequestBuilder<*> =
        Glide.with(EPApplication.epApp)
            .load(
                UniversalExternalImage.getImageStringUrl(item.imageBucket, item.photoSuffix)
                    ?.let {
                        // The URL is a template filled with width and height; Locale.US keeps the
                        // digits ASCII.
                        String.format(Locale.US, it, imageSize, imageSize)
                    }
            )
            .apply(requestOptions)
            .override(imageSize, imageSize)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPagedLiteListBinding.bind(view).apply {
            // Data-binding observers follow the view lifecycle, not the fragment.
            lifecycleOwner = viewLifecycleOwner
        }

        // The binding must exist before the list is configured and counts are collected, because
        // both reach the views through it.
        configListView(binding.contentListView)

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.countFlow.onEach {
                    // Null counts are skipped, so the height and empty state stay as they were.
                    if (it != null) {
                        handleCountState(it)
                    }
                }.launchIn(this)
            }
        }
    }
}
