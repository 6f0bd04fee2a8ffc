/*
 * Shows a minutes-and-seconds countdown for a code payment, driven by a CountDownTimer that ticks
 * every second. start() cancels any earlier timer, shows the digit views and also sets a separate
 * tick counter. Each tick decrements that counter and reports through the onDisableUpdaterState
 * and onEnableUpdaterState callbacks whether it has reached zero. timerInUpdate swaps the digits
 * for an update label, and timerInProgress swaps them back. isFinished records that the countdown
 * ran out, so defineTimer can show zeros instead of stale digits.
 */
package ru.drarerex.services.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.drarerex.core.utils.toOtpTimer
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.services.databinding.ViewServicesCodePaymentTimerBinding

class CodePaymentTimer : LinearLayout {
    private lateinit var binding: ViewServicesCodePaymentTimerBinding

    private var countDownTimer: CountDownTimer? = null
    /**
     * Ticks left before the updater becomes enabled; zero means enabled, and it never goes below
     * zero.
     */
    private var updaterCounter = 0L
    private var isFinished = false

    var onEnableUpdaterState: (() -> Unit)? = null
    var onDisableUpdaterState: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        binding = ViewServicesCodePaymentTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun start(startAt: Long, updateTimeout: Long) {
        // Cancelling first keeps repeated start calls from leaving several timers writing to the
        // same text views.
        stop()

        isFinished = false

        timerInProgress()

        updaterCounter = updateTimeout

        // Reports the initial state at once: updateTimeout 0 enables the updater immediately, and
        // any other value disables it.
        checkUpdater()

        // startAt is in seconds and is converted to milliseconds, so startAt 90 runs for 90000 ms
        // with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(1000 * startAt, 1000) {
            override fun onFinish() {
                isFinished = true
                binding.apply {
                    minuteTextView.text = 0.toString()
                    secondTextView.text = 0.toString()
                }

                onFinish?.invoke()
            }

            override fun onTick(millis: Long) {
                update(millis)
            }
        }.start()
    }

    fun clear() {
        stop()

        timerInProgress()

        zeroingTimer()
    }

    fun defineTimer() {
        // Both branches restore the digit views. Only a finished countdown also rewrites them to
        // zero.
        if (isFinished) {
            timerInProgress()

            zeroingTimer()
        } else {
            timerInProgress()
        }
    }

    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun update(mills: Long) {
        // With updateTimeout 2, the first tick sets the counter to 1 and calls onDisable. The
        // second sets it to 0 and calls onEnable. Later ticks skip this block, so no further
        // callbacks fire.
        if (updaterCounter != 0L) {
            updaterCounter -= 1

            checkUpdater()
        }

        val timer = mills.toOtpTimer()

        binding.apply {
            minuteTextView.text = timer.minutes.toString()
            secondTextView.text = timer.seconds.toString()
        }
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
     * The countdown is not stopped here. Ticks keep updating the hidden digit views.
     */
    fun timerInUpdate() {
        binding.updateTimerTextView.visible()
        binding.minuteTextView.gone()
        binding.minute.gone()
        binding.secondTextView.gone()
        binding.second.gone()
        binding.delimiter.gone()
    }

    private fun zeroingTimer() {
        binding.minuteTextView.text = "0"
        binding.secondTextView.text = "0"
    }

    private fun checkUpdater() {
        if (updaterCounter == 0L) {
            onEnableUpdaterState?.invoke()
        } else {
            onDisableUpdaterState?.invoke()
        }
    }
}
