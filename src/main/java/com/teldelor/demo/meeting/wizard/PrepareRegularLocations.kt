/*
 * Finds the position in places that matches a meeting's location and writes it into idx. An index
 * other than -1 is kept unless the meeting is online. Online meetings first look up the model's
 * online entry. Otherwise a non-null locationText is tried against the exhibitor-stand entry, then
 * case-insensitively against each entry's request parameter, and finally falls back to the 'other'
 * entry. On that fallback the text either selects a predefined other-location value or is stored
 * as free text.
 */
package com.teldelor.demo.meeting.wizard

import android.annotation.SuppressLint
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import kotlin.jvm.internal.Ref
import timber.log.Timber

@SuppressLint("SuspiciousIndentation")
internal fun prepareRegularLocations(
    online: Boolean,
    idx: Ref.IntRef,
    places: List<LocationSpinnerContainer>,
    model: MeetingWizardViewModel,
    locationText: String?
) {
    val others: Int
    if (online) {
        // indexOf compares with equals, so -1 here lets the offline matching below run even for an
        // online meeting.
        idx.element = places.indexOf(model.onlineLocation)
    }
    Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#1 online: ${idx.element}")
    // Only an unresolved index of -1 is searched further.
    if (idx.element == -1) {
        var exhibitorStandIndex = -1
        if (locationText != null) {
            for (i in places.indices) {
                if (places[i] == model.exhibitorStandLocation) {
                    exhibitorStandIndex = i
                    break
                }
            }
            Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#2 placeText: '$locationText'")
            Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#3 exhibitorStandIndex = $exhibitorStandIndex")
            // The stand entry is chosen only when its request parameter equals the text exactly,
            // unlike the case-insensitive search below.
            if (exhibitorStandIndex > -1 && locationText == model.exhibitorStandLocation.requestLocationParameter) {
                idx.element = exhibitorStandIndex
            }
            Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#3 exh stand = ${idx.element}")
            // determine position of a place from options
            if (idx.element == -1) {
                var key = -1
                for (i in places.indices) {
                    // ignoreCase is true, so 'Hall A' matches 'hall a', and the first match wins.
                    if (places[i].requestLocationParameter.equals(locationText, true)) {
                        key = i
                        break
                    }
                }
                idx.element = key
                Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#4 places = ${idx.element}")
                // if the place was not found in the options, but has specified and other places exist
                // then it's OTHER place
                if (idx.element == -1) {
                    // If places has no 'other' entry, idx stays -1 and the model is left
                    // unchanged.
                    others = places.indexOf(model.otherLocation)
                    idx.element = others
                    Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#5 others = ${idx.element}")
                    if (others > -1) {
                        // if it ever edited as 'other' place
                        if (!model._locationOtherSpinnerData.value.isNullOrEmpty()) {
                            // indexOfFirst gives -1 when no value matches, and the let turns that
                            // into null so placeOtherIndex keeps its old value. For values [A, B]
                            // and text B, the result is 1.
                            val id: Int? = model._locationOtherSpinnerData.value?.indexOfFirst {
                                it.value == locationText
                            }.let {
                                if (it != null && it > -1) it
                                else null
                            }
                            if (id != null) {
                                Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#6 placeOtherIndex: $id")
                                model.placeOtherIndex = id
                            }
                        } else{
                            // Without predefined other-locations the text is kept as free text in
                            // othertext.
                            Timber.tag(MeetingWizardViewModel.TAG).d("prepareRegularLocations#7 othertext: $locationText")
                            model.othertext = locationText
                        }
                        // edited place - keep it
                        model.otherLocation.text = locationText
                    }
                }
            }
        }
    }
}
