/*
 * Forwards each slider value change, with its slider, value and fromUser flag unchanged, to
 * MeetingRatingActivity.ignoreSliderChange.
 */
package com.teldelor.demo.meeting.ratings.edit;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class MeetingRatingSliderListener implements BaseOnChangeListener {

    public final void handleRatingChange(Slider slider, float value, boolean fromUser) {
        MeetingRatingActivity.ignoreSliderChange(slider, value, fromUser);
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // The raw BaseOnChangeListener makes this parameter Object; the cast requires registration
        // on a Slider, otherwise ClassCastException.
        handleRatingChange((Slider)slider, value, fromUser);
    }

    public MeetingRatingSliderListener() {
    }

}
