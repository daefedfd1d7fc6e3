/*
 * Fills LinearLayout containers with logo views for session members, sponsors and speakers. Each
 * builder clears the container first, so repeated calls replace the content rather than add to it.
 * Each one reports an empty list through its Boolean result or through the isContainerVisible
 * callback. Member avatars are round, sized to cardSize and overlap by half their width, with a
 * trailing "+N" circle when the list is cut short; sponsor logos are square cards spaced by a
 * fixed gap.
 */
package com.teldelor.demo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.LogoItemBinding
import com.teldelor.demo.databinding.LogoRoundItemBinding
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountSponsor
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage

/**
 * Only the first item keeps the default left margin of a fresh params object; later items are
 * pushed right by spacerSmall, so the gap falls between logos and never before the first one.
 */
private fun createLayoutParams(spacerSmall: Int, isFirst: Boolean = false): LinearLayout.LayoutParams {
    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    val marginLeft = if (isFirst) lp.leftMargin else spacerSmall
    lp.setMargins(marginLeft, lp.topMargin, lp.rightMargin, lp.bottomMargin)
    return lp
}

private fun createMemberView(
    parent: LinearLayout,
    inflater: LayoutInflater,
    member: Imaginable,
    logoSize: Int,
    overlapCompensation: Int,
    textSize: Int = 16.dpToPx
): View {
    val viewItem = LogoRoundItemBinding.inflate(inflater, parent, false)

    viewItem.logoImage.apply {
        setImageSource(
            prefix = AppDelegate.instance.event?.imageBucket,
            model = member,
            showPlaceholder = member.showPlaceholder,
            textSize = textSize,
        )
    }
    viewItem.cardView.apply {
        isClickable = false
        isFocusable = false
    }

    viewItem.root.also {
        // The cast holds because inflating against the LinearLayout parent gives the root
        // margin-capable LinearLayout params.
        val params = it.layoutParams as ViewGroup.MarginLayoutParams
        params.width = logoSize
        params.height = logoSize
        // A negative start margin pulls this avatar back over the previous one; the caller passes
        // 0 for the first avatar.
        params.marginStart = overlapCompensation
        it.layoutParams = params
    }

    return viewItem.root
}

private fun createRoundPlaceholderView(
    parent: LinearLayout,
    inflater: LayoutInflater,
    countPlaceholder: Int,
    overlapCompensation: Int,
    logoSize: Int,
    textSize: Int,
): View {
    val viewItem = LogoRoundItemBinding.inflate(inflater, parent, false)
    // Shows only the count text and no image, for example "+3" for three hidden members.
    viewItem.logoImage.setOnlyPlaceholder(
        placeHolderStr = "+$countPlaceholder",
        textColor = ColorManager.textSecondary,
        placeHolderTextSize = textSize,
    )

    viewItem.root.also {
        val params = it.layoutParams as ViewGroup.MarginLayoutParams
        params.width = logoSize
        params.height = logoSize
        params.marginStart = overlapCompensation
        it.layoutParams = params
    }

    return viewItem.root
}

fun LinearLayout.inflateSessionMemberContainer(
    inflater: LayoutInflater,
    members: List<Imaginable>,
    presetItemsCount: Int,
    cardSize: Int,
    placeholderTextSize: Int,
): Boolean {

    this.removeAllViews()

    // An empty list leaves the container cleared and returns false, so the caller can hide it.
    if (members.isEmpty()) {
        return false
    }

    // Half the card size, truncated and negated: cardSize 40 gives -20, and cardSize 41 gives
    // 20.5, truncated to 20, so also -20.
    val overlapCompensation = ( (cardSize / 2f).toInt() ) * -1

    // With no preset limit, or when at most one member would be hidden, every member is shown,
    // since a "+1" circle would take the same slot as the one avatar it replaces; preset 3 with 4
    // members shows all 4.
    if (presetItemsCount == 0 || members.size <= presetItemsCount + 1) {
        members.forEachIndexed { index, member ->
            val view = createMemberView(
                parent = this,
                inflater = inflater,
                member = member,
                logoSize = cardSize,
                overlapCompensation = if (index == 0) 0 else overlapCompensation,
                textSize = placeholderTextSize
            )
            addView(view)
        }
        invalidate()
        return true
    }

    // Otherwise the first presetItemsCount avatars are shown, then a counter for the rest: preset
    // 3 with 6 members gives three avatars and "+3".
    members.take(presetItemsCount).forEachIndexed { index, member ->
        val view = createMemberView(
            parent = this,
            inflater = inflater,
            member = member,
            logoSize = cardSize,
            overlapCompensation = if (index == 0) 0 else overlapCompensation,
            textSize = placeholderTextSize
        )
        addView(view)
    }

    val placeholderView = createRoundPlaceholderView(
        parent = this,
        inflater = inflater,
        countPlaceholder = members.size - presetItemsCount,
        overlapCompensation = overlapCompensation,
        logoSize = cardSize,
        textSize = placeholderTextSize
    )
    this.addView(placeholderView)
    placeholderView.requestLayout()

    invalidate()

    return true
}

fun LinearLayout.inflateSessionSponsorsContainer(
    inflater: LayoutInflater,
    sponsors: List<SponsorLiteDbModel>,
    onSponsorSelect: (SponsorLiteDbModel) -> Unit,
    spacerSmall: Int,
    height: Int,
): Boolean {

    removeAllViews()
    if (sponsors.isEmpty()) {
        return false
    }

    sponsors.forEachIndexed { index, sponsor ->
        val viewItem = LogoItemBinding.inflate(inflater, this, false)
        // The width is set to height as well, so each sponsor card is square.
        viewItem.cardView.also {
            val params = it.layoutParams
            params.width = height
            params.height = height
            it.layoutParams = params
        }
        viewItem.logoImage.let {
            it.setImageSource(sponsor)
        }
        // Each click handler captures the sponsor of its own iteration.
        viewItem.root.setOnSingleClickListener {
            onSponsorSelect(sponsor)
        }
        addView(
            viewItem.root,
            createLayoutParams(spacerSmall, index == 0)
        )
    }
    return true
}

fun LinearLayout.inflateSessionSponsorsOldContainer(
    context: Context,
    sponsors: List<AccountSponsor>,
    onSponsorSelect: (AccountSponsor) -> Unit,
    isContainerVisible: (Boolean) -> Unit,
) {
    val inflater = LayoutInflater.from(context)

    removeAllViews()
    // An empty list clears the container and reports hidden through the callback, because this
    // builder returns no value.
    if (sponsors.isEmpty()) {
        isContainerVisible(false)
        return
    }

    isContainerVisible(true)
    sponsors.forEach { sponsor ->
        val convertedView = inflater.inflate(R.layout.logo_item, null)
        // The !! throws if the inflated layout has no logo_image view.
        val convertedImage: UniversalExternalImage = convertedView.findViewById(R.id.logo_image)!!

        // A sponsor without an account still gets a view and a click handler, only no image.
        sponsor.account?.let { exhibitor ->
            convertedImage.setImageSource(
                prefix = AppDelegate.instance.event?.imageBucket,
                model = exhibitor,
                showPlaceholder = exhibitor.showPlaceholder,
            )
        }
        addView(convertedView)
        convertedView.setOnSingleClickListener {
            onSponsorSelect(sponsor)
        }
    }
}

fun LinearLayout.inflateSpeakersModeratorsContainer(
    context: Context,
    members: List<Account>,
    onMemberSelect: (Account) -> Unit,
    isContainerVisible: (Boolean) -> Unit,
) {
    val inflater = LayoutInflater.from(context)

    removeAllViews()
    if (members.isEmpty()) {
        isContainerVisible(false)
        return
    }

    isContainerVisible(true)
    members.forEach { account ->
        val convertedView = inflater.inflate(R.layout.logo_round_item, null)
        // Unlike the older sponsor builder, every account gets an image source, because the
        // accounts here are not nullable.
        val convertedImage: UniversalExternalImage = convertedView.findViewById(R.id.logo_image)!!

        convertedImage.setImageSource(
            prefix = AppDelegate.instance.event?.imageBucket,
            model = account,
            showPlaceholder = account.showPlaceholder,
        )
        addView(convertedView)
        convertedView.setOnSingleClickListener {
            onMemberSelect(account)
        }
    }
}
