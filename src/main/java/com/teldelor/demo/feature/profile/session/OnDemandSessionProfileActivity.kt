/*
 * Shows the profile of an on-demand session, which may be either a plain session or an exhibitor
 * event, and lets the user open its online room. The companion helpers put the model into an
 * intent under KEY_SESSION, and the view model reads it back as sessionParam and favoriteObject.
 * onCreate sets up the toolbar, then initObservers collects favoriteObject while the screen is
 * STARTED; each value refills the views and adds the speaker, moderator, sponsor and contact list
 * fragments, each under its own tag. Those child fragments call back into onChangeEmptyState,
 * which hides their progress bars and shows or hides their sections.
 */
package com.teldelor.demo.feature.profile.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.launch
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FeatureActivitySessionOndemandProfileBinding
import com.teldelor.demo.feature.list.core.PagedLiteCountInterface
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.feature.list.persons.lite.MemberPagedFragmentLite
import com.teldelor.demo.feature.list.sponsors.SponsorPagedLiteFragment
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction
import com.teldelor.demo.feature.profile.session.viewmodel.OnDemandSessionProfileViewModel
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.ExhibitoreventDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.setHtmlExtended
import com.teldelor.demo.tools.utils.DateTimePatterns
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setVectorDrawableWithColorSaturation
import com.teldelor.libraries.utils.extension.weak
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for one on-demand session or exhibitor event; it is also the handler for the room button
 * and the callback target that child list fragments use to report whether they are empty.
 */
class OnDemandSessionProfileActivity : BaseProfileActivity<SessionSealedDbModel>(),
    DrawerControllerEnableMenuInterface,
    OnlineSessionInteraction,
    PagedLiteCountInterface {

    companion object {
        private val TAG = OnDemandSessionProfileActivity::class.java.simpleName
        /**
         * Intent extra key for the SessionSealedDbModel that the screen shows; every starter below
         * writes it.
         */
        val KEY_SESSION = "$TAG.session"
        /**
         * Optional speaker id; the starters store it even when it is null.
         */
        val KEY_SPEAKER = "$TAG.speaker"
        /**
         * Each fragment tag does two jobs: it lets the inflate methods find an existing fragment,
         * and it lets onChangeEmptyState tell the member lists apart.
         */
        private val TAG_FRAGMENT_SPEAKERS = "$TAG.child fragment"
        private val TAG_FRAGMENT_MODERATORS = "$TAG.moderators.fragment"
        private val TAG_FRAGMENT_CONTACTS = "$TAG.contacts fragment"
        private val TAG_FRAGMENT_SPONSORS = "$TAG.sponsors.fragment"

        /**
         * Looks the id up as a session first and, only if that gives null, as an exhibitor event,
         * with both queries on the IO dispatcher. If the repository is null or neither lookup
         * finds a match, nothing opens. The activity is read through the weak delegate, so the
         * profile is started only if showOndemandProfile still receives a non-null activity.
         */
        fun showOnDemandProfileById(activity: Activity?, id: Long){
            if(activity == null) return
            val weakActivity by weak(activity)
            // The scope is created here and not tied to any lifecycle; its Main dispatcher makes
            // startActivity run on the main thread.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                withContext(Dispatchers.IO){
                    AppDelegate.instance.dbRepository?.sessionById(id)
                }?.let {
                    showOndemandProfile(weakActivity, it)
                } ?: run {
                    withContext(Dispatchers.IO){
                        AppDelegate.instance.dbRepository?.exhibitorEventById(id)
                    }?.let {
                        showOndemandProfile(weakActivity, it)
                    }
                }

            }
        }

        /**
         * Sends an analytics view for the model, then starts the profile with
         * FLAG_ACTIVITY_NEW_TASK. "is_hierarchy" is set to true, which makes the home button act
         * as back in onOptionsItemSelected.
         */
        fun showOndemandProfile(activity: Activity?, session: SessionSealedDbModel, fromSpeaker: Long? = null, sharedViews: List<View>? = null) {
            if (activity == null) return
            AppDelegate.instance.sendAnalyticsView(session)
            val intent = Intent(activity, OnDemandSessionProfileActivity::class.java)
            intent.putExtra("is_hierarchy", true)
            intent.putExtra(KEY_SESSION, session)
            intent.putExtra(KEY_SPEAKER, fromSpeaker)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent, null)
        }

        /**
         * Builds the same intent as showOndemandProfile but only for a SessionDbModel, starts it
         * from any Context, and sends no analytics event.
         */
        fun start(context: Context, session: SessionDbModel, fromSpeaker: Long? = null) {
            val intent = Intent(context, OnDemandSessionProfileActivity::class.java)
            intent.putExtra("is_hierarchy", true)
            intent.putExtra(KEY_SESSION, session)
            intent.putExtra(KEY_SPEAKER, fromSpeaker)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent, null)
        }
        /**
         * Returns the same intent without starting it, so the caller decides when and how to
         * launch it.
         */
        fun startIntent(context: Context, session: SessionDbModel, fromSpeaker: Long? = null): Intent {
            val intent = Intent(context, OnDemandSessionProfileActivity::class.java)
            intent.putExtra("is_hierarchy", true)
            intent.putExtra(KEY_SESSION, session)
            intent.putExtra(KEY_SPEAKER, fromSpeaker)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    private val binding by activityBinding<FeatureActivitySessionOndemandProfileBinding>(R.layout.feature_activity_session_ondemand_profile)

    /**
     * A format string with a placeholder for the end date; onCreate sets it before initObservers,
     * which must come first because fillViews reads it.
     */
    private lateinit var availableFormat: String

    override fun hideOptionsMenu() = false

    /**
     * The factory receives this activity; sessionParam, favoriteObject and the flags read in
     * fillViews all come from this view model.
     */
    override val viewModel: OnDemandSessionProfileViewModel by profileViewModels { OnDemandSessionProfileViewModel.ViewModelFactory(this) }
    override val timingAnalyticName: String = "profile_ondemand"

    /**
     * Registered while the activity is being constructed, because activity result launchers must
     * be registered before the activity starts. The result callback is empty, so after logging in
     * the user has to tap the room button again.
     */
    private val loginRequestActivityAction =
        registerForActivityResult(LoginActivity.LoginContract()) { }


    /**
     * An empty user token means no one is logged in, so the login flow is launched and no room
     * opens. Otherwise the web session opens with the id and title of the current favoriteObject
     * value.
     */
    override fun onOpenRoom(view: View) {
        if (AppDelegate.instance.userToken.isEmpty()) {
            loginRequestActivityAction.launch()
            return
        }
        viewModel.favoriteObject.value.also {
            WebActivity.startOnlineSession(this, it.id, it.title)
        }
    }

    /**
     * Child fragments are told apart first by class, then, for member lists, by tag. For example,
     * the speakers list reporting empty = true hides speakersProgressBar and sets
     * speakersContainer to GONE. A member fragment with any other tag changes nothing. The
     * sponsors fragment is checked by class alone.
     */
    override fun onChangeEmptyState(fragment: Fragment, empty: Boolean) {
        with(binding) {
            if (fragment is MemberPagedFragmentLite) {
                when (fragment.tag) {
                    TAG_FRAGMENT_SPEAKERS -> {
                        speakersProgressBar.gone()
                        speakersContainer.visibility = if (empty) View.GONE else View.VISIBLE
                    }
                    TAG_FRAGMENT_MODERATORS -> {
                        moderatorsProgressBar.gone()
                        moderatorsContainer.visibility = if (empty) View.GONE else View.VISIBLE
                    }
                    TAG_FRAGMENT_CONTACTS -> {
                        contactsProgressBar.gone()
                        contactsContainer.visibility = if (empty) View.GONE else View.VISIBLE
                    }
                }
            } else if (fragment is SponsorPagedLiteFragment) {
                sponsorsProgressBar.gone()
                sponsorsContainer.visibility = if (empty) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Adds the speakers list only when the activity is created fresh and no fragment with this tag
     * exists yet; on recreation the fragment manager restores the list itself. The when has no
     * else branch, so it compiles only while SessionDbModel and ExhibitoreventDbModel cover every
     * case of sessionParam's type. Every child list gets the same limit of 3.
     */
    private fun inflateSpeakersContainer(savedInstanceState: Bundle?) {
        if (savedInstanceState == null && supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_SPEAKERS) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.sessionSpeakersContent,
                    when (viewModel.sessionParam) {
                        is SessionDbModel -> {
                            MemberPagedFragmentLite.createForSession(
                                viewModel.favoriteObject.value.id,
                                limit = 3,
                                type = PersonType.Speaker
                            )
                        }

                        is ExhibitoreventDbModel -> {
                            MemberPagedFragmentLite.newInstanceForExhibitorEvent(
                                viewModel.favoriteObject.value.id,
                                limit = 3,
                                type = PersonType.Speaker
                            )
                        }
                    },
                    TAG_FRAGMENT_SPEAKERS
                )
                .commit()
        }
    }
    /**
     * Always uses the exhibitor-event factory, so it depends on initObservers calling it only when
     * sessionParam is an ExhibitoreventDbModel.
     */
    private fun inflateContactsContainer(savedInstanceState: Bundle?) {
        if (savedInstanceState == null && supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CONTACTS) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.session_contacts_content,
                    MemberPagedFragmentLite.newInstanceForExhibitorEvent(
                        viewModel.favoriteObject.value.id,
                        limit = 3,
                        type = PersonType.ExhibitorEventContact
                    ),
                    TAG_FRAGMENT_CONTACTS
                )
                .commit()
        }
    }

    /**
     * Follows the same guard and sessionParam dispatch as the speakers list, but for the Moderator
     * person type.
     */
    private fun inflateModeratorsContainer(savedInstanceState: Bundle?) {
        if (savedInstanceState == null && supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MODERATORS) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.moderators_content,
                    when (viewModel.sessionParam) {
                        is SessionDbModel -> {
                            MemberPagedFragmentLite.createForSession(
                                viewModel.favoriteObject.value.id,
                                limit = 3,
                                type = PersonType.Moderator
                            )
                        }

                        is ExhibitoreventDbModel -> {
                            MemberPagedFragmentLite.newInstanceForExhibitorEvent(
                                viewModel.favoriteObject.value.id,
                                limit = 3,
                                type = PersonType.Moderator
                            )
                        }
                    },
                    TAG_FRAGMENT_MODERATORS
                )
                .commit()
        }
    }

    /**
     * Follows the same guard and dispatch, using the sponsor fragment factories with a limit of 3.
     */
    private fun inflateSponsorsContainer(savedInstanceState: Bundle?) {
        if (savedInstanceState == null && supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_SPONSORS) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.sponsors_content,
                    when (viewModel.sessionParam) {
                        is SessionDbModel -> {
                            SponsorPagedLiteFragment.newInstanceForSession(viewModel.favoriteObject.value.id, 3)
                        }

                        is ExhibitoreventDbModel -> {
                            SponsorPagedLiteFragment.newInstanceForExhibitorEvent(
                                viewModel.favoriteObject.value.id,
                                3
                            )
                        }
                    },

                    TAG_FRAGMENT_SPONSORS
                )
                .commit()
        }
    }

    /**
     * The button only flips the view model's state; the new state reaches the tag view through the
     * categoriesExpandedState collector.
     */
    private fun initListeners() {
        binding.expandButton.setOnSingleClickListener {
            viewModel.toggleExpandedState()
        }
    }

    /**
     * The title comes from favoriteObject's value at creation time. Later emissions refill the
     * views but do not change the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = viewModel.favoriteObject.value.title
        binding.lifecycleOwner = this
        // Lets the data-binding layout call this activity, which is an OnlineSessionInteraction
        // handler.
        binding.handler = this

        // Must be set before initObservers starts collecting, because fillViews formats the end
        // date with this string.
        availableFormat = resources.getString(R.string.available_to_date)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        initObservers(savedInstanceState)
        initListeners()
    }

    /**
     * repeatOnLifecycle cancels the collectors when the screen stops and restarts them when it
     * starts again. Each restart refills the views and calls the inflate methods again; their tag
     * and savedInstanceState checks keep duplicate fragments from being added.
     */
    private fun initObservers(savedInstanceState: Bundle?){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){

                // Runs for each session value. Sections whose allow flag is off are hidden instead
                // of filled.
                viewModel.favoriteObject.onEach { session ->
                    fillViews(session)
                    if (session.isAllowSpeakers) {
                        inflateSpeakersContainer(savedInstanceState)
                    } else {
                        binding.speakersContainer.gone()
                    }

                    if (session.isAllowModerators) {
                        inflateModeratorsContainer(savedInstanceState)
                    } else {
                        binding.moderatorsContainer.gone()
                    }

                    if(session.isAllowSponsors){
                        inflateSponsorsContainer(savedInstanceState)
                    } else {
                        binding.sponsorsContainer.gone()
                    }

                }.launchIn(this)

                // Contacts are added only for exhibitor events, without any allow flag, unlike
                // speakers, moderators and sponsors.
                if (viewModel.sessionParam is ExhibitoreventDbModel) {
                    inflateContactsContainer(savedInstanceState)
                } else {
                    binding.contactsContainer.gone()
                }

                // Passes each expanded or collapsed state from the view model to the tag
                // container.
                viewModel.categoriesExpandedState.onEach {
                    binding.tagsContainer.handleExpandedState(
                        state = it
                    )
                }.launchIn(this)
            }
        }
    }

    /**
     * Calls super first, then applies the current theme colors; primary text color also tints
     * button icons and progress spinners.
     */
    override fun updateColors() {
        super.updateColors()
        binding.run {
            val textPrimary = ColorManager.textPrimary
            val brand2 = ColorManager.brand2
            val context = root.context

            sessionTitle.setTextColor(textPrimary)
            timeText.setTextColor(textPrimary)

            // The same brand color is used at two saturation ratios: 0.2 for the circular
            // background and 0.8 for the play triangle, so the icon stands out against its circle.
            playWrapper.setVectorDrawableWithColorSaturation(
                context!!,
                R.drawable.bg_circle,
                brand2,
                saturationRatio = 0.2f
            )
            playIcon.setVectorDrawableWithColorSaturation(
                context,
                R.drawable.play_triangle,
                brand2,
                saturationRatio = 0.8f
            )

            tagsTitle.setTextColor(textPrimary)
            expandButton.setTextColor(textPrimary)
            expandButton.iconTint = ColorStateList.valueOf(textPrimary)

            infoText.setTextColor(textPrimary)
            infoTitle.setTextColor(textPrimary)
            infoExpand.iconTint = ColorStateList.valueOf(textPrimary)
            infoExpand.setTextColor(textPrimary)

            sessionSpeakersTitle.setTextColor(textPrimary)
            moderatorsTitle.setTextColor(textPrimary)
            sponsorsTitle.setTextColor(textPrimary)
            sessionContactsTitle.setTextColor(textPrimary)

            // SRC_ATOP paints textPrimary over the opaque pixels of the spinner drawable. The safe
            // call skips progress bars that have no indeterminate drawable.
            contactsProgressBar.indeterminateDrawable?.setColorFilter(
                PorterDuffColorFilter(
                    textPrimary,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            speakersProgressBar.indeterminateDrawable?.setColorFilter(
                PorterDuffColorFilter(
                    textPrimary,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            sponsorsProgressBar.indeterminateDrawable?.setColorFilter(
                PorterDuffColorFilter(
                    textPrimary,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            sessionProgressBar.indeterminateDrawable?.setColorFilter(
                PorterDuffColorFilter(
                    textPrimary,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            moderatorsProgressBar.indeterminateDrawable?.setColorFilter(
                PorterDuffColorFilter(
                    textPrimary,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            exhibitorTitle.setTextColor(textPrimary)
            exhibitorLocation.setTextColor(ColorManager.textSecondary)
        }
    }

    override fun updateVisibleActionButtons(
        account: UserAccount?,
        config: Config?,
        excluded: List<Long>,
        model: SessionSealedDbModel?
    ) {
    }

    /**
     * Hides the whole tags section when the list is empty. The chip background is color2 with
     * alpha 51 of 255, that is 20 % opacity. The callback stores the new expanded state in the
     * view model.
     */
    private fun initSubjectTags(tagList: List<TagSessionEntity>) {
        binding.subjectTagsContainer.visibility = if (tagList.isEmpty()) View.GONE else View.VISIBLE

        binding.tagsContainer.updateCategories(
            tagList,
            ColorManager.color4,
            ColorUtils.setAlphaComponent(ColorManager.color2, 51),
            layoutInflater
        ){
            viewModel.updateExpandedState(it)
        }
    }

    /**
     * Binds one session value to the views. It runs again on every emission and every restart of
     * the collector, so each visibility and listener is set in both directions rather than only
     * once.
     */
    private fun fillViews(model: SessionSealedDbModel) {
        with(binding) {
            // The watch button and the play circle share one flag, so they always appear or
            // disappear together.
            watchVideoBtn.visibility = if (viewModel.showWatchVideo) View.VISIBLE else View.GONE
            playWrapper.visibility = if (viewModel.showWatchVideo) View.VISIBLE else View.GONE

            sessionLogo.setImageSource(
                viewModel.appDelegate.event?.imageBucket,
                model,
                false
            ){ drawable ->
                if (drawable == null) {
                    sessionLogo.run {
                        setBackgroundColor(ColorManager.brand2)
                        setAlpha(0.2f)
                    }
                } else {
                    sessionLogo.run {
                        background = null
                        setAlpha(1f)
                    }
                }
            }
            sessionTitle.setHtml(model.title)

            val category = model.category
            // The category wrapper shows only when the title is non-empty and the track visibility
            // config is on. The label text is white on dark track colors and black on light ones.
            // Without a category only categoryTitle is hidden, and the wrapper keeps its earlier
            // visibility.
            if (category != null) {
                categoryWrapper.visibility =
                    if (category.title.isNotNullOrEmpty() && viewModel.trackVisibilityConfig) View.VISIBLE else View.GONE
                categoryTitle.setHtml(category.title)
                categoryTitle.setTextColor(if (ColorManager.isColorDark(category.colorParsed)) Color.WHITE else Color.BLACK)
                categoryTitle.setVectorDrawableWithColorSaturation(
                    root.context,
                    R.drawable.bg_session_track,
                    category.colorParsed
                )
            } else {
                categoryTitle.gone()
            }

            // Formatters are cached per key in the shared map
            val formatter = DateTimePatterns.formatterMap.getOrPut(TAG) {
                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                    .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
                    .withZone(AppDelegate.instance.eventZoneId)
            }
            // Only the end date is shown, inserted into the available-to-date string read in
            // onCreate.
            timeText.text =
                availableFormat.format(
                    model.end.format(
                        formatter
                    )
                )

            descriptionContainer.visibility =
                if (model.description.isNotNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            infoExpand.setOnSingleClickListener {
                infoText.toggle()
            }
            infoText.setHtmlExtended(model.description)

            // The callback's flag decides the toggle button: true hides the expand control, false
            // shows it.
            infoText.checkExpandable {
                infoExpand.visibility = if (it) View.GONE else View.VISIBLE
            }

            initSubjectTags(model.tags)

            // Only exhibitor events get the exhibitor block. A model that is not an
            // ExhibitoreventDbModel, or that has no exhibitor, gives null here. The plain let
            // still runs, so the container is hidden and the texts are cleared.
            if(viewModel.sessionParam is ExhibitoreventDbModel){
                (model as? ExhibitoreventDbModel)?.exhibitor.let { exhibitor ->
                    exhibitorContainer.visibility = exhibitor?.let { View.VISIBLE } ?: View.GONE

                    exhibitor?.let {
                        exhibitorLogo.setImageSource(
                            viewModel.appDelegate.event?.imageBucket,
                            exhibitor,
                            exhibitor.showPlaceholder
                        )
                    }
                    exhibitorTitle.text = exhibitor?.title
                    exhibitorTitle.visibility = if(exhibitor?.title.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                    exhibitorLocation.text = exhibitor?.exhibitor?.location
                    exhibitorLocation.visibility = if(exhibitor?.exhibitor?.location.isNotNullOrEmpty()) View.VISIBLE else View.GONE

                    exhibitor?.let {ex->
                        exhibitorContainer.setOnSingleClickListener {
                            // A missing accountId makes the click do nothing.
                            ExhibitorProfilePagedActivity.showExhibitorProfileByAccountId(this@OnDemandSessionProfileActivity, ex.accountId ?: return@setOnSingleClickListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * The home button goes back when the intent was marked "is_hierarchy"; otherwise it selects
     * the sessions menu in MainActivity if the config defines one. It returns false in both cases,
     * and other items go to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (intent.getBooleanExtra("is_hierarchy", false)) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                AppDelegate.instance.config?.appMenuSessions?.let { MainActivity.selectMenu(this, it) }
            }
            return false
        }
        return super.onOptionsItemSelected(item)
    }
}
