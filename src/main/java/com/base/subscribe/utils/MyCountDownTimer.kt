/*
 * Wraps Android's CountDownTimer so that a TimerCallBack hears the start along with the total,
 * each tick with the time left, and the finish.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer

/**
 * 倒计时：total 毫秒，每 interval 毫秒回调一次
 */
class MyCountDownTimer(private val total: Long, interval: Long, private val callBack: TimerCallBack) {

    interface TimerCallBack {
        fun onStart(total: Long)
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    /** Callback whose steps do nothing unless overridden. */
    open class DefaultTimerCallBack : TimerCallBack {
        override fun onStart(total: Long) {}
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {}
    }

    private val timer = object : CountDownTimer(total, interval) {
        override fun onTick(millisUntilFinished: Long) = callBack.onTick(millisUntilFinished)
        override fun onFinish() = callBack.onFinish()
    }

    /**
     * onStart runs before the timer starts, so it comes before every tick.
     */
    fun start() {
        callBack.onStart(total)
        timer.start()
    }

    /**
     * Stops any further ticks.
     */
    fun cancel() = timer.cancel()
}
