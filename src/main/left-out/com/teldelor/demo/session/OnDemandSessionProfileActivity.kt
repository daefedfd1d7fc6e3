/*
 * Shows the profile screen for one on-demand session. The companion helpers either look the
 * session up by id or take it directly, and put it into an Intent with a hierarchy flag and an
 * optional speaker id. Once running, the view model's favoriteObject flow calls fillViews on every
 * emission, which binds the logo, title, category, end date and description. A speakers list
 * fragment is attached in onCreate, and updateItemsCount uses its reported count to switch between
 * the spinner and the speakers section. Joining the room needs a user token; without one, the
 * login screen opens instead.
 */
package com.teldelor.demo.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.activity.result.launch
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivitySessionOndemandProfileBinding
import com.teldelor.demo.filterable.EntityListInteractionListener
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction
import com.teldelor.demo.feature.list.persons.SpeakerPagedFragment as SpeakersListFragment
import com.teldelor.demo.feature.profile.session.viewmodel.OnDemandSessionProfileViewModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.utils.DateTimePatterns
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bold
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setHidden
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

class OnDemandSessionProfileActivity : BaseProfileActivity<SessionDbModel>(),
    DrawerControllerEnableMenuInterface, OnlineSessionInteraction, EntityListInteractionListener {

    companion object {
        private val TAG = OnDemandSessionProfileActivity::class.java.simpleName
        private val TAG_TASK_FRAGMENT = "$TAG.task_fragment"
        val KEY_SESSION = "$TAG.session"
        val KEY_SPEAKER = "$TAG..speaker"
        private val TAG_FRAGMENT_SPEAKERS = "$TAG.child fragment"

        /**
         * Runs the database lookup on the IO dispatcher, then returns to Main. The profile opens
         * only if the lookup found a session and weakActivity still yields an activity. The scope
         * is created here and not tied to any lifecycle, so a null activity or a missing session
         * just ends the coroutine without doing anything.
         */
        fun showOnDemandProfileById(
            activity: Activity?,
            id: Long,
        ) {
            if (activity != null) {
                val weakActivity by activity.weak()
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    val session = withContext(Dispatchers.IO) {
                        AppDelegate.instance.dbRepository?.sessionById(id) // fetch session from db
                    }
                    session?.let {
                        weakActivity?.let {
                            showOndemandProfile(it, session)
                        }
                    }
                }
            }
        }

        /**
         * Records an analytics view before starting the screen. The extras are the hierarchy flag,
         * the session itself and fromSpeaker, which may be null.
         */
        fun showOndemandProfile(
            activity: Activity?,
            session: SessionDbModel,
            fromSpeaker: Long? = null,
            sharedViews: List<View>? = null,
        ) {
            activity?.let {
                AppDelegate.instance.sendAnalyticsView(session)
                val intent = Intent(it, OnDemandSessionProfileActivity::class.java).apply {
                    putExtra("is_hierarchy", true)
                    putExtra(KEY_SESSION, session)
                    putExtra(KEY_SPEAKER, fromSpeaker)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                it.startActivity(intent, null)
            }
        }

        /**
         * Puts the same extras into the Intent as showOndemandProfile but sends no analytics
         * event, and requires a non-null Context.
         */
        fun start(
            context: Context,
            session: SessionDbModel,
            fromSpeaker: Long? = null,
        ) {
            Intent(context, OnDemandSessionProfileActivity::class.java).apply {
                putExtra("is_hierarchy", true)
                putExtra(KEY_SESSION, session)
                putExtra(KEY_SPEAKER, fromSpeaker)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also { context.startActivity(it, null) }
        }

        /**
         * Builds the same Intent as start but does not launch it, so the caller decides how to
         * start it.
         */
        fun startIntent(
            context: Context,
            session: SessionDbModel,
            fromSpeaker: Long? = null,
        ): Intent {
            return Intent(context, OnDemandSessionProfileActivity::class.java).apply {
                putExtra("is_hierarchy", true)
                putExtra(KEY_SESSION, session)
                putExtra(KEY_SPEAKER, fromSpeaker)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    override val timingAnalyticName: String = "profile_ondemand"

    override val viewModel: OnDemandSessionProfileViewModel by profileViewModels {
        OnDemandSessionProfileViewModel.ViewModelFactory(this)
    }

    /**
     * Computed once per activity. If there is no event or no apiUrl, the prefix is empty and the
     * result is just "/app/image/?".
     */
    private val externalUrl: String by lazy {
        "${AppDelegate.instance.event?.apiUrl ?: ""}/app/image/?"
    }

    /**
     * The result callback is empty, so a successful login does not reopen the room; the user has
     * to tap again.
     */
    private val loginRequestActivityAction =
        registerForActivityResult(LoginActivity.LoginContract()) {
        }

    private val binding: ActivitySessionOndemandProfileBinding by activityBinding(R.layout.activity_session_ondemand_profile)
    private val requestOptions: RequestOptions =
        RequestOptions.J0(null).i().c0(false).h().fitCenter()

    /**
     * With a favoriteObject id of 42, the query adds "model=event&id=42&size=<200dp in
     * px>x0&circle=0". The id comes from the view model's current value, not from the session
     * parameter.
     */
    private fun fillViews(session: SessionDbModel) {
        val externalUrl = externalUrl +
            "model=event&id=${viewModel.favoriteObject.value.id}&size=${200.dpToPx}x0&circle=0"
        // Clears any earlier request on the logo view so a stale image from a previous emission
        // cannot land after the new load starts.
        Glide.with(this)
            .clear(binding.sessionLogoImage)
        Glide.with(this)
            .load(externalUrl)
            .apply(requestOptions)
            .signature(ObjectKey(session.session.signature))
            .U0(object : RequestListener<Drawable> {
                // Hides the logo after a failure. Returning false lets Glide go on with its normal
                // failure handling for the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.sessionLogoImage.post {
                        binding.sessionLogoImage.setHidden(true)
                    }
                    return false
                }

                // Returning true tells Glide the resource was handled here, so the drawable is set
                // manually inside the posted block.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.sessionLogoImage.post {
                        binding.sessionLogoImage.setHidden(false)
                        binding.sessionLogoImage.setImageDrawable(resource)
                    }
                    return true
                }
            })
            .e1()

        binding.sessionTitle.setHtml(session.session.title)
        // The category chip shows only when the title is non-empty. Its colors are still applied
        // whenever a category object exists.
        binding.categoryContainer.setHidden(session.category?.title.isNullOrEmpty())
        session.category?.let {
            binding.categoryContainer.setCardBackgroundColor(it.colorParsed)
            // Chooses white or black text to contrast with the category's background color.
            binding.categoryTitle.setTextColor(if (ColorManager.isColorDark(it.colorParsed)) Color.WHITE else Color.BLACK)
        }
        binding.categoryTitle.setHtml(session.category?.title)
        // The formatter is cached in the shared map under TAG, so it is built once (long localized
        // date with locale digits) and reused.
        val formatter = DateTimePatterns.formatterMap.getOrPut(TAG) {
            DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
        }
        // Produces "available to" text, a space, then the bolded end date.
        binding.dateText.text =
            TextUtils.concat(
                getString(R.string.available_to),
                " ",
                session.end.format(formatter).bold(),
            )
        binding.descriptionContainer.setHidden(session.session.description.isNullOrEmpty())
        // The click listener is replaced on every emission; only the latest one is kept.
        binding.infoExpand.setOnSingleClickListener { binding.infoText.toggle() }
        binding.infoText.setHtml(session.session.description, true)
        // The expand toggle is hidden whenever the callback passes true.
        binding.infoText.checkExpandable {
            binding.infoExpand.setHidden(it)
        }
    }

    override fun hideOptionsMenu(): Boolean = false

    /**
     * The view model flow is collected inside lifecycleScope, so updates stop when the activity is
     * destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.handler = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.n(true)
        lifecycleScope.f {
            viewModel.favoriteObject.onEach {
                fillViews(it)
            }.launchIn(this)
        }
        // The speakers fragment is added only on a fresh start. After recreation the fragment
        // manager restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The fragment gets the session id and the optional speaker from the view model and is
            // tagged TAG_FRAGMENT_SPEAKERS.
            transaction.q(
                R.id.sessionSpeakersContent,
                SpeakersListFragment.newInstance(
                    viewModel.favoriteObject.value.id,
                    false,
                    false,
                    viewModel.speaker,
                ),
                TAG_FRAGMENT_SPEAKERS,
            )
            transaction.h()
        }
    }

    override fun onOpenRoom(view: View) {
        // An empty token means no signed-in user, so the login contract is launched instead of the
        // room.
        if (AppDelegate.instance.userToken.isEmpty()) {
            loginRequestActivityAction.launch()
        } else {
            val session = viewModel.favoriteObject.value.session
            WebActivity.startOnlineSession(this, session.id, session.title)
        }
    }

    /**
     * Intentionally a no-op for this screen.
     */
    override fun updateVisibleActionButtons(
        user: UserAccount?,
        config: Config?,
        excluded: List<Long>,
        session: SessionDbModel?,
    ) = Unit

    /**
     * Home goes back when is_hierarchy is set, which every companion helper does. Intents built
     * without the flag go to the sessions menu instead. Both branches return false.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            if (intent.getBooleanExtra("is_hierarchy", false)) {
                onBackPressed()
            } else {
                MainActivity.selectMenu(this, AppDelegate.instance.config?.appMenuSessions)
            }
            false
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun updateItemsCount(
        fragment: String,
        count: Int?,
    ) {
        // Only counts from the speakers fragment class apply. A null count keeps the spinner
        // visible; 0 hides the whole section; 3 hides the spinner and shows the section.
        if (fragment == SpeakersListFragment::class.java.canonicalName) {
            binding.speakersProgressBar.setHidden(count != null)
            binding.sessionSpeakersWrap.setHidden(count?.let { it == 0 } ?: false)
        }
    }

    /**
     * Applies color4 to both titles and tints both spinners, keeping them consistent with the
     * current color scheme.
     */
    override fun updateColors() {
        super.updateColors()

        binding.sessionTitle.setTextColor(ColorManager.color4)
        binding.sessionSpeakersTitle.setTextColor(ColorManager.color4)
        binding.speakersProgressBar.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
        binding.sessionProgressBar.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
    }
}
