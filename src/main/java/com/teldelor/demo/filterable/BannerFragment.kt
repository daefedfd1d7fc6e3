/*
 * Shows a sponsor banner for one sponsor list type, which is passed in the fragment arguments. On
 * resume or on a rotate request, it asks the shared banner manager for a sponsor image container
 * and picks a tablet or portrait image. It preloads that image with Glide and, once it is ready,
 * shows it with a matching aspect ratio. The view model's bannerSponsorId is the shared state that
 * decides whether the manager rotates and whether a view is logged. Clicks log analytics and may
 * open the sponsor link. A failed load is retried after a second, asking for the portrait image.
 */
package com.teldelor.demo.filterable

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentBannerBinding
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.AnalyticSponsorPlace
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.utils.BannerManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerFragment: Fragment() , BannerRotateInterface {

    companion object {
        private val TAG: String = BannerFragment::class.java.simpleName
        const val KEY_LIST_TYPE = "banner.list.type"
        /**
         * Stores the list type as a Serializable under KEY_LIST_TYPE, which bannerListType reads
         * back.
         */
        fun instantiate(listType: SponsorshipPojo.ListType): BannerFragment = BannerFragment().apply {
            this.arguments = bundleOf(
                KEY_LIST_TYPE to listType
            )
        }
    }

    private val viewModel: BannerViewModel by viewModels()

    /**
     * Sponsor selection and rotation are delegated to this app-wide manager, shared with every
     * other banner fragment.
     */
    internal val manager = AppDelegate.instance.bannerManager

    /**
     * Falls back to Visitors when the argument is missing or is not a ListType, for example when
     * the fragment was created without instantiate.
     */
    internal val bannerListType by lazy {
        (arguments?.getSerializable(KEY_LIST_TYPE) as? SponsorshipPojo.ListType) ?: SponsorshipPojo.ListType.Visitors
    }

    private val isTablet by lazy {
        resources.getBoolean(R.bool.isTablet)
    }

    private val isPortrait by lazy {
        resources.getBoolean(R.bool.portrait)
    }

    private val hostForLocal by lazy {
        AppDelegate.instance.event?.webUrl?.toUri()?.host
    }

    /**
     * Set only in showBannerImage, so a click before any banner is shown does nothing.
     */
    private var sponsorInfo: BannerManager.SponsorImageContainer? = null

    private lateinit var binding: FragmentBannerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBannerBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@BannerFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageContainer.clipToOutline = true
        // Kept hidden until showBannerImage has a loaded drawable, so a sponsor list with no
        // usable image never shows an empty frame.
        binding.bannerWrapView.gone()
        binding.bannerImage.setOnSingleClickListener { onViewCreatedClick() }
    }

    /**
     * The View analytics event and the browser are used only when the sponsor has a non-empty
     * link, but the click is saved to sponsor analytics in every case.
     */
    private fun onViewCreatedClick() {
        sponsorInfo?.let { info ->
            val link = info.link
            if (!link.isNullOrEmpty()) {
                AppDelegate.instance.analyticManager.sendAnalytics(
                    AnalyticSourceData(
                        AnalyticAction.View,
                        AnalyticObjectType.Speaker,
                        info.sponsor.toString()
                    )
                )
                activity?.let {
                    link.toUri().openInBrowser(it)
                }
            }
            // Maps each list type case to its analytic place; showBannerImage repeats the same
            // mapping for view events.
            val place = when (bannerListType) {
                SponsorshipPojo.ListType.Speakers -> AnalyticSponsorPlace.Speakers
                SponsorshipPojo.ListType.Exhibitors -> AnalyticSponsorPlace.Exhibitor
                SponsorshipPojo.ListType.Visitors -> AnalyticSponsorPlace.Visitors
                SponsorshipPojo.ListType.Products -> AnalyticSponsorPlace.Products
                SponsorshipPojo.ListType.Sessions -> AnalyticSponsorPlace.Sessions
            }
            AppDelegate.instance.analyticManager.saveSponsorAnalytics(
                AnalyticAction.Click,
                id = info.sponsor,
                place = place
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Tablet images are wanted on tablets and in landscape. The banner rotates only when no
        // sponsor id is remembered; otherwise the manager's current sponsor is fetched again.
        getBannerImage(isTablet || !isPortrait, viewModel.bannerSponsorId == null)
    }

    override fun onStop() {
        super.onStop()
        viewModel.restoreSponsor()
    }

    override fun onPause() {
        super.onPause()
        // Android calls onPause before onStop, so clearSponsor always runs before restoreSponsor.
        viewModel.clearSponsor()
    }

    /**
     * A parent fragment implementing this is told each time a banner has been shown.
     */
    interface OnBannerPresentInterface {
        fun onBannerImagePresented()
    }

    /**
     * The fragment and the container are held weakly so that Glide callbacks outliving the view do
     * not keep them alive.
     */
    internal fun getBannerImage(tablet: Boolean, next: Boolean) {
        lifecycleScope.launchWhenCreated {
            val weakSelf by weak(this@BannerFragment)
            launch {
                val container: BannerManager.SponsorImageContainer? = if (next) {
                    manager.getNextAndRotate(bannerListType)
                } else {
                    manager.getNext(bannerListType)
                }
                // With no sponsor the method returns and the banner stays hidden.
                if (container == null) { // cannot find any Sponsor
                    return@launch
                }
                val weakInfo by weak(container)
                // Select portrait image, try to find tablet if needs
                val portraitImage = container.images.firstOrNull { it.imageType == SponsorshipPojo.ImageType.Portrait }
                val tabletImage = container.images.firstOrNull { it.imageType == SponsorshipPojo.ImageType.Tablet }
                // For example, with tablet = true and only a Portrait image, the portrait is used.
                // With tablet = false, a Tablet image is never used, and if there is no Portrait
                // image nothing is loaded.
                val image =  if (tablet) {
                    tabletImage ?: portraitImage
                } else {
                    portraitImage
                }
                // preload() loads into Glide without a view target, so the drawable reaches the UI
                // only through this listener.
                image?.imageLink?.let { imageLink ->
                    Glide.with(requireContext()).load(imageLink).listener( object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The retry waits 1000 ms once the fragment is started and passes
                            // tablet = false, so only the portrait image is tried; it keeps the
                            // same next flag. Returning true marks the failure as handled by this
                            // listener.
                            weakInfo?.imageReady = false
                            MainScope().launch {
                                weakSelf?.lifecycleScope?.launchWhenStarted {
                                    delay(1000)
                                    getBannerImage(false, next)
                                }
                            }
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            weakInfo?.imageReady = true
                            MainScope().launch {
                                // hasTabletImage tells showBannerImage whether a tablet image
                                // existed, so it can choose the landscape ratio.
                                weakSelf?.showBannerImage(container, resource, tablet, tabletImage != null)
                            }
                            return true
                        }
                    }).preload()
                }
            }
        }
    }

    internal fun showBannerImage(
        container: BannerManager.SponsorImageContainer,
        drawable: Drawable,
        tablet: Boolean,
        hasTabletImage: Boolean
    ) {
        // Deferred until the fragment is started, because it touches the binding and the layout.
        lifecycleScope.launchWhenStarted {
            val constraint = binding.imageContainer.layoutParams as ConstraintLayout.LayoutParams
            // The landscape ratio is used only when both tablet images were wanted and a tablet
            // image exists. For example, tablet = true without a tablet image falls back to the
            // portrait ratio.
            constraint.dimensionRatio = getString(if (tablet && hasTabletImage) {
                R.string.banner_dimension_ratio_landscape
            } else {
                R.string.banner_dimension_ratio_portrait
            })
            binding.imageContainer.layoutParams = constraint
            // Remembered so that a later click acts on the sponsor now on screen.
            sponsorInfo = container
            binding.bannerImage.setImageDrawable(drawable)
            binding.bannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.bannerWrapView.visible()
            // Analytic View
            val bannerSponsorId = viewModel.bannerSponsorId
            val sponsor = container.sponsor
            // A view is logged only when the shown sponsor differs from the remembered id. Storing
            // the id afterwards means showing the same sponsor again on a later resume logs
            // nothing.
            if (bannerSponsorId == null || bannerSponsorId != sponsor) {
                val place = when (bannerListType) {
                    SponsorshipPojo.ListType.Speakers -> AnalyticSponsorPlace.Speakers
                    SponsorshipPojo.ListType.Exhibitors -> AnalyticSponsorPlace.Exhibitor
                    SponsorshipPojo.ListType.Visitors -> AnalyticSponsorPlace.Visitors
                    SponsorshipPojo.ListType.Products -> AnalyticSponsorPlace.Products
                    SponsorshipPojo.ListType.Sessions -> AnalyticSponsorPlace.Sessions
                }
                AppDelegate.instance.analyticManager.saveSponsorAnalytics(
                    AnalyticAction.View,
                    id = sponsor,
                    place = place
                )
                viewModel.bannerSponsorId = container.sponsor
            }
            (parentFragment as? OnBannerPresentInterface)?.onBannerImagePresented()
        }
    }

    /**
     * Always rotates to the next sponsor, using the same tablet rule as onResume.
     */
    override fun rotateBannerImage() {
        getBannerImage(isTablet || !isPortrait, next = true)
    }
}
