/*
 * Binds one row of a session list from partial payloads. handleItemPayload applies only the fields
 * that a SessionPayloadCommon carries, so a null field leaves the row's earlier state in place.
 * Click listeners are set once in init; each one reads the row position at click time and passes
 * it to the callbacks given to the constructor. Two CountDownTimer fields drive the live state:
 * the start timer shows the live card and then arms the end timer, which hides the card again.
 * After each payload and each timer finish, updateTopContainerVisibility recomputes the top strip,
 * and updateColors restyles the views from a ColorsConfig.
 */
package com.teldelor.demo.feature.list.sessions.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FeatureSessionItemListBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.persons.core.DividerBottomHolder
import com.teldelor.demo.feature.list.sessions.SessionPresentType
import com.teldelor.demo.feature.list.sessions.model.ExhibitorEventPayload
import com.teldelor.demo.feature.list.sessions.model.SessionPayloadCommon
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.ui.inflateTagSessionEntity
import com.teldelor.demo.ui.inflateSessionMemberContainer
import com.teldelor.demo.ui.inflateSessionSponsorsContainer
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.format
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.setVectorDrawableWithColorSaturation

import java.time.ZonedDateTime

/**
 * Each constructor callback receives an absolute adapter position. onItemSelect and a null third
 * argument go straight to BindableViewHolder, and sessionPresentType is read only in init.
 */
class SessionViewHolder(
    private val binding: FeatureSessionItemListBinding,
    sessionPresentType: SessionPresentType,
    onItemSelect: ((Int) -> Unit)?,
    private val onSchedule: (Int) -> Unit,
    private val onExhibitorClick: (Int) -> Unit,
    private val itemClickListener: SessionMemberWithActionOnClickListener?
) : BindableViewHolder(
    binding.root,
    onItemSelect,
    null
), DividerBottomHolder {

    companion object {
        /**
         * Log tag for the payload, schedule-state, sponsor and timer messages below.
         */
        val TAG: String = SessionViewHolder::class.java.simpleName
    }

    /**
     * Always null, so this holder offers no star group through the overridden property.
     */
    override val starGroup: StarProgressGroup?
        get() = null

    /**
     * Pending one-shot timer for the session start; it is kept so that a later payload can cancel
     * it before a new one is armed.
     */
    private var startCountDownTimer: CountDownTimer? = null
    /**
     * Pending one-shot timer for the session end; it is cancelled and replaced in the same way as
     * the start timer.
     */
    private var endCountDownTimer: CountDownTimer? = null


    /**
     * Built on first use inside handleItemPayload, so the event zone is read from AppDelegate at
     * that moment. The wrap settings point at the same views as the titles they belong to.
     */
    private val formatter by lazy {
        SessionDateTimeFormatter {
            zoneId = AppDelegate.getInstance().eventZoneId
            dateTitle = binding.dateTitle
            timeTitle = binding.timeTitle
            timeWrap = binding.timeTitle
            timeLocalTitle = binding.timeLocalTitle
            timeLocalWrap = binding.timeLocalTitle
            zoneTextPattern = R.string.time_event_time
            zoneLocalTextPattern = R.string.time_local_time
            useOffset = false
            alertDateTitle = binding.dayAlertText
            alertDateWrapView = binding.dayAlertText
            dateWrap = binding.dateTitle
        }
    }

    /**
     * Loaded once per holder and reused by both places that start the pulsing live image.
     */
    internal val animation: Animation =
        AnimationUtils.loadAnimation(binding.root.context, R.anim.session_live)

    /**
     * Runs once per holder, so the present-type variant and the click listeners stay fixed for its
     * lifetime and are not reset on each bind.
     */
    init {
        when (sessionPresentType) {
            // Exhibitor events show the exhibitor block and use the event-over wording for the
            // over marker.
            SessionPresentType.ExhibitorEvent -> {
                binding.exhibitorContainer.isVisible = true
                binding.exhibitorContainer.setOnSingleClickListener {
                    // The position is read when the click happens; NO_POSITION, which is reported
                    // while a row is being removed or before layout, drops the click.
                    absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { onExhibitorClick(it) }
                }
                binding.isOverMarker.setText(R.string.event_is_over)
            }

            // Plain sessions hide the exhibitor block and use the session-over wording.
            SessionPresentType.Session -> {
                binding.exhibitorContainer.isGone = true
                binding.isOverMarker.setText(R.string.session_is_over)
            }

            else -> {}
        }
        // itemClickListener is nullable, so without a listener the basket and meeting buttons do
        // nothing, even when the position is valid.
        binding.basketButton.setOnSingleClickListener {
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                itemClickListener?.onAddToBasket(it)
            }
        }

        binding.gotoSessionButton.setOnSingleClickListener {
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                itemClickListener?.onGoToMeeting(it)
            }
        }
        // The schedule button reports to the non-null onSchedule callback, unlike the basket and
        // meeting buttons.
        binding.scheduleGroup.scheduleButton.setOnSingleClickListener {
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                onSchedule(it)
            }
        }
    }

    /**
     * Shows the action views for one schedule state. Every branch except Hide shows buttonsWrapper
     * and one main action view and hides the others. InTheBasket and Bought also show
     * labelsWrapper, and no branch other than Hide hides it. isOver is used only by Bought. Hide
     * hides both wrappers but leaves their child views as they were.
     */
    private fun handleScheduleState(state: ScheduleActionState, isOver: Boolean) = binding.run {
        when (state) {
            ScheduleActionState.Schedule -> {
                buttonsWrapper.visible()
                scheduleGroup.root.visible()
                basketButton.gone()
                gotoSessionButton.gone()
                inBasketBtn.gone()
                bookedTv.gone()
            }

            // Same layout as Schedule; the starred look comes from favoriteState through
            // changeState in handleItemPayload.
            ScheduleActionState.Scheduled -> {
                buttonsWrapper.visible()
                scheduleGroup.root.visible()
                basketButton.gone()
                gotoSessionButton.gone()
                inBasketBtn.gone()
                bookedTv.gone()
            }

            // Only the basket button is offered; its activated state comes from the
            // accessRestriction field.
            ScheduleActionState.Buy -> {
                buttonsWrapper.visible()
                basketButton.visible()
                scheduleGroup.root.gone()
                gotoSessionButton.gone()
                inBasketBtn.gone()
                bookedTv.gone()
            }

            ScheduleActionState.InTheBasket -> {
                labelsWrapper.visible()
                buttonsWrapper.visible()
                inBasketBtn.visible()
                scheduleGroup.root.gone()
                gotoSessionButton.gone()
                basketButton.gone()
                bookedTv.gone()
            }

            // The booked label is always shown here, and the meeting button joins it only when
            // isOver is true.
            ScheduleActionState.Bought -> {
                labelsWrapper.visible()
                buttonsWrapper.visible()
                bookedTv.visible()
                scheduleGroup.root.gone()
                gotoSessionButton.isVisible = isOver
                basketButton.gone()
                inBasketBtn.gone()
            }

            ScheduleActionState.GoToMeeting -> {
                buttonsWrapper.visible()
                gotoSessionButton.visible()
                scheduleGroup.root.gone()
                basketButton.gone()
                inBasketBtn.gone()
                bookedTv.gone()
            }

            // Hides the whole action and label area without touching the child views, so their
            // states from the previous bind survive underneath.
            ScheduleActionState.Hide -> {
                buttonsWrapper.gone()
                labelsWrapper.gone()
            }
            else -> {}
        }
    }

    /**
     * Resolved on first bind and shared by the speaker, moderator and contact lists.
     */
    private val memberLogoSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.logo_speaker_size)
    }

    /**
     * Height given to each sponsor logo by the sponsor list helper.
     */
    private val sponsorLogoSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.logo_sponsor_size)
    }

    /**
     * Converted once at construction; it serves both as the gap between sponsor logos and as the
     * category start margin when a session image is loaded.
     */
    private val sponsorMargin: Int = 8.dpToPx

    /**
     * Placeholder text size passed to every member list helper.
     */
    private val placeholderTextSize by lazy {
        itemView.context.resources.getDimensionPixelSize(
            R.dimen.text_size_standard
        )
    }

    /**
     * Fires onFinished once, after convertTime milliseconds. The tick interval equals the whole
     * duration, so only onFinish does work. Any earlier start timer is cancelled first, which
     * leaves at most one start callback pending for this holder. For example, a start 90 000 ms
     * away gives a timer that fires once at 90 s.
     */
    private fun startCountDownTimer(convertTime: Long, onFinished: () -> Unit) {
        startCountDownTimer?.cancel()
        startCountDownTimer = object : CountDownTimer(convertTime, convertTime) {
            override fun onFinish() {
                Log.i(TAG, "startCountDownTimer->onFinish")
                onFinished()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        startCountDownTimer?.start()
    }

    /**
     * Same one-shot pattern for the session end. It is armed either directly from
     * handleItemPayload or from inside the start timer's finish callback.
     */
    fun endCountDownTimer(convertTime: Long, onFinished: () -> Unit) {
        endCountDownTimer?.cancel()
        endCountDownTimer = object : CountDownTimer(convertTime, convertTime) {
            override fun onFinish() {
                Log.i(TAG, "endCountDownTimer->onFinish")
                onFinished()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        endCountDownTimer?.start()
    }


    /**
     * Applies the payload field by field. Any payload that is not a SessionPayloadCommon skips
     * every field but still refreshes the top container. Order matters: the exhibitor block hides
     * the price before the price field can show it again, and the time block sets category
     * visibility before trackConfig sets the title inside it.
     */
    @SuppressLint("SetTextI18n")
    override fun handleItemPayload(payload: Any) {
        // Shared by the contact, speaker, moderator and sponsor lists; the tag list creates its
        // own inflater.
        val inflater = LayoutInflater.from(itemView.context)
        with(binding) {
            (payload as? SessionPayloadCommon)?.let {
                Log.i(TAG, "payload: $it")

                // Handle exhibitor payload
                if (it is ExhibitorEventPayload) {
                    // A null title keeps the previous text, while an empty string hides the view.
                    it.exhibitorTitle?.let { title ->
                        exhibitorTitle.text = title
                        exhibitorTitle.isVisible = title.isNotEmpty()
                    }
                    it.exhibitorLocation?.let { location ->
                        exhibitorLocation.text = location
                        exhibitorLocation.isVisible = location.isNotEmpty()
                    }
                    // The wrapper shows only once a drawable has loaded, so a failed load leaves
                    // no empty slot.
                    it.exhibitorLogoContainer?.let { container ->
                        exhibitorLogo.setImageSource(container, onLoadingFinished = { drawable ->
                            exhibitorLogoWrapper.isVisible = drawable != null
                        })
                    }

                    // The helper's Boolean result decides whether the container shows. Contacts
                    // pass 12 where speakers and moderators pass 4.
                    it.contacts?.let { contacts ->
                        contactsContainer.isVisible = contactsList.inflateSessionMemberContainer(
                            inflater,
                            contacts,
                            12,
                            memberLogoSize,
                            placeholderTextSize
                        )
                    }

                    // Shown when the payload has no end time or the end has passed. With an end of
                    // 10:00, a current time of 10:05 gives true and 9:55 gives false.
                    paidContainer.isVisible =
                        it.timeContainer?.end == null || ZonedDateTime.now().toInstant()
                            .toEpochMilli() > it.timeContainer?.end?.toInstant()
                            ?.toEpochMilli() ?: 0
                    // Hidden for exhibitor events, but a price in the same payload runs later and
                    // can show it again.
                    price.isGone = true
                }


                // isOver is true only when both start and end are present and now lies strictly
                // between them. With 10:00–11:00, a time of 10:30 gives true and 11:05 gives
                // false. The value is computed once here, and the timers do not recompute it.
                it.scheduleState?.let { state ->
                    Log.i(TAG, "scheduleState: $state")
                    handleScheduleState(
                        state,
                        isOver = it.timeContainer?.end != null && ZonedDateTime.now().toInstant()
                            .toEpochMilli() < it.timeContainer?.end?.toInstant()?.toEpochMilli() ?: 0 &&
                                it.timeContainer?.start != null && ZonedDateTime.now()
                            .toInstant()
                            .toEpochMilli() > it.timeContainer?.start?.toInstant()?.toEpochMilli()
                                ?: 0
                    )
                }

                // Access true activates the basket button, and false clears the activated state.
                it.accessRestriction?.let { access ->
                    Log.i(TAG, "accessRestriction: $access")
                    binding.basketButton.isActivated = access
                }

                // When loading finishes, the image box and the category's start margin follow the
                // result: sponsorMargin with a drawable, 0 without one.
                it.imageContainer?.let { container ->
                    logoImage.setImageSource(container, onLoadingFinished = { drawable ->
                        imageContainer.isVisible = drawable != null
                        val margin = if (drawable != null) sponsorMargin else 0
                        binding.categoryWrapper.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            marginStart = margin
                        }
                    })

                }

                // A null title keeps the old text, while an empty one hides the view.
                it.title?.let { title ->
                    sessionTitle.text = title
                    sessionTitle.isVisible = title.isNotEmpty()
                }

                // Formats the date and time labels, then picks one of three cases by the current
                // time. After the end, it shows the over marker. Before the start, it arms the
                // start timer. Otherwise the row is live now and only the end timer is armed. Both
                // timers are cancelled first, so a recycled row drops the callbacks of its
                // previous session.
                it.timeContainer?.let { time ->
                    formatter.format(time.start, time.end)

                    val now = ZonedDateTime.now()
                    if (now > time.end) {
                        startCountDownTimer?.cancel()
                        endCountDownTimer?.cancel()
                        liveCard.gone()
                        labelsWrapper.visible()
                        binding.isOverMarker.visible()
                        binding.categoryWrapper.isVisible =
                            it.trackConfig?.trackVisibility ?: false
                    } else {
                        binding.isOverMarker.gone()
                        startCountDownTimer?.cancel()
                        endCountDownTimer?.cancel()
                        // Before the start, the live card stays hidden and the category follows
                        // the track setting until the start timer fires.
                        if (now < time.start) {
                            binding.categoryWrapper.isVisible =
                                it.trackConfig?.trackVisibility ?: false
                            liveCard.gone()
                            // The delay is the milliseconds from system time to the start; a start
                            // 2 minutes away gives about 120 000.
                            startCountDownTimer(
                                time.start.toInstant().toEpochMilli() - System.currentTimeMillis()
                            ) {
                                liveCard.visible()
                                binding.liveImage.startAnimation(animation)
                                updateTopContainerVisibility()
                                // The end timer is armed only after the start fires, with the time
                                // remaining to the end at that moment.
                                endCountDownTimer(
                                    time.end.toInstant()
                                        .toEpochMilli() - System.currentTimeMillis()
                                ) {
                                    liveCard.gone()
                                    // When the session ends, the category visibility returns to
                                    // the track setting and the top strip is recomputed.
                                    binding.categoryWrapper.isVisible =
                                        it.trackConfig?.trackVisibility ?: false
                                    updateTopContainerVisibility()
                                }
                            }
                        } else {
                            // Between start and end, the live card shows at once; categoryWrapper
                            // is not changed on this path.
                            liveCard.visible()
                            binding.liveImage.startAnimation(animation)
                            endCountDownTimer(
                                time.end.toInstant().toEpochMilli() - System.currentTimeMillis()
                            ) {
                                liveCard.gone()
                                binding.categoryWrapper.isVisible =
                                    it.trackConfig?.trackVisibility ?: false
                                updateTopContainerVisibility()
                            }
                        }
                    }
                }

                // INVISIBLE rather than GONE keeps the category title's space when the track is
                // hidden; categoryWrapper visibility is set separately in the time block.
                it.trackConfig?.let { track ->
                    Log.wtf("TRACK", "visibility = ${!track.trackVisibility}")
                    categoryTitle.visibility = if (!track.trackVisibility) INVISIBLE else VISIBLE
                    categoryTitle.text = track.trackTitle
                }

                // Tints the track background with the color, and picks white text on dark colors
                // and black text otherwise, as judged by ColorManager.isColorDark.
                it.trackColor?.let { color ->
                    binding.categoryTitle.setVectorDrawableWithColorSaturation(
                        binding.root.context,
                        R.drawable.bg_session_track,
                        color
                    )
                    val isDark = ColorManager.isColorDark(color)
                    binding.categoryTitle.setTextColor(if (isDark) Color.WHITE else Color.BLACK)
                }

                // The container shows only when the helper reports that it inflated something.
                it.speakers?.let { speakers ->
                    speakersContainer.isVisible = speakersList.inflateSessionMemberContainer(
                        inflater,
                        speakers,
                        4,
                        memberLogoSize,
                        placeholderTextSize
                    )
                }

                it.moderators?.let { moderators ->
                    moderatorsContainer.isVisible = moderatorsList.inflateSessionMemberContainer(
                        inflater,
                        moderators,
                        4,
                        memberLogoSize,
                        placeholderTextSize
                    )
                }
                // Inside onSponsorSelect, it is the lambda's own parameter and shadows the
                // payload.
                it.sponsors?.let { sponsors ->
                    Log.i(TAG, "sponsors: $sponsors")
                    sponsorsContainer.isVisible = sponsorsList.inflateSessionSponsorsContainer(
                        inflater = inflater,
                        sponsors = sponsors,
                        onSponsorSelect = {
                            itemClickListener?.onSponsorSelect(it)
                        },
                        spacerSmall = sponsorMargin,
                        height = sponsorLogoSize
                    )
                }
                // Joins the online-room label (for online or hybrid sessions), the hall and the
                // sector with " / ", dropping null or empty parts. A hybrid session in hall A with
                // no sector gives the room label, then " / A". The view hides when the result is
                // empty.
                it.location?.let { location ->
                    locationTitle.text = listOfNotNull(
                        if (location.isOnline || location.isHybrid)
                            binding.root.context.getString(R.string.session_location_online_room)
                        else
                            null,
                        location.hall?.takeIf { it.isNotEmpty() },
                        location.sector?.takeIf { it.isNotEmpty() }
                    ).joinToString(" / ")

                    locationTitle.isVisible = locationTitle.text.isNotEmpty()
                }

                // Shown only from 0.0001 up, so a price of 0 or below hides it while 12.5 shows
                // it. The currency from config is placed before the formatted value.
                it.price?.let { price ->
                    val priceValue = price.toDouble()
                    binding.price.isVisible = priceValue >= 0.0001

                    val currency = AppDelegate.getInstance().config?.currency ?: ""
                    binding.price.text = currency + priceValue.format(2)
                }

                // The schedule button is hidden only when the session is a favorite and removal is
                // disabled; in every case, its look follows isFavorite and inProgress.
                it.favoriteState?.let { state ->
                    if (state.isDisableRemoveSchedule && state.isFavorite) {
                        scheduleGroup.scheduleButtonGroup.isVisible = false
                    } else {
                        scheduleGroup.scheduleButtonGroup.isVisible = true
                    }
                    scheduleGroup.scheduleButtonGroup.changeState(
                        isScheduled = state.isFavorite,
                        isProgress = state.inProgress
                    )
                }
                // An empty type text hides the view but still sets the text.
                it.typeText?.let { typeText ->
                    typeTitle.isVisible = typeText.isNotEmpty()
                    typeTitle.text = typeText
                }

                // The helper is called even for an empty list, after the tag view has been hidden.
                it.tags?.let { tags ->
                    binding.tags.isVisible = tags.isNotEmpty()
                    binding.tags.inflateTagSessionEntity(
                        layoutInflater = LayoutInflater.from(binding.root.context),
                        tags = tags
                    )
                }

            }
            // Runs for every payload, matched or not, after all fields have set their views.
            updateTopContainerVisibility()
        }
    }

    /**
     * The strip shows when any one of the live card, the category wrapper or the image container
     * is visible. Timer callbacks call this too, because they change liveCard after bind.
     */
    private fun updateTopContainerVisibility() {
        binding.topContainer.isVisible =
            binding.liveCard.isVisible || binding.categoryWrapper.isVisible || binding.imageContainer.isVisible
    }

    /**
     * The base is styled first. Text uses textPrimary, except the price, which uses brand1.
     */
    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)

        val context = binding.root.context

        with(binding) {
            dateTitle.setTextColor(colors.textPrimary)
            timeTitle.setTextColor(colors.textPrimary)
            timeLocalTitle.setTextColor(colors.textPrimary)
            locationTitle.setTextColor(colors.textPrimary)

            typeTitle.setTextColor(colors.textPrimary)
            price.setTextColor(colors.brand1)

            speakersTitle.setTextColor(colors.textPrimary)
            moderatorsTitle.setTextColor(colors.textPrimary)
            sponsorsTitle.setTextColor(colors.textPrimary)
            contactsTitle.setTextColor(colors.textPrimary)

            isOverMarker.setTextColor(colors.textPrimary)
            inBasketBtn.setTextColor(colors.textPrimary)


            // At rest, the star is drawn in onBrand1 on brand1; when activated, the star takes
            // brand1 and its background takes onBrand1.
            scheduleGroup.scheduleButtonGroup.setColors(
                starColor = colors.onBrand1,
                backgroundColor = colors.brand1,
                starActivatedColor = colors.brand1,
                backgroundStarColor = colors.onBrand1
            )
            // The basket and meeting icons take onBrand1. The basket background follows brand1,
            // while the meeting background comes from a fixed green resource and does not follow
            // the config.
            basketButton.imageTintList = ColorStateList.valueOf(colors.onBrand1)
            basketButton.backgroundTintList = ColorStateList.valueOf(colors.brand1)

            gotoSessionButton.imageTintList = ColorStateList.valueOf(colors.onBrand1)
            gotoSessionButton.backgroundTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.system_green, context.theme))
        }
    }
}
