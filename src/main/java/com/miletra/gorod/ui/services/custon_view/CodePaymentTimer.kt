/*
 * Custom LinearLayout that counts down minutes and seconds with a CountDownTimer ticking once per
 * second. Each tick also lowers a separate updater counter and fires the enable or disable
 * callback depending on whether it has reached zero. start cancels any running timer before making
 * a new one, so only one ever writes to the views. isFinished is shared between the timer's finish
 * handler and defineTimer, which zeroes the digits only after a completed run. timerInUpdate and
 * timerInProgress switch between the update text and the digit display.
 */
package com.miletra.gorod.ui.services.custon_view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miletra.gorod.databinding.ViewCodePaymentTimerBinding
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class CodePaymentTimer : LinearLayout {

    /**
     * Assigned in init, which every constructor calls, so it is ready before any other method
     * runs.
     */
    private lateinit var binding: ViewCodePaymentTimerBinding

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set true only when the timer finishes and reset by start; defineTimer reads it.
     */
    private var isFinished = false

    /**
     * Ticks left before the updater is enabled; with a 1000 ms interval this counts seconds.
     */
    private var updaterCounter = 0L

    var onFinish: (() -> Unit)? = null

    var onEnableUpdaterState: (() -> Unit)? = null
    var onDisableUpdaterState: (() -> Unit)? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?,
                attrs: AttributeSet?) : super(context,
                                              attrs) {
        init()
    }

    constructor(context: Context?,
                attrs: AttributeSet?,
                defStyle: Int) : super(context,
                                       attrs,
                                       defStyle) {
        init()
    }

    private fun init() {
        binding = ViewCodePaymentTimerBinding.inflate(LayoutInflater.from(context),
                                                      this,
                                                      true)
    }

    /**
     * startAt is in seconds and updateTimeout is a tick count; the updater state is reported at
     * once, so an updateTimeout of 0 enables it immediately.
     */
    fun start(startAt: Long,
              updateTimeout: Long) {
        isFinished = false
        stop()
        timerInProgress()

        updaterCounter = updateTimeout
        checkUpdater()

        // For example, startAt 90 gives a 90000 ms countdown with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(startAt * 1000,
                                                 1000) {
            override fun onFinish() {
                Log.d("myKey",
                      "finish")
                isFinished = true
                // onTick is not called once less than one interval remains, so the digits are
                // forced to 0 here.
                binding.minuteTextView.text = "0"
                binding.secondTextView.text = "0"
                onFinish?.invoke()
            }

            override fun onTick(millis: Long) {
                update(millis)
            }
        }.start()
    }

    /**
     * Called after every decrement, so the disable callback fires on each tick until the counter
     * hits zero.
     */
    private fun checkUpdater() {
        if (updaterCounter == 0L) {
            onEnableUpdaterState?.invoke()
        } else {
            onDisableUpdaterState?.invoke()
        }
    }

    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun update(mills: Long) {
        Log.d("myKey",
              mills.toString())
        Log.d("myKey",
              (mills / 1000).toInt().toString())
        // With updateTimeout 3, ticks one and two disable, tick three reaches 0 and enables; later
        // ticks leave it at 0 and fire nothing.
        if (updaterCounter != 0L) {
            updaterCounter--
            checkUpdater()
        }
        // Clamps a negative remaining time to 0.
        var millis = max(0L,
                         mills)

        // For 125000 ms, minutes = 125000 % 3600000 / 60000 = 2 and sec = 125000 % 60000 / 1000 =
        // 5; whole hours are dropped.
        val minutes = ((millis % TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(
            1)).toInt()
        val sec = ((millis % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()

        binding.minuteTextView.text = minutes.toString()
        binding.secondTextView.text = sec.toString()
    }

    /**
     * Does not stop the timer, so ticks keep updating the hidden digits.
     */
    fun timerInUpdate() {
        binding.updateTimerTextView.visible()
        binding.minuteTextView.gone()
        binding.minute.gone()
        binding.secondTextView.gone()
        binding.second.gone()
        binding.delimiter.gone()
    }

    private fun timerInProgress() {
        binding.updateTimerTextView.gone()
        binding.minuteTextView.visible()
        binding.minute.visible()
        binding.secondTextView.visible()
        binding.second.visible()
        binding.delimiter.visible()
    }

    /**
     * Leaves isFinished and updaterCounter unchanged.
     */
    fun clear() {
        stop()
        timerInProgress()
        zeroingTimer()
    }

    /**
     * Both branches show the digits; only a finished run also zeroes them, otherwise the last
     * values stay.
     */
    fun defineTimer() {
        if (isFinished) {
            timerInProgress()
            zeroingTimer()
        } else {
            timerInProgress()
        }
    }

    private fun zeroingTimer() {
        binding.minuteTextView.text = "0"
        binding.secondTextView.text = "0"
    }
}
