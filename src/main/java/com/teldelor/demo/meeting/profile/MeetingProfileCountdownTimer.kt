/*
 * Adapts Android's CountDownTimer to lambdas: each tick passes the remaining milliseconds to
 * onTickListener, and completion runs onFinishListener.
 */
package com.teldelor.demo.meeting.profile

import android.os.CountDownTimer

class MeetingProfileCountdownTimer(millisInFuture: Long,
                                   private val onTickListener: (Long) -> Unit,
                                   private val onFinishListener: () -> Unit,
                                   countDownInterval: Long): CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(tick: Long) {
        onTickListener(tick)
    }

    override fun onFinish() {
        onFinishListener()
    }
}
