/*
 * Builds the ordered location options: one exhibitor-stand entry per given stand, followed,
 * depending on config flags, by the model's shared exhibitor-stand, other and online entries. Each
 * flag is a nullable Boolean, and only true adds its entry.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import timber.log.Timber

internal fun regularLocationsPlaces(
    stands: List<StandTitleHelper>?,
    config: MeetingConfig,
    model: MeetingWizardViewModel
): List<LocationSpinnerContainer> {

    val places = ArrayList<LocationSpinnerContainer>()

    if (!stands.isNullOrEmpty()) {
        places.addAll(
            stands.map {
                Timber.tag(MeetingWizardViewModel.TAG).d("hall: ${it.hall}, stand: ${it.stand}")
                // A stand with a null standId gets -1.
                LocationSpinnerContainer.ExhibitorStandLocation(
                    hallName = it.hall,
                    standName = it.stand,
                    standId = it.standId ?: -1
                )
            }
        )
    }
    if(config.showExhibitorStand == true){
        places.add(model.exhibitorStandLocation)
    }

    if (config.allowOtherLocation == true) {
        places.add(model.otherLocation)
        // if null - just free text; if not - spinner extended with predefined values
        val list = config.otherLocations?.takeIf { it.isNotEmpty() }
        // Only a non-empty otherLocations list replaces the other-location spinner values. Null or
        // empty leaves the previous value in place, so 'other' stays free text unless values were
        // already set.
        list?.let {
            model._locationOtherSpinnerData.value = it
        }
    }
    if (config.allowOnline == true) {
        places.add(model.onlineLocation)
    }
    return places
}
