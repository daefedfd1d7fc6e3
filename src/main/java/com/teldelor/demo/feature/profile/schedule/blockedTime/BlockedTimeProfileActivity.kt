/*
 * Shows one blocked-time schedule entry: its title, start and end times, description, and a card
 * for the account that created it, drawn either as a person or as an exhibitor. The view model is
 * built from the launching intent and app-wide repositories, and its profile flow is collected
 * while the screen is started, with each emission pushed into fillViews. A paged member fragment
 * is added once to the team members area, and its empty-state callback hides the progress bar and
 * shows or hides that area. The companion extension loads a model by id off the main thread, then
 * opens this screen with the hierarchy flag set so Up acts as Back.
 */
package com.teldelor.demo.feature.profile.schedule.blockedTime

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.ActivityBlockedTimeProfileBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.list.core.PagedLiteCountInterface
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.feature.list.persons.lite.MemberPagedFragmentLite
import com.teldelor.demo.feature.profile.schedule.model.ScheduleBlockedTimeProfileModel
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.inflateStandsFromPagedListItem
import com.teldelor.demo.ui.inflatePagedExhibitorTags
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.weak

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BlockedTimeProfileActivity : BaseCheckAuthActivity(), PagedLiteCountInterface {

    private val binding: ActivityBlockedTimeProfileBinding by activityBinding(R.layout.activity_blocked_time_profile)
    /**
     * The factory lambda runs on first access of viewModel, which happens in onCreate through
     * initObservers. It receives this activity's intent together with the shared repositories.
     */
    val viewModel: BlockedTimeViewModel by viewModels {
        val instance = AppDelegate.instance
        BlockedTimeViewModel.ViewModelFactory(
            intent,
            instance,
            instance.dbRepository,
            instance.updateRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets any LiveData bound in the layout follow this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        title = getString(R.string.blocked_time)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // The fragment is set up before observers start, so its container exists before the first
        // emission fills the rest of the screen.
        inflateTeamMembersContainer(savedInstanceState)
        initObservers()
    }

    /**
     * This is built lazily on the first fillViews call, after binding exists. Each wrap slot is
     * given the same view as its title, so the wrap and the title are one view.
     */
    private val formatter: SessionDateTimeFormatter by lazy {
        SessionDateTimeFormatter {
            this.zoneId = AppDelegate.instance.eventZoneId
            this.timeTitle = binding.timeTitle
            this.timeWrap = binding.timeTitle
            this.timeLocalTitle = binding.timeLocalTitle
            this.timeLocalWrap = binding.timeLocalTitle
            this.zoneTextPattern = R.string.schedule_time_event_time
            this.zoneLocalTextPattern = R.string.schedule_time_local_time
            this.useOffset = false
            this.alertDateTitle = binding.dayAlertText
            this.alertDateWrapView = binding.dayAlertText
            this.dateTitle = binding.dateTitle
            this.dateWrap = binding.dateTitle
        }
    }

    private fun inflateTeamMembersContainer(savedInstanceState: Bundle?) {
        // On a restore, the fragment manager re-creates the fragment by itself; adding it again
        // here would stack a second copy.
        if (savedInstanceState != null) return

        // Guards by tag as well, so a fragment already attached under this tag is kept.
        if (supportFragmentManager.findFragmentByTag(
                TAG_FRAGMENT_TEAM_MEMBERS
            ) == null
        ) {
            supportFragmentManager.beginTransaction().run {
                // Requests at most three entries of type Speaker for the list shown under team
                // members.
                replace(
                    R.id.team_members_content,
                    MemberPagedFragmentLite.createForSession(0L, limit = 3, type = PersonType.Speaker),
                    TAG_FRAGMENT_TEAM_MEMBERS
                )
                // commit schedules the transaction; the fragment is attached later, not before
                // this call returns.
                commit()
            }
        }
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start. Each restart collects the
            // flow again and refills the views; launchIn(this) ties the collector to that repeat
            // block.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.blockedProfile.onEach { blocketTime ->
                    fillViews(blocketTime)
                }.launchIn(this)
            }
        }
    }

    /**
     * A null title or description leaves the previous text in place. A null createdByAccount
     * leaves the whole creator card untouched.
     */
    private fun fillViews(blockedTime: ScheduleBlockedTimeProfileModel): Unit = binding.run {

        blockedTime.entity.title?.let { blockedTitle.text = it }
        formatter.format(blockedTime.timeContainer.start, blockedTime.timeContainer.end)
        blockedTime.entity.description?.let { description.text = it }
        blockedTime.createdByAccount?.let {
            // Exactly one of the two card roots is made visible: the person card when isPerson is
            // true, otherwise the exhibitor card.
            if (it.isPerson) {
                exhibitorItem.root.isVisible = false
                personItem.root.isVisible = true
                personItem.root.setOnSingleClickListener {
                    EditContactActivity.showProfileBy(this@BlockedTimeProfileActivity, blockedTime.createdByAccount.id)
                }
                personItem.starContainer.root.isVisible = false
                personItem.title.text = it.title

                // A company name made only of whitespace counts as empty and hides the view, but
                // the untrimmed text is still assigned.
                personItem.company.isVisible = it.account.companyname?.trim().isNotNullOrEmpty()
                personItem.company.text = it.account.companyname


                personItem.position.isVisible = it.account.position?.trim().isNotNullOrEmpty()
                personItem.position.text = it.account.position

                personItem.microphoneIcon.isVisible = it.isSpeaker

                // Placeholder visibility is applied only while the image view's tag is null. Once
                // the load callback gets a drawable, the wrap is forced visible and nothing here
                // hides it again.
                if (personItem.image.tag == null) {
                    personItem.imageWrap.isVisible = it.showPlaceholder
                }

                personItem.image.setImageSource(it) { drawable ->
                    if (drawable != null) {
                        personItem.imageWrap.isVisible = true
                    }
                }
            } else {
                exhibitorItem.root.isVisible = true
                personItem.root.isVisible = false

                exhibitorItem.root.setOnSingleClickListener {
                    FlagExhibitorProfile.showExhibitorProfileByAccountId(this@BlockedTimeProfileActivity, blockedTime.createdByAccount.id)
                }

                exhibitorItem.nameTxt.isVisible = it.title.isNotNullOrEmpty()
                exhibitorItem.nameTxt.text = it.title

                // Unlike company and position, location is not trimmed, so a blank-but-not-empty
                // location stays visible.
                exhibitorItem.locationTxt.isVisible = it.account.location.isNotEmpty()
                exhibitorItem.locationTxt.text = it.account.location

                if (exhibitorItem.image.tag == null) {
                    exhibitorItem.imageWrap.isVisible = it.showPlaceholder
                    // Constraints are recomputed after every change to imageWrap visibility,
                    // because the ribbon and text positions depend on it.
                    updateConstraints()
                }

                exhibitorItem.image.setImageSource(it) { drawable ->
                    if (drawable != null) {
                        exhibitorItem.imageWrap.isVisible = true
                        updateConstraints()
                    }
                }

                // A null exhibitor at either level counts as not new and hides the ribbon.
                exhibitorItem.ribbonNew.isVisible = it.exhibitor?.exhibitor?.isNew ?: false
                // This runs again after the ribbon visibility is set, since the text container's
                // anchor depends on both the ribbon and the logo.
                updateConstraints()

                blockedTime.favoriteState.let { state ->
                    exhibitorItem.starContainer.starButtonGroup.changeState(state.isFavorite, state.inProgress)
                }

                exhibitorItem.starContainer.starButton.setOnSingleClickListener {
                    // The callback's second argument is ignored. The star is always redrawn with
                    // inProgress false, using the isFavorite value the view model reports.
                    viewModel.changeFavourite(blockedTime.createdByAccount) { isFavorite, _ ->
                        exhibitorItem.starContainer.starButtonGroup.changeState(isFavorite, false)
                    }
                }

                blockedTime.stands.also { stands ->
                    val itemContext = exhibitorItem.root.context
                    exhibitorItem.standsFlexBoxView.apply {
                        inflateStandsFromPagedListItem(
                            layoutInflater = layoutInflater,
                            stands,
                            enabledColor = ColorManager.onBrand1,
                            enabledBackgroundColor = ColorManager.brand1,
                            disabledColor = ColorManager.textPrimary,
                            disabledBackgroundColor = itemContext.getColor(R.color.gray_bg),
                            disabledIconColor = itemContext.getColor(R.color.icon_dark_grey),
                            onClickAction = { planId, planTitleIt, standId, standId2 ->
                                if (planId >= 0L) {
                                    FloorplanHelper.openFloorPlan(
                                        this@BlockedTimeProfileActivity,
                                        config = AppDelegate.instance.config,
                                        exhibitor = null,
                                        hallId = planId,
                                        hallTitle = planTitleIt,
                                        standId = standId,
                                        standName = standId2 ?: ""
                                    )
                                }
                            }
                        )
                        // The stands are inflated first; the flexbox is then hidden when the list
                        // is empty, so a stale layout never shows.
                        isVisible = stands.isNotEmpty()
                    }
                }

                blockedTime.tags.also { tags ->
                    exhibitorItem.tagsFlexbox.apply {
                        inflatePagedExhibitorTags(
                            layoutInflater, tags,
                            textColor = ColorManager.textPrimary,
                            textSize = 13f
                        )
                        // Same pattern as stands: inflate, then hide the box when there are no
                        // tags.
                        isVisible = tags.isNotEmpty()
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // When the screen was opened through showBlockedTimeProfile, the flag is true and Up
            // behaves as Back. Otherwise the sessions menu of the main screen is selected, but
            // only if config and appMenuSessions are both non-null.
            if (intent.getBooleanExtra("is_hierarchy", false)) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                viewModel.appDelegate.config?.appMenuSessions?.let { MainActivity.selectMenu(this, it) }
            }
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Text views use the primary text color. The star button inverts the brand scheme:
     * brand-colored backgrounds with a gray star in both states.
     */
    override fun updateColors() {
        super.updateColors()

        binding.run {
            val textColor = ColorManager.textPrimary
            val brandPrimary = ColorManager.brand1
            blockedTitle.setTextColor(textColor)
            dateTitle.setTextColor(textColor)
            timeTitle.setTextColor(textColor)
            timeLocalTitle.setTextColor(textColor)
            description.setTextColor(textColor)
            createdByTitle.setTextColor(textColor)
            teamMembersTitle.setTextColor(textColor)

            exhibitorItem.run {
                val bgColor = getColor(R.color.gray_bg)

                starContainer.starButtonGroup.setColors(
                    backgroundStarColor = brandPrimary,
                    backgroundColor = brandPrimary,
                    starActivatedColor = bgColor,
                    starColor = bgColor,
                    progressColor = brandPrimary,
                )
            }
        }
    }

    // Pins the "new" ribbon to the logo when the logo is shown; the text goes below the ribbon only when there is no logo
    private fun updateConstraints(): Unit = binding.exhibitorItem.run {
        (ribbonNew.layoutParams as ConstraintLayout.LayoutParams).apply {
            // With a logo, the ribbon takes the logo's start, end and top, raised 6 dp above it.
            // Without one, 0 (ConstraintLayout's PARENT_ID) pins it to the parent's start and top,
            // and -1 (UNSET) clears the end link.
            if (imageWrap.isVisible) {
                startToStart = imageWrap.id
                endToEnd = imageWrap.id
                topToTop = imageWrap.id
                topMargin = -6.dpToPx
            } else {
                startToStart = 0
                endToEnd = -1
                topToTop = 0
                topMargin = 0
            }
            // Assigning the params back makes the view request a new layout, so the edited
            // constraints take effect.
            ribbonNew.layoutParams = this
        }

        (textContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Both visible: text sticks to the parent top. Ribbon alone: text goes below the
            // ribbon. Otherwise: parent top again, with the bottom link cleared by -1.
            if (ribbonNew.isVisible && imageWrap.isVisible) {
                topToTop = 0
                topToBottom = -1
            } else if (ribbonNew.isVisible) {
                topToTop = -1
                topToBottom = ribbonNew.id
            } else {
                topToTop = 0
                topToBottom = -1
            }
            textContainer.layoutParams = this
        }
    }

    /**
     * Only the member fragment is handled. Its first report hides the progress bar for good, and
     * the container shows only while the list has entries.
     */
    override fun onChangeEmptyState(fragment: Fragment, isEmpty: Boolean) {
        binding.run {
            if (fragment is MemberPagedFragmentLite) {
                teamMembersProgressBar.isGone = true
                teamMembersContainer.isVisible = !isEmpty
            }
        }
    }

    companion object {
        private val TAG = BlockedTimeProfileActivity::class.java.simpleName
        /**
         * Built from the class's simple name, so the tag is the class name followed by
         * ".team_members".
         */
        private val TAG_FRAGMENT_TEAM_MEMBERS = "$TAG.team_members"
        val TAG_BLOCKED_TIME_PROFILE = "$TAG.profile"

        /**
         * A negative request code means no result is delivered back, so this acts like a plain
         * start that also carries the model and the hierarchy flag.
         */
        private fun Activity.showBlockedTimeProfile(model: ScheduleBlockedTimeProfileModel) {
            Intent(this, BlockedTimeProfileActivity::class.java).apply {
                putExtra(TAG_BLOCKED_TIME_PROFILE, model)
                putExtra("is_hierarchy", true)
                startActivityForResult(this, -1, null)
            }
        }

        fun Activity.showBlockedTimeProfileById(id:Long) {
            // The activity is reached through weakSelf after loading; if that yields null by then,
            // no screen is started.
            val weakSelf by this.weak()
            // This scope is tied to no lifecycle. It runs on the main dispatcher and switches to
            // IO only for the lookup.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val model = withContext(Dispatchers.IO) {
                    // A null repository or a null lookup result makes the whole call open nothing.
                    AppDelegate.instance.dbRepository?.blockedTimeById(id)
                }

                model?.let {
                    weakSelf?.showBlockedTimeProfile(it)
                }
            }

        }

    }
}
