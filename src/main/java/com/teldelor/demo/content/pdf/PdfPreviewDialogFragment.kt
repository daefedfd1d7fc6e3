/*
 * Shows a PDF in a full-screen translucent dialog, with a pager of full pages and a list of
 * thumbnails kept in step through the view model's current page. Thumbnail taps, pager swipes and
 * the left/right buttons all go to viewModel.setCurrentItem. A coroutine that collects currentPage
 * then moves the pager, highlights and scrolls the thumbnail, toggles the buttons and updates the
 * counter. That collector starts only once pdfRendererCore delivers a renderer, and each new
 * renderer cancels the previous collector.
 */
package com.teldelor.demo.content.pdf

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.R
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.EdgeSmoothScroller
import com.teldelor.demo.ui.helper.MarginItemDecoration
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PdfPreviewDialogFragment : DialogFragment(), PdfPreviewDialogViewHandler {

	companion object {
		val TAG: String = PdfPreviewDialogFragment::class.java.simpleName

		const val PDF_URL = "pdf.url"
		const val PDF_TITLE = "pdf.title"

		/**
		 * Builds the fragment with the url and title in its arguments; onViewCreated reads the
		 * title from there.
		 */
		fun showPdfPreview(
			url: String,
			title: String,
		): PdfPreviewDialogFragment =
			PdfPreviewDialogFragment().apply {
				arguments = bundleOf(
					PDF_URL to url,
					PDF_TITLE to title,
				)
			}
	}

	private val viewModel: PdfPreviewViewModel by viewModels { PdfPreviewViewModel.ViewModelFactory(this) }

	private lateinit var binding: PdfPreviewDialogLayoutBinding

	private lateinit var scroller: EdgeSmoothScroller

	private var pageCollectorJob: Job? = null

	/**
	 * Evaluated once, on first use; any orientation other than landscape, including an undefined
	 * one, counts as portrait.
	 */
	private val isPortraitMode by lazy {
		context?.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE
	}

	/**
	 * These safe casts give null until the adapters are set in onViewCreated, and they throw if
	 * binding has not been initialised yet.
	 */
	private val fullImageAdapter: PdfFullImageAdapter?
		get() = binding.fullImagePager.adapter as? PdfFullImageAdapter

	private val listAdapter: PdfPreviewAdapter?
		get() = binding.previewList.adapter as? PdfPreviewAdapter

	private val previewLayoutManager: GridLayoutManager?
		get() = binding.previewList.layoutManager as? GridLayoutManager

	private fun onListItemSelect(position: Int) {
		Log.d(TAG, "onListItemSelect($position)")
		viewModel.setCurrentItem(position)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The translucent theme lets the dim overlay set on the window in onCreateView show around
		// the content.
		setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = PdfPreviewDialogLayoutBinding.inflate(inflater, container, false).apply {
			lifecycleOwner = viewLifecycleOwner
			handler = this@PdfPreviewDialogFragment
		}

		// requestFeature has to run before the dialog's content is added, which is why it happens
		// here during view creation.
		dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		dialog?.window?.let { window ->
			ContextCompat.getColor(
				binding.root.context,
				R.color.black_overlay_40
			).let {
				window.setBackgroundDrawable(ColorDrawable(it))
			}
		}

		return binding.root
	}

	override fun onLeft() {
		Log.d(TAG, "viewModel.currentPage.value: ${viewModel.currentPage.value}")
		// Steps back from the current value; the collector hides this button on page 0, so a
		// request for -1 is not offered from the UI.
		viewModel.setCurrentItem(viewModel.currentPage.value - 1)
	}

	override fun onRight() {
		Log.d(TAG, "viewModel.currentPage.value: ${viewModel.currentPage.value}")
		viewModel.setCurrentItem(viewModel.currentPage.value + 1)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.progressBar.visible()
		scroller = EdgeSmoothScroller(binding.root.context)

		binding.leftButton.invisible()
		binding.rightButton.invisible()
		binding.title.setTextColor(ColorManager.getColor4())
		binding.pageCounter.setTextColor(ColorManager.getColor5())
		binding.closeButton.setOnSingleClickListener { dismiss() }
		// Only a lowercase ".pdf" is stripped, so "report.pdf" becomes "report"; a missing title
		// leaves the text null.
		binding.title.text = arguments?.getString(PDF_TITLE, null)?.run { removeSuffix(".pdf") }

		// Setup preview images list
		binding.previewList.apply {
			// Portrait uses one horizontal row of thumbnails; landscape uses a vertical grid with
			// two spans.
			layoutManager = GridLayoutManager(
				context,
				if (isPortraitMode) 1 else 2,
				if (isPortraitMode) OrientationHelper.HORIZONTAL else OrientationHelper.VERTICAL,
				false
			)
			addItemDecoration(
				MarginItemDecoration(
					4.dpToPx,
					if (isPortraitMode) 0 else 4.dpToPx,
					0,
					0
				)
			)
			setHasFixedSize(true)
			adapter = PdfPreviewAdapter { position ->
				onListItemSelect(position)
			}
		}

		// Setup full images ViewPager
		binding.fullImagePager.run {
			// Swipes feed back into the view model. When the collector sets currentItem itself,
			// this callback fires again with the page that is already current.
			registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					Log.d(TAG, "fullImagePager->onPageSelected($position)")
					onListItemSelect(position)
				}
			})

			adapter = PdfFullImageAdapter()
		}

		viewModel.pdfRendererCore.observe(viewLifecycleOwner) {
			Log.d(TAG, "viewModel.pdfRendererCore: $it")

			// A null renderer keeps the progress bar showing and starts no collector.
			it ?: return@observe

			binding.progressBar.gone()

			if (it.pageCount <= 1) {
				binding.leftButton.invisible()
				binding.rightButton.invisible()
			}

			listAdapter?.setPdfRenderer(it)
			fullImageAdapter?.setPdfRenderer(it)

			// Local to each renderer emission, so the first page after a new renderer jumps into
			// place and later pages animate.
			var scrollAnimated = false
			pageCollectorJob?.cancel()
			// launchWhenStarted suspends work while the view is stopped. launchIn(this) ties the
			// collection to this job, so cancelling pageCollectorJob stops both.
			pageCollectorJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
				viewModel.currentPage.onEach { currentPage ->
					Log.d(TAG, "viewModel.currentPage = $currentPage")
					val pageCount = viewModel.pageCount
					Log.d(TAG, "currentPage.onEach position=$currentPage")
					binding.leftButton.setHidden(currentPage <= 0, false)
					// With pageCount 5, page 4 hides the right button and page 0 hides the left;
					// with pageCount 1 both stay hidden.
					binding.rightButton.setHidden(currentPage >= pageCount - 1, false)
					// The page index is shown 1-based, so index 2 of 5 shows 3 and 5.
					binding.pageCounter.text =
						String.format(getString(R.string.pdf_page_counter), currentPage + 1, viewModel.pageCount)

					if (scrollAnimated) {
						Log.d(TAG, "fullImagePager.currentItem = $currentPage")
						binding.fullImagePager.currentItem = currentPage

						listAdapter?.updateSelected(currentPage)

						previewLayoutManager?.let {
							val firstVisible = it.findFirstCompletelyVisibleItemPosition()
							val lastVisible = it.findLastCompletelyVisibleItemPosition()

							// scroll only when the current page is outside the completely visible range
							if (
								firstVisible != RecyclerView.NO_POSITION &&
								lastVisible != RecyclerView.NO_POSITION &&
								(currentPage < firstVisible || currentPage > lastVisible)
							) {
								Log.d(TAG, "scroller.targetPosition =$currentPage")
								scroller.targetPosition = currentPage
								it.startSmoothScroll(scroller)
							}
						}
					} else {
						// Posted so that the jump runs after the adapters have taken the new
						// renderer and laid out.
						binding.previewList.post {
							Log.d(TAG, "binding.previewList.scrollToPosition($currentPage)")
							binding.previewList.scrollToPosition(currentPage)
						}
						binding.fullImagePager.post {
							Log.d(TAG, "binding.fullImagePager.setCurrentItem($currentPage, false)")
							binding.fullImagePager.setCurrentItem(currentPage, false)
						}

						scrollAnimated = true
					}
				}.launchIn(this)
			}
		}
	}
}
