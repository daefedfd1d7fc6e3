/*
 * Renders the profile of a session or an exhibitor's event from SessionProfileViewModel. onCreate
 * wires the clicks and then, while the activity is started, runs observeSessionProfile with the
 * live animation; the internal methods in the observers region take each state change and either
 * update views or hand single events to small callback classes. The favourite object's value is
 * read directly for the current id, title and hall, so it must hold the session by the time
 * onCreate runs. Member and sponsor lists are child fragments added once under fixed tags and
 * restored by the fragment manager after recreation.
 */
package com.teldelor.demo.feature.profile.session

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.teldelor.demo.feature.profile.session.dialogs.SessionRateDialogFragment
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FeatureActivitySessionProfileBinding
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.feature.list.persons.lite.MemberPagedFragmentLite
import com.teldelor.demo.feature.list.sponsors.SponsorPagedLiteFragment
import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketHandler
import com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler
import com.teldelor.demo.feature.profile.session.viewmodel.SessionProfileViewModel
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.session.viewmodel.SessionHandleModel
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.tools.db.entity.helpers.ExhibitoreventDbModel
import com.teldelor.demo.tools.helper.FavouriteState
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.ui.activityBinding
import kotlinx.coroutines.launch
import java.time.ZoneId

/**
 * The profile of a scheduled, online or hybrid session or of an exhibitor's event: time, place,
 * description, members and sponsors; schedule (favourite), basket and the paid-session gate, the
 * join countdown and the room.
 */
class SessionProfileActivity : BaseProfileActivity<SessionSealedDbModel>(),
    SessionProfileClickHandler,
    SessionBasketHandler {

    companion object {
        private val TAG = SessionProfileActivity::class.java.simpleName
        /**
         * Intent extra keys, prefixed with the class name.
         */
        val KEY_SESSION = "$TAG.session"
        val KEY_SPEAKER = "$TAG.speaker"
        val KEY_SHOW_HYBRID = "$TAG.show_hybrid"
        val TAG_FRAGMENT_BASKET_CONFIRM = "$TAG.basket_confirm"
        private val TAG_FRAGMENT_SPEAKERS = "$TAG.speakers"
        private val TAG_FRAGMENT_MODERATORS = "$TAG.moderators"
        private val TAG_FRAGMENT_CONTACTS = "$TAG.contacts"
        private val TAG_FRAGMENT_SPONSORS = "$TAG.sponsors"

        /**
         * Opens the profile of the session (or event); the analytics view is sent first.
         */
        fun sessionProfile(
            activity: Activity,
            session: SessionSealedDbModel,
            fromSpeaker: Long? = null,
            hybridDeeplink: DeepLinkHybrid? = null
        ) {
            // The view is reported when this is called, before the activity is started.
            AppDelegate.instance.sendAnalyticsView(session)
            // SessionProfileIntentInitializer fills the intent with the session, the speaker it
            // was opened from and any hybrid deep link; no start options are passed.
            activity.startActivity(
                Intent(activity, SessionProfileActivity::class.java)
                    .apply(SessionProfileIntentInitializer(session, fromSpeaker, hybridDeeplink)),
                null
            )
        }
    }

    val binding by activityBinding<FeatureActivitySessionProfileBinding>(R.layout.feature_activity_session_profile)

    public override val viewModel: SessionProfileViewModel by profileViewModels { SessionProfileViewModel.ViewModelFactory(this) }
    override val timingAnalyticName: String = "profile_session"

    /**
     * Registered as a field, because the result API needs registration before the activity is
     * started; a null or false result counts as not logged in.
     */
    val loginRequestActivityAction: ActivityResultLauncher<Unit> =
        registerForActivityResult(LoginActivity.LoginContract()) { result: Boolean? ->
            viewModel.userLogged(result == true)
        }

    /**
     * Built on first use; every date, time, local time and day alert view is handed over once, and
     * the formatter is reused for each later model.
     */
    private val formatter by lazy {
        SessionDateTimeFormatter {
            // Dates and times are formatted in the event's zone.
            zoneId = AppDelegate.instance.eventZoneId
            dateTitle = binding.dateTitle
            dateWrap = binding.dateWrap
            timeTitle = binding.timeTitle
            timeWrap = binding.timeWrap
            timeLocalTitle = binding.timeLocalTitle
            timeLocalWrap = binding.timeLocalWrap
            alertDateTitle = binding.dayAlertText
            alertDateWrapView = binding.dayAlertContainer
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is read once here; later changes of the favourite object do not change the
        // activity title.
        title = viewModel.favoriteObject.value.title
        // The lifecycle owner lets LiveData bound in the layout update, and the handler receives
        // the layout's click bindings (the clicks region).
        binding.lifecycleOwner = this
        binding.handler = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.expandButton.setOnClickListener { viewModel.toggleExpandedState() }
        binding.rateSessionBtn.setOnClickListener {
            // The rating dialog gets a new rating entity built from the current session id.
            SessionRateDialogFragment.newInstance(UserSessionRatingEntity(viewModel.favoriteObject.value.id)).show(supportFragmentManager, null)
        }
        // Pulses between full and 20% opacity, 800 ms each way, reversing without end; it is
        // created once and passed on for the live card.
        val liveAnimation = AlphaAnimation(1f, 0.2f).apply {
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // savedInstanceState is passed on, so member fragments are not added again after
                // recreation.
                observeSessionProfile(this@SessionProfileActivity, savedInstanceState, liveAnimation)
            }
        }
    }

    // region observers
    internal fun categoriesExpandedChanged(state: TagsExpandState) = handleTagsExpandState(state)

    internal suspend fun joinRoomCountdownChanged(visible: Boolean) = updateCountdownVisibility(visible)

    /**
     * Each unit of the countdown (week, day, hour, minute) is shown by its own method as its value
     * changes.
     */
    internal suspend fun countDownWeekChanged(week: Int) = showJoinRoomWeek(week)

    internal suspend fun countDownDayChanged(day: Int) = showJoinRoomDay(day)

    internal suspend fun countDownHourChanged(hour: Int) = showJoinRoomHour(hour)

    internal suspend fun countDownMinuteChanged(minute: Int) = showJoinRoomMinute(minute)

    internal suspend fun handleSessionStateChanged(model: SessionHandleModel) = handleSessionModel(model)

    internal suspend fun progressChanged(busy: Boolean) {
        // While busy the progress bar shows, and updateContentEnabled gets the same busy flag.
        binding.sessionProgressBar.visibility = if (busy) View.VISIBLE else View.GONE
        updateContentEnabled(busy)
    }

    internal suspend fun favoriteObjectChanged(savedInstanceState: Bundle?, model: SessionSealedDbModel) {
        // Content is shown on the first model, then the sections are filled; savedInstanceState
        // decides whether child fragments are added.
        binding.contentWrap.visibility = View.VISIBLE
        fillSessionSections(model, savedInstanceState)
    }

    internal fun liveStateVisibleChanged(animation: Animation, visible: Boolean) = updateLiveCard(visible, animation)

    internal fun showHybridInfoChanged(info: SingleEventInfo<DeepLinkHybrid>?) = SessionProfileHybridInfoCallback(this)(info)

    internal fun openRoomChanged(info: SingleEventInfo<Pair<Long, String?>>?) {
        // Only an event that carries info is forwarded; a null title becomes empty and the pair is
        // wrapped in a new single event.
        info?.infoOrNull?.let { (id, title) -> SessionProfileOnlineSessionCallback(this)(SingleEventInfo(id to title.orEmpty())) }
    }

    internal fun loginChanged(info: SingleEventInfo<Boolean>?) = SessionProfileLoginCallback(this)(info)

    internal fun changeTimeZoneChanged(zoneId: ZoneId?) = SessionProfileZoneCallback(this)(zoneId)

    internal fun successBasketChanged(info: SingleEventInfo<Boolean>?) = SessionProfileBasketCallback(this)(info)

    internal fun errorMessageChanged(info: SingleEventInfo<Pair<String?, Int?>>?) = ShowPriceErrorObserver(this)(info)

    internal fun scheduleResultChanged(info: SingleEventInfo<FavouriteState>?) = FavouriteStateObserver(this)(info)
    // endregion

    /**
     * The action area follows the session's state: the schedule star, the basket and price, the
     * join button and the countdown.
     */
    internal fun setupSessionState(model: SessionHandleModel) {
        with(binding) {
            // Each section is shown or gone purely from the state model's flags.
            listLocationWrap.visibility = if (model.showLocation) View.VISIBLE else View.GONE
            joinRoomCountdownContainer.visibility = if (model.showTimer) View.VISIBLE else View.GONE
            joinContainer.visibility = if (model.showJoin) View.VISIBLE else View.GONE
        }
        // The price area reads the current favourite object, not the state model.
        updatePriceStatus(viewModel.favoriteObject.value)
    }

    fun updatePriceStatus(model: SessionSealedDbModel?) {
        model ?: return
        with(binding) {
            // Paid and not bought shows the basket and hides booked; paid and bought hides the
            // basket and shows booked; a free session hides the paid wrap, basket and booked text.
            sessionPaidWrap.visibility = if (model.isPaid) View.VISIBLE else View.GONE
            basketContainer.visibility = if (model.isPaid && model.bought == null) View.VISIBLE else View.GONE
            basketButton.isActivated = model.isInBasket
            bookedTv.visibility = if (model.isPaid && model.bought != null) View.VISIBLE else View.GONE
            scheduleBtn.root.isActivated = model.isFavorite
            // Two decimals in the default locale, e.g. 12.5 shows as 12.50, or 12,50 where the
            // comma is the decimal mark; a null price leaves the previous text.
            model.price?.let { tvPrice.text = String.format("%.2f", it) }
        }
    }

    fun updateDateTime(model: SessionSealedDbModel?) {
        model ?: return
        // Start and end both go to the formatter, which was given the date and time views.
        formatter.format(model.start, model.end)
    }

    internal fun fillViews(model: SessionSealedDbModel) {
        with(binding) {
            sessionTitle.text = model.title
            infoText.text = model.description
            descriptionContainer.visibility = if (!model.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A hall title and a non-empty location are joined with " / ", e.g. hall A and
            // location Room 2 give "A / Room 2"; either one alone shows alone, neither gives an
            // empty text.
            locationTitle.text = listOfNotNull(model.hall?.title, model.location.takeIf { it.isNotEmpty() })
                .joinToString(" / ")
            languageContainer.visibility = if (!model.language.isNullOrEmpty()) View.VISIBLE else View.GONE
            languageText.text = model.language
            // The exhibitor row shows only for an exhibitor event that has an exhibitor, and its
            // title is set only then.
            exhibitorContainer.visibility = if (model is ExhibitoreventDbModel && model.exhibitor != null) View.VISIBLE else View.GONE
            (model as? ExhibitoreventDbModel)?.exhibitor?.let { exhibitorTitle.text = it.title }
        }
        // Date, time and price are refreshed together with the text fields.
        updateDateTime(model)
        updatePriceStatus(model)
    }

    private fun addMembers(tag: String, container: Int, savedInstanceState: Bundle?, create: () -> androidx.fragment.app.Fragment) {
        // Added only on a fresh start and when no fragment has the tag, so after recreation the
        // fragments restored by the manager are kept and not added twice.
        if (savedInstanceState == null && supportFragmentManager.findFragmentByTag(tag) == null) {
            // commit is asynchronous, so the fragment is attached later, not within this call.
            supportFragmentManager.beginTransaction().add(container, create(), tag).commit()
        }
    }

    /**
     * The list type is chosen by sessionParam, while the id comes from the favourite object; each
     * list is limited to 3 members.
     */
    private fun members(type: PersonType) = if (viewModel.sessionParam is ExhibitoreventDbModel)
        MemberPagedFragmentLite.newInstanceForExhibitorEvent(viewModel.favoriteObject.value.id, limit = 3, type = type)
    else MemberPagedFragmentLite.createForSession(viewModel.favoriteObject.value.id, limit = 3, type = type)

    internal fun inflateSpeakersContainer(savedInstanceState: Bundle?) =
        addMembers(TAG_FRAGMENT_SPEAKERS, R.id.sessionSpeakersContent, savedInstanceState) { members(PersonType.Speaker) }

    internal fun inflateModeratorsContainer(savedInstanceState: Bundle?) =
        addMembers(TAG_FRAGMENT_MODERATORS, R.id.moderators_content, savedInstanceState) { members(PersonType.Moderator) }

    internal fun inflateContactsContainer(savedInstanceState: Bundle?) {
        // Contacts exist only for exhibitor events; for a session the container is hidden and no
        // fragment is added.
        if (viewModel.sessionParam !is ExhibitoreventDbModel) {
            binding.contactsContainer.visibility = View.GONE
            return
        }
        addMembers(TAG_FRAGMENT_CONTACTS, R.id.session_contacts_content, savedInstanceState) {
            MemberPagedFragmentLite.newInstanceForExhibitorEvent(viewModel.favoriteObject.value.id, limit = 3, type = PersonType.ExhibitorEventContact)
        }
    }

    internal fun inflateSponsorsContainer(savedInstanceState: Bundle?) =
        addMembers(TAG_FRAGMENT_SPONSORS, R.id.sponsors_content, savedInstanceState) {
            // Sponsors of an event or of a session, limited to 3, chosen by the same sessionParam
            // check.
            if (viewModel.sessionParam is ExhibitoreventDbModel)
                SponsorPagedLiteFragment.newInstanceForExhibitorEvent(viewModel.favoriteObject.value.id, 3)
            else SponsorPagedLiteFragment.newInstanceForSession(viewModel.favoriteObject.value.id, 3)
        }

    fun showError(message: String) = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()

    /**
     * Resolves the string resource and shows it like a text message.
     */
    fun showError(message: Int) = showError(getString(message))

    /**
     * A short snackbar whose text says whether the session was added to the schedule or removed
     * from it.
     */
    fun showSuccessSnackBar(isFav: Boolean) = Snackbar.make(
        binding.root,
        getString(if (isFav) R.string.session_added_to_schedule else R.string.session_removed_from_schedule),
        Snackbar.LENGTH_SHORT
    ).show()

    // region clicks
    override fun addToSchedule(v: View) = viewModel.addToSchedule()

    override fun openHall(v: View) {
        val session = viewModel.favoriteObject.value
        // Opens the floor plan on the session's hall; a session without a hall passes a null id
        // and title.
        FloorplanHelper.openFloorPlan(this, AppDelegate.instance.config, null, session.hall?.id, session.hall?.title, null, null)
    }

    override fun onBasket(v: View) = viewModel.addSessionToBasket()

    override fun openBasket(v: View) {
        // Without a config or a basket menu entry nothing opens.
        AppDelegate.instance.config?.appMenuBasket?.let {
            // Opens MainActivity on the basket menu through OpenBasketLaunchIntent.
            startActivity(Intent(this, MainActivity::class.java).apply(OpenBasketLaunchIntent(it)))
        }
    }

    override fun onOpenRoom(view: View) = viewModel.openRoom()

    /**
     * The demo room uses the same openRoom call as the real room.
     */
    override fun onOpenDemoRoom(view: View) = viewModel.openRoom()

    override fun onCheckout(dialog: SessionBasketDialogFragment) {
        // Checkout from the basket dialog opens MainActivity through CheckoutLaunchIntent, and
        // only when the config has a basket menu.
        AppDelegate.instance.config?.appMenuBasket?.let {
            startActivity(Intent(this, MainActivity::class.java).apply(CheckoutLaunchIntent(it)))
        }
    }
    // endregion

    override fun updateVisibleActionButtons(user: UserAccount?, config: Config?, excluded: List<Long>, item: SessionSealedDbModel?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // With the is_hierarchy extra set, Up acts as Back; otherwise MainActivity opens on
            // the sessions menu, provided the config has one.
            if (intent.getBooleanExtra("is_hierarchy", false)) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                AppDelegate.instance.config?.appMenuSessions?.let { MainActivity.selectMenu(this, it) }
            }
            return false
        }
        // Items other than home go to the base class.
        return super.onOptionsItemSelected(item)
    }
}
