package com.teldelor.demo.meeting.ratings.edit

// Values of 2 and above are clamped to 2 on the slider
internal suspend fun MeetingRatingActivity.applyLikeSlider(value: Float) {
    // Values below 2, negatives included, are passed to the slider unchanged.
    if (value < 2) {
        binding.likeContainerInclude.sliderView.value = value
    } else {
        binding.likeContainerInclude.sliderView.value = 2f
    }
}
