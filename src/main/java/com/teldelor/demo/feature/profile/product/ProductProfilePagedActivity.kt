/*
 * Shows a product's profile screen: its image, title, expandable description, categories and
 * video, the exhibitor card, custom info fields, and child lists of brands and related contents.
 * onCreate sets up the toolbar and layouts. It then collects the view model's flows while the
 * screen is at least STARTED and observes its LiveData, so fillViews, fillExhibitor and the
 * permission and expanded-state handlers run again on every emission. Child fragments report back
 * through onChangeEmptyState and updateItemsCount, which show or hide their sections and spinners.
 * The companion's showProductProfile overloads load a product by id or slug off the main thread,
 * then build the launch intent whose extras carry the product and where it was opened from.
 */
package com.teldelor.demo.feature.profile.product

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.databinding.PagedActivityProductPrBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.dialogs.DownloadConfirmDialog
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.list.brands.BrandsPagedFragmentLite
import com.teldelor.demo.feature.list.core.PagedLiteCountInterface
import com.teldelor.demo.filterable.CustomFieldsAdapter
import com.teldelor.demo.filterable.EntityListInteractionListener
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.fragments.video.VideoFabric
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.messages.dialogs.InteractionListener
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionValue
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.setHtmlExtended
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.inflateStands
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.updateCategoriesColorsV2
import com.teldelor.demo.ui.updateStandsColors
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Acts as the listener for child list fragments, for dialog confirm and dismiss callbacks, and for
 * item-count reports from the paged lite lists.
 */
class ProductProfilePagedActivity: BaseProfileActivity<ProductDbModel>(), EntityListInteractionListener, InteractionListener, PagedLiteCountInterface {

//region properties

    override val timingAnalyticName: String
        get() = "profile_product"

    /**
     * The view model is built by a factory that receives this activity. Every flow and LiveData
     * collected in onCreate comes from it.
     */
    override val viewModel by profileViewModels<ProductProfilePagedViewModel> {
        ProductProfilePagedViewModel.ViewModelFactory(this)
    }

    /**
     * The binding is inflated from paged_activity_product_pr and is accessed lazily through the
     * delegate.
     */
    private val binding by activityBinding<PagedActivityProductPrBinding>(R.layout.paged_activity_product_pr)
    /**
     * This is null until customFields first emits a non-empty list. After that the existing
     * adapter is updated in place rather than replaced. The as? cast also yields null if another
     * adapter type is attached.
     */
    private val customFieldsAdapter: CustomFieldsAdapter?
        get() = binding.customInfoListView.adapter as? CustomFieldsAdapter

//endregion

    private fun fillExhibitor(exhibitorAccount: Account?, showPlaceholder: Boolean) {
        // Reads the permission's current value directly, so the card shows only when an account
        // exists and viewProfileEnable is true. updateExhibitorPermissions applies the same rule
        // when permissions change later.
        val permission = viewModel.enableExhibitorActions.value.viewProfileEnable
        binding.exhibitorWrap.isVisible = exhibitorAccount != null && permission

        exhibitorAccount?.also { exhibitorAccount ->
            binding.exhibitorCellView.run {
                logoContainer.setRadius(resources.getDimension(R.dimen.exhibitor_corner_radius))
                // The placeholder flag decides the wrap's visibility only while the image view
                // carries no tag. Once tagged, the wrap keeps whatever state it already has.
                if (image.getTag() == null) {
                    imageWrap.isVisible = showPlaceholder
                }
                image.setImageSource(
                    AppDelegate.instance.event?.imageBucket,
                    exhibitorAccount,
                    showPlaceholder
                ) { drawable ->
                    if (drawable != null) {
                        // A delivered drawable always reveals the wrap, even when placeholders are
                        // turned off.
                        imageWrap.visible()
                    }
                }
                personCheckedIcon.gone()
                microphoneIcon.gone()

                wrapper.setOnSingleClickListener { onExhibitorDetail(exhibitorAccount) }

                name.setHtml(exhibitorAccount.title)

                secondField.setHtml(exhibitorAccount.location)

                // Stands are hidden when the map is null or empty. They are still inflated below,
                // so the view stays current if it is shown later.
                standsFlexBoxView.setHidden(exhibitorAccount.standTitleMap.isNullOrEmpty())
                standsFlexBoxView.inflateStands(layoutInflater,
                    exhibitorAccount.standTitleMap,
                    ColorManager.onBrand1,
                    ColorManager.brand1,
                    ColorManager.textPrimary,
                    ContextCompat.getColor(root.context, R.color.gray_bg),
                    ContextCompat.getColor(root.context, R.color.icon_dark_grey)) { eventId, hallId, standName, standId ->
                    if (eventId >= 0) {
                        // A negative eventId from a stand tap opens nothing. Only non-negative ids
                        // reach the floor plan.
                        FloorplanHelper.openFloorPlan(this@ProductProfilePagedActivity, AppDelegate.instance.config, exhibitorAccount.exhibitor, eventId, hallId, standId, standName)
                    }
                }

                starContainer.run {
                    // The exhibitor's star mirrors both its favorite flag and whether a favorite
                    // change is still in progress.
                    starButtonGroup.changeState(exhibitorAccount.isFavorite, exhibitorAccount.progressUpdate)
                }
            }
        }
    }

    /**
     * Locks on the activity instance, so two fillViews calls cannot interleave their view updates.
     */
    @Synchronized
    private fun fillViews(productDb: ProductDbModel, showPlaceholder: Boolean) {
        // The image starts hidden and appears only when a non-null drawable arrives. A product
        // without an image therefore leaves no blank space.
        binding.productImage.gone()
        binding.productImage.setImageSource(AppDelegate.instance.event?.imageBucket,
            productDb,
            false
        ) { drawable ->
            if (drawable != null) {
                binding.productImage.visible()
            }
        }

        binding.bigButtonIncluded.starButtonWrap.changeState(productDb.isFavorite, productDb.progressUpdate)

        binding.productTitle.setHtml(productDb.product.title)

        binding.descriptionWrap.setHidden(productDb.product.description.isNullOrEmpty())
        binding.productDescription.setHtmlExtended(productDb.product.description, null, true, false)
        // The callback's isHidden hides the expand button when the description needs no expanding.
        // The button's click only toggles the text.
        binding.productDescription.checkExpandable { isHidden -> binding.expandBtn.setHidden(isHidden) }
        binding.expandBtn.setOnSingleClickListener { binding.productDescription.toggle() }

        binding.categoriesContainer.setHidden(productDb.categories.isNullOrEmpty())
        // The chip background is color2 at alpha (255 * 0.2f).toInt() = 51, the same value
        // updateColors uses. Expand clicks are reported to the view model, which feeds
        // categoriesExpandedState back.
        binding.categoriesContainer.updateCategories(productDb.categories, ColorManager.color4, ColorUtils.setAlphaComponent(ColorManager.color2, (255 * 0.2f).toInt()), layoutInflater) { viewModel.updateExpandedState(it) }

        val showVideoFragment = VideoFabric.showVideo(
            fm = supportFragmentManager,
            scope = lifecycleScope,
            video = productDb.product,
            fragmentContainerId = R.id.video_fragment_container
        )
        // showVideo's boolean decides the container, so a product without a playable video leaves
        // the section hidden.
        binding.videoContainer.setHidden(!showVideoFragment)
    }

    private fun onExhibitorDetail(exhibitorDbModel: Account) {
        // When the card's exhibitor is the one this screen was opened from, finishing returns to
        // that profile instead of stacking a second copy. For example, with id 12 on both sides
        // the activity closes.
        if (exhibitorDbModel.exhibitor?.exhibitor?.id == viewModel.fromExhibitor)
            finish()
        else
            FlagExhibitorProfile.showExhibitorProfile(this, exhibitorDbModel, viewModel.favoriteObject.value.id)
    }

    /**
     * Uses the exhibitor LiveData's current value. A permission change before the exhibitor loads
     * keeps the card hidden until fillExhibitor runs.
     */
    internal fun updateExhibitorPermissions(permissionValue: PermissionValue) {
        val exhibitor = viewModel.exhibitor.value
        binding.exhibitorWrap.setVisibility(if (permissionValue.viewProfileEnable && exhibitor != null) View.VISIBLE else View.GONE)
    }

    override fun onConfirm(dialog: DialogFragment) {
        // Only a DownloadConfirmDialog confirmation sends analytics, and only when the deep-link
        // content carries analyticDataDownload.
        if (dialog is DownloadConfirmDialog) {
            viewModel.deepLinkContent?.analyticDataDownload?.also {
                AppDelegate.instance.analyticManager.sendAnalytics(it)
            }
        }
    }
    override fun onDismiss(dialog: DialogFragment) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // is_hierarchy is put only when showProductProfile is called with hierarchy true,
                // and missing means false. Without it, Up opens the products menu entry in the
                // main activity. The event is consumed even when config or the menu is null.
                if (intent.getBooleanExtra("is_hierarchy", false)) {
                    onBackPressed()
                } else {
                    val menu = AppDelegate.instance.config?.appMenuProducts
                    menu?.let { MainActivity.selectMenu(this, it) }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.customInfoListView.run {
            // A one-span vertical grid lays out as a plain list. With nested scrolling off, it
            // scrolls together with the surrounding content.
            layoutManager = GridLayoutManager(this@ProductProfilePagedActivity, 1, GridLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on its first call makes this run once, after the first
                // layout pass, when heights are measured.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // For example, a 600 px scroll area on a 2x density screen gives 600 - 32 = 568 px
                // as the video's maximum height.
                val height = binding.contentScrollWrap.height - 16.dpToPx
                binding.videoFragmentContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.matchConstraintMaxHeight = height
                }
            }
        })

        binding.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedState()
        }

        lifecycleScope.launch {
            // Each collector launched with launchIn(this) is cancelled when the screen drops below
            // STARTED and relaunched when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteObject.onEach { productDb ->
                    val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
                    fillViews(productDb, showPlaceholder)
                }.launchIn(this)

                viewModel.customFields.onEach { fields ->
                    if (fields.isNullOrEmpty()) {
                        // A null or empty list hides the whole custom info block rather than
                        // showing an empty list.
                        binding.customInfoWrapView.gone()
                    } else {
                        binding.customInfoWrapView.visible()
                        // The adapter is created on the first non-empty list only. Later lists go
                        // through update, so the RecyclerView keeps its adapter.
                        if (customFieldsAdapter == null) {
                            binding.customInfoListView.adapter = CustomFieldsAdapter(fields)
                        } else {
                            customFieldsAdapter?.update(fields)
                        }
                    }
                }.launchIn(this)

                viewModel.enableExhibitorActions.onEach { permissions ->
                    updateExhibitorPermissions(permissions)
                }.launchIn(this)

                viewModel.categoriesExpandedState.onEach { isExpanded ->
                    binding.categoriesContainer.handleExpandedState(isExpanded)
                }.launchIn(this)
            }
        }

        // Each emission whose infoOrNull is present opens a download confirmation for this
        // product, tagged so it can be found in the fragment manager.
        viewModel.downloadContentInfo.observe(this) { eventInfo ->
            eventInfo?.infoOrNull?.also { contentDetail ->
                val itemId = viewModel.favoriteObject.value.id
                val objectName = AnalyticObjectType.Product.typeName
                val confirmDialog = DownloadConfirmDialog.create(contentDetail, itemId, objectName)
                confirmDialog.show(supportFragmentManager, TAG_FRAGMENT_DOWNLOAD)
            }
        }

        // A null exhibitor reaches fillExhibitor too, which hides the card.
        viewModel.exhibitor.observe(this) { exhibitorDbModel ->
            val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
            fillExhibitor(exhibitorDbModel, showPlaceholder)
        }

        // The product's favorite toggle and the exhibitor's toggle call separate view model
        // actions.
        binding.bigButtonIncluded.starButton.setOnSingleClickListener { viewModel.changeFavorite() }
        binding.exhibitorCellView.starContainer.run {
            starButton.setOnSingleClickListener {
                starButton.isEnabled = true
                viewModel.changeExhibitorFavorite()
            }
        }

        supportFragmentManager.run {
            // The fragment manager restores added fragments on recreation. Checking the tag first
            // keeps the brands list from being added twice.
            if(findFragmentByTag(TAG_FRAGMENT_BRANDS) == null) {
                // Brands load only when the product has an exhibitor id, and the list is capped at
                // LimitCount entries.
                viewModel.favoriteObject.value.product.exhibitor?.also { exhibitorId ->
                    beginTransaction().apply {
                        val fragment = BrandsPagedFragmentLite.createForExhibitor(exhibitorId.toLong(), LimitCount)
                        add(R.id.brandsListFragment, fragment, TAG_FRAGMENT_BRANDS)
                    }.commit()
                }
            }


            // The contents list is keyed by product id alone, with no exhibitor filter, and is
            // guarded by its tag in the same way.
            if (findFragmentByTag(TAG_FRAGMENT_CONTENTS) == null) {
                supportFragmentManager.beginTransaction().apply {
                    val productId = viewModel.favoriteObject.value.id
                    val factoryInstance = ContentsListFragment.newInstance(exhibitor = null, product = productId)
                    add(R.id.contents_list, factoryInstance, TAG_FRAGMENT_CONTENTS)
                    commit()
                }
            }
        }
    }

    /**
     * For example, with user id 7: an exhibitor account of 7 makes takeIf non-null, so
     * hasExhibitor is false. An account of 9 with a non-null outer exhibitor account gives true,
     * and no user gives false.
     */
    override fun updateVisibleActionButtons(userAccount: UserAccount?,
                                            config: Config?,
                                            excluded: List<Long>,
                                            favoriteObject: ProductDbModel?) {
        // the star button is hidden when the product belongs to the user's own exhibitor
        val hasExhibitor = userAccount != null
                && favoriteObject?.exhibitor?.exhibitor?.account?.takeIf { userAccount.id == it } == null
                && favoriteObject?.exhibitor?.account != null

        val shouldShowScheduled = userAccount != null
                && favoriteObject?.exhibitor?.takeIf { userAccount.id == it.id } != null

        // The bottom padding reserves 88 dp for the star button when it shows, and drops to 0 when
        // it is gone.
        binding.bigButtonIncluded.starButtonWrap.setVisibility(if (hasExhibitor) View.VISIBLE else View.GONE)
        binding.contentWrapView.setPadding(0, 0, 0, if(hasExhibitor) 88.dpToPx else 0)
    }

    override fun updateColors() {
        // Base colors are applied first, so the assignments below override any overlapping views.
        super.updateColors()

        binding.productTitle.setTextColor(ColorManager.color4)
        val categories2Color: Int = ColorUtils.setAlphaComponent(ColorManager.color2, (255 * 0.2f).toInt())
        binding.categories.updateCategoriesColorsV2(ColorManager.color4, categories2Color)

        binding.productDescription.setTextColor(ColorManager.color4)

        binding.exhibitorHeaderTitle.setTextColor(ColorManager.color4)
        binding.exhibitorCellView.run {
            name.setTextColor(ColorManager.color4)
            secondField.setTextColor(ColorManager.color4)
            standsFlexBoxView.updateStandsColors(ColorManager.onBrand1,
                ColorManager.brand1,
                ColorManager.textPrimary,
                ContextCompat.getColor(binding.root.context, R.color.gray_bg),
                ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey))
            starContainer.starButtonGroup.setColors(
                starColor = ColorManager.brand1,
                starActivatedColor = ColorManager.brand1,
                backgroundColor = Color.WHITE,
                backgroundStarColor = Color.WHITE,
                progressColor = ColorManager.brand1,
                backgroundDisabledColor = Color.LTGRAY
            )
        }

        binding.brandsTitle.setTextColor(ColorManager.color4)
        // SRC_IN tints the brands spinner with color1 while keeping its shape.
        binding.brandsProgressBar.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_IN)

        // setting content value colors
        binding.contentTitle.setTextColor(ColorManager.color4)
        binding.contentProgressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_IN)

        // The product star uses color6 on color2. The exhibitor card's star above uses brand1 on
        // white.
        binding.bigButtonIncluded.starButtonWrap.setColors(
            starColor = ColorManager.color6,
            starActivatedColor = ColorManager.color6,
            backgroundColor = ColorManager.color2,
            backgroundStarColor = ColorManager.color2,
            progressColor = ColorManager.color1
        )

        binding.videoTitle.setTextColor(ColorManager.color4)

        binding.customInfoTitle.setTextColor(ColorManager.color4)
    }

    /**
     * Only BrandsPagedFragmentLite is mapped. Any other fragment leaves both views null, so its
     * report changes nothing.
     */
    override fun onChangeEmptyState(fragment: Fragment, isEmpty: Boolean) {
        var wrap: View? = null
        var progress: View? = null
        when(fragment) {
            is BrandsPagedFragmentLite -> {
                wrap = binding.brandsWrap
                progress = binding.brandsProgressBar
            }
        }
        wrap?.isVisible = !isEmpty
        // The brands spinner hides on any report, whether the list is empty or not.
        progress?.isVisible = false
    }

    /**
     * A null count means loading has not finished: the spinner shows and the section stays. A
     * count of 0 hides both the spinner and the section. A count of 3 hides only the spinner. Only
     * ContentsListFragment, matched by canonical class name, is handled.
     */
    override fun updateItemsCount(fragment: String, count: Int?) {
        val startLoading = count != null
        val isEmpty = count?.let { it == 0 } ?: false
        if (fragment == ContentsListFragment::class.java.canonicalName) {
            binding.contentProgressBar.setHidden(startLoading)
            binding.contentWrap.setHidden(isEmpty)
        }
    }

    companion object {
        /**
         * The other keys derive from the simple class name, so each intent extra and fragment tag
         * is prefixed with it.
         */
        val TAG = ProductProfilePagedActivity::class.java.simpleName

        val TAG_PRODUCT = "$TAG.product"
        val TAG_FROM_EXHIBITOR = "$TAG.from.exhibitor"
        val TAG_FROM_BRAND = "$TAG.from.brand"
        val TAG_DEEPLINK_CONTENT = "$TAG.deeplink.content"
        private val TAG_FRAGMENT_BRANDS = "$TAG.fragment.brands"
        private val TAG_FRAGMENT_CONTENTS = "$TAG.fragment.contents"
        private val TAG_FRAGMENT_DOWNLOAD = "$TAG.fragment.download"

        private const val REQUEST_PERMISSIONS = 0x103
        /**
         * Passed to the brands fragment as the number of entries shown.
         */
        private const val LimitCount = 4

        fun showProductProfile(activity: Activity?, id: Long) {
            if (activity != null) {
                // The activity is held weakly, so the coroutine does not keep it alive. If it is
                // collected before the query ends, nothing is launched.
                val weakActivity by activity.weak()
                // This scope is tied to no lifecycle. The lookup runs on IO, and the result is
                // handled back on Main.
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    val productDbModel = withContext(Dispatchers.IO) {
                        AppDelegate.instance.dbRepository?.productById(id)
                    }
                    // A missing repository or unknown id yields null, and then no screen opens.
                    productDbModel?.also {
                        weakActivity?.also {activity ->
                            showProductProfile(activity, it)
                        }
                    }
                }
            }
        }

        /**
         * Mirrors the id overload, but looks the product up by slug.
         */
        fun showProductProfile(activity: Activity?, slug: String) {
            if (activity != null) {
                val weakActivity by activity.weak()
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    val productDbModel = withContext(Dispatchers.IO) {
                        AppDelegate.instance.dbRepository?.productBySlug(slug)
                    }
                    productDbModel?.also {
                        weakActivity?.also {activity ->
                            showProductProfile(activity, it)
                        }
                    }
                }
            }
        }

        fun showProductProfile(activity: Activity?, product: ProductDbModel, fromExhibitor: Long? = null, fromBrand: Long? = null, hierarchy: Boolean = true, deepLinkContent: DeepLinkTarget? = null) {
            activity?.apply {
                // The view analytics event is sent before the intent is built, whether or not the
                // screen then starts.
                AppDelegate.instance.sendAnalyticsView(product)

                val intent = Intent(this, ProductProfilePagedActivity::class.java)
                if (hierarchy) {
                    intent.putExtra("is_hierarchy", true)
                }
                // The product and origin ids travel as extras under the companion's keys. Null
                // origin ids are still put.
                intent.putExtra(TAG_PRODUCT, product)
                intent.putExtra(TAG_FROM_EXHIBITOR, fromExhibitor)
                intent.putExtra(TAG_FROM_BRAND, fromBrand)
                intent.putExtra(TAG_DEEPLINK_CONTENT, deepLinkContent)
                // A negative request code means no result is expected, so this behaves like a
                // plain start.
                startActivityForResult(intent, -1, null)
            }
        }
    }
}
