/*
 * Shows a searchable, paged list of exhibitors and opens an exhibitor's profile when an item is
 * tapped or when the view model publishes a person from a notification or an exhibitor to show.
 * The view model is built from app-wide repositories and the current user's account id. Two
 * adapters are created: the main list, where a stand tap opens the floor plan, and a top list
 * whose stand taps do nothing.
 */
package com.teldelor.demo.feature.list.exhibitors

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.ExhibitorPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class ExhibitorPagedFragment: PagedExtendedFragment<ExhibitorPagedDataModel, SortGroup.Exhibitors.ExhibitorsSortType>() {
	companion object {
		private val TAG = ExhibitorPagedFragment::class.java.simpleName

		/**
		 * Argument keys are prefixed with the class's simple name, so they don't clash with other
		 * fragments' keys in the same bundle.
		 */
		val ARG_NOTIFICATION_ID = "${TAG}.notification.id"
		val ARG_NOTIFICATION_PERSON_ACCOUNT = "${TAG}.notification.person.account"

		val TAG_SHOW_EXHIBITOR_PROFILE_NAME = "${TAG}.show.exhibitor.profile.name"
		val TAG_SHOW_EXHIBITOR_PROFILE_ID = "${TAG}.show.exhibitor.profile.id"
		val TAG_SHOW_EXHIBITOR_DEEPLINK = "${TAG}.show.exhibitor.content"

		/**
		 * Also sets the inherited TAG_FROM_DEEPLINK flag to true, marking the fragment as opened
		 * from a deep link.
		 */
		fun bundleForExhibitorDeeplink(deepLink: DeepLinkTarget) = bundleOf(
			bundleTo(TAG_SHOW_EXHIBITOR_DEEPLINK, deepLink),
			bundleTo(TAG_FROM_DEEPLINK, true),
		)
	}

	override val viewModel: ExhibitorPagedViewModel by viewModels {
		// With no logged-in user, the exhibitor repository gets a null account id rather than
		// failing.
		AppDelegate.instance.user.let { user ->
			ExhibitorPagedViewModel.Factory(
				arguments,
				AppDelegate.instance.dbRepository,
				ExhibitorPagedRepositoryImpl(AppDelegate.instance.dbRoom, user?.accountId),
				AppDelegate.instance.filterRepository,
				FavouriteRepositoryImpl(AppDelegate.instance.updateRepository))
		}
	}

	override val emptyTitle: Int = R.string.empty_exhibitors_title
	override val emptyText: Int = R.string.empty_exhibitors_text
	override val emptyImg: Int = R.drawable.empty_exhibitors_img

	/**
	 * Lazy because getString needs the fragment attached to a context, and these values are read
	 * only after that.
	 */
	override val searchQueryHint: CharSequence by lazy {
		getString(R.string.search_in_exhibitors_hint)
	}

	override val timingAnalyticName: String
		get() = "exhibitor_list"

	override val bannerListType: SponsorshipPojo.ListType = SponsorshipPojo.ListType.Exhibitors
	override val topListTitle: CharSequence by lazy {
		getString(R.string.items_sponsors_list_title)
	}
	override val counterFormat: String by lazy {
		getString(R.string.found_exhibitor_count)
	}

	/**
	 * Analytics is on by default for taps from the user; when on, it also sends the search
	 * analytics and rotates the banner image after the profile opens.
	 */
	fun onItemDetail(accountId: Long, analytics: Boolean = true) {
		FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, accountId)
		if (analytics) {
			viewModel.sendSearchAnalytics()
			rotateBannerImage()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.personFromNotification.observe(viewLifecycleOwner) {
			val person = it?.infoOrNull ?: return@observe

			// Opened from a notification rather than a search, so analytics and banner rotation
			// are skipped.
			onItemDetail(person.id, false)
			// Returns early only when the fragment has no arguments; if the id key is missing,
			// getInt yields -1, which is then passed on unchanged.
			val notificationId = arguments?.getInt(ARG_NOTIFICATION_ID, -1) ?: return@observe

			SynchroManager.confirmNotificationReaded(notificationId,
				AppDelegate.instance.event?.id,
				AppDelegate.instance.userId)
		}
		// The value holds the exhibitor in first and an optional product route in second; an empty
		// value is ignored.
		viewModel.showExhibitor.observe(viewLifecycleOwner) { finder ->
			val exhibitor = finder.infoOrNull ?: return@observe

			FlagExhibitorProfile.showExhibitorProfile(
				activity,
				exhibitor.first,
				productRoute = exhibitor.second
			)
			rotateBannerImage()
		}

	}

	/**
	 * A stand tap opens the floor plan at that hall and stand.
	 */
	override fun createAdapter() = ExhibitorPagedViewAdapter(
		ListPresentType.List,
		glideRequest = this::glideRequest,
		onItemSelect = { item -> onItemDetail(item.account) },
		onChangeFavourite = { item -> viewModel.changeFavourite(item) },
		onStandSelect = { hallId, hallTitle, standId, standTitle ->
			FloorplanHelper.openFloorPlan(
				activity,
				AppDelegate.instance.config,
				null,
				hallId,
				hallTitle,
				standId,
				standTitle)
		}
	)

	/**
	 * Stand taps are ignored here, so only the main list opens the floor plan.
	 */
	override fun createTopListAdapter(): ExhibitorPagedViewAdapter? = ExhibitorPagedViewAdapter(
		ListPresentType.TopList,
		glideRequest = this::glideRequest,
		onItemSelect = { item -> onItemDetail(item.account) },
		onChangeFavourite = { item -> viewModel.changeFavourite(item) },
		onStandSelect = { _, _, _, _ -> }
	)
}
