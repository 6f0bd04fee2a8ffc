/*
 * A countdown widget that inflates a layout with day, hour, minute and second fields, separator
 * views and a title, takes colors, text sizes, separator padding and a title-color flag from XML
 * attributes, and renders remaining time. start picks a target: a future startAt first, otherwise
 * a future endAt. It then runs a CountDownTimer that calls update once a second. When the timer
 * finishes, start runs again with the same arguments, so a count to startAt moves on to endAt and
 * shows zeros once both have passed. update splits milliseconds into fields and hands coloring to
 * updateHighlights; stop cancels the running timer.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.TimeUnit
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ViewTimerBinding

/**
 * этот кастомный view рисует таймер из 4х полей: дни, часы, минуты, секунды
 */

class TimerView: ConstraintLayout {
    /**
     * Fallbacks used when the view is created without attributes or an attribute is absent.
     */
    companion object {
        const val DEFAULT_TEXT_COLOR = Color.WHITE
        const val DEFAULT_INACTIVE_TITLES_ALWAYS = false
    }

    /**
     * Null until init inflates the layout; every view access goes through safe calls, so setters
     * called before then change only the stored value.
     */
    private var binding: ViewTimerBinding? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * The setter pushes the size to the views at once, so assigning it in init, after inflation,
     * applies the styled value.
     */
    var bigTextSize: Float = 0f
        set(value) {
            field = value
            applyBigTextSizes()
        }

    var smallTextSize: Float = 0f
        set(value) {
            field = value
            applySmallTextSizes()
        }

    /**
     * Applied as left and right padding of the three separator views, truncated to whole pixels
     * (8.7 becomes 8).
     */
    var digitsMargin: Float = 0f
        set(value) {
            field = value
            applyDigitsMargin()
        }

    /**
     * Unlike the sizes, the colors have no setters; a change shows only on the next update call.
     */
    var textColor = DEFAULT_TEXT_COLOR
    var inactiveTextColor = DEFAULT_TEXT_COLOR

    /**
     * When true, all four unit titles stay in inactiveTextColor whatever time remains.
     */
    var inactiveTitlesAlways = DEFAULT_INACTIVE_TITLES_ALWAYS

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Inflation must come first because the size and margin assignments below run setters that
     * touch the bound views. With null attrs the array stays null and each default is used, and
     * the finally block recycles the TypedArray even if a read throws.
     */
    private fun init(attrs: AttributeSet?) {
        binding = ViewTimerBinding.inflate(LayoutInflater.from(context), this, true)
        var array : TypedArray? = null
        if (attrs != null) {
            array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TimerView, 0, 0
            )
        }
        try {
            textColor = array?.getColor(R.styleable.TimerView_textColor, DEFAULT_TEXT_COLOR) ?: DEFAULT_TEXT_COLOR
            inactiveTextColor = array?.getColor(R.styleable.TimerView_inactiveTextColor, DEFAULT_TEXT_COLOR)
                ?: DEFAULT_TEXT_COLOR
            // getDimension returns pixels, which is why the apply methods set sizes with
            // COMPLEX_UNIT_PX.
            val defaultBigTextSize = resources.getDimension(R.dimen.text_18)
            bigTextSize = array?.getDimension(R.styleable.TimerView_textSizeBig, defaultBigTextSize) ?: defaultBigTextSize
            val defaultSmallTextSize = resources.getDimension(R.dimen.text_12)
            smallTextSize = array?.getDimension(R.styleable.TimerView_textSizeSmall, defaultSmallTextSize)
                ?: defaultSmallTextSize
            val defaultMargin = resources.getDimension(R.dimen.size_8)
            digitsMargin = array?.getDimension(R.styleable.TimerView_digitsMargin, defaultMargin) ?: defaultMargin
            inactiveTitlesAlways = array?.getBoolean(R.styleable.TimerView_inactiveTitlesAlways, DEFAULT_INACTIVE_TITLES_ALWAYS)
                ?: DEFAULT_INACTIVE_TITLES_ALWAYS
        } finally {
            array?.recycle()
        }
    }

    private fun applyBigTextSizes() {
        listOfNotNull(
            binding?.dayValueTextView,
            binding?.hourValueTextView,
            binding?.minValueTextView,
            binding?.secValueTextView,
            binding?.dots1TextView,
            binding?.dots2TextView,
            binding?.dots3TextView
        ).forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize)
        }
    }

    private fun applySmallTextSizes() {
        listOfNotNull(
            binding?.dayTitleTextView,
            binding?.hourTitleTextView,
            binding?.minTitleTextView,
            binding?.secTitleTextView,
            binding?.titleTextView
        ).forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
        }
    }

    private fun applyDigitsMargin() {
        val px = digitsMargin.toInt()
        listOfNotNull(
            binding?.dots1TextView,
            binding?.dots2TextView,
            binding?.dots3TextView
        ).forEach {
            it.setPadding(px, 0, px, 0)
        }
    }

    private fun applyTitle(title: String?) {
        binding?.titleTextView?.text = title
        // A null or empty title removes the title view from the layout instead of leaving an empty
        // gap.
        binding?.titleTextView?.visibility = if (title.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Example: with now at 1000, startAt 5000 and endAt 9000, the duration is 4000 and startTitle
     * is shown. If both moments are null or past, the view shows endTitle and zeros, and no timer
     * runs.
     */
    fun start(startAt: Long?, endAt: Long?, startTitle: String? = null, endTitle: String? = null) {
        val now = System.currentTimeMillis()
        val duration: Long

        if (startAt != null && startAt >= now) {
            duration = startAt - now
            applyTitle(startTitle)
        } else if (endAt != null && endAt >= now) {
            duration = endAt - now
            applyTitle(endTitle)
        } else {
            stop()
            applyTitle(endTitle)
            update(0)
            return
        }

        // Cancelling before creating the new timer keeps two timers from writing to the same
        // fields.
        stop()
        countDownTimer = object : CountDownTimer(duration, TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) {
                update(millisUntilFinished)
            }

            // рекурсия
            override fun onFinish() {
                // Calling start again reads a fresh now, so after startAt passes the endAt branch
                // is chosen.
                start(startAt, endAt, startTitle, endTitle)
            }
        }.start()
    }

    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun formatTimerDigit(digit: Int): String {
        // Pads to two digits (7 becomes 07); 100 or more days shows three digits.
        return String.format("%02d", digit)
    }

    internal fun update(milliseconds: Long) {
        // Negative input is clamped, so an overdue value shows 00 in every field.
        val ms = maxOf(0, milliseconds)

        // Each field takes the remainder left by the larger units. Example: 90_061_000 ms is
        // 86_400_000 + 3_600_000 + 60_000 + 1_000, shown as 01 01 01 01.
        val days = (ms / TimeUnit.DAYS.toMillis(1)).toInt()
        val hours = (ms % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()
        val minutes =
            (ms % TimeUnit.DAYS.toMillis(1) % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(
                1
            )).toInt()
        val seconds =
            (ms % TimeUnit.DAYS.toMillis(1) % TimeUnit.HOURS.toMillis(1) % TimeUnit.MINUTES.toMillis(
                1
            ) / TimeUnit.SECONDS.toMillis(1)).toInt()

        binding?.dayValueTextView?.text = formatTimerDigit(days)
        binding?.hourValueTextView?.text = formatTimerDigit(hours)
        binding?.minValueTextView?.text = formatTimerDigit(minutes)
        binding?.secValueTextView?.text = formatTimerDigit(seconds)

        // The raw value is passed on; updateHighlights clamps it itself.
        updateHighlights(milliseconds)
    }

    private fun updateHighlights(milliseconds: Long) {
        val ms = maxOf(0, milliseconds)

        val days = (ms / TimeUnit.DAYS.toMillis(1)).toInt()

        // The day group is active only when at least one full day remains. activeMinutesColor,
        // active whenever time remains, covers the title, hours and minutes. activeHoursColor,
        // active only under a day, covers the seconds group. Example: with two days left, the
        // seconds fields are inactive; at zero, everything is inactive.
        val activeDaysColor = if (ms > 0 && days > 0) {
            textColor
        } else {
            inactiveTextColor
        }
        val activeHoursColor = if (ms > 0 && days <= 0) {
            textColor
        } else {
            inactiveTextColor
        }
        val activeMinutesColor = if (ms <= 0) {
            inactiveTextColor
        } else {
            textColor
        }

        // Days
        binding?.dayValueTextView?.setTextColor(
            activeDaysColor
        )
        // Unit titles follow their group's color unless inactiveTitlesAlways forces the inactive
        // color.
        binding?.dayTitleTextView?.setTextColor(
            if (inactiveTitlesAlways) {
                inactiveTextColor
            } else {
                activeDaysColor
            }
        )
        binding?.dots1TextView?.setTextColor(
            activeDaysColor
        )

        // Hours
        binding?.titleTextView?.setTextColor(
            activeMinutesColor
        )
        binding?.hourValueTextView?.setTextColor(
            activeMinutesColor
        )
        binding?.hourTitleTextView?.setTextColor(
            if (inactiveTitlesAlways) {
                inactiveTextColor
            } else {
                activeMinutesColor
            }
        )
        binding?.dots2TextView?.setTextColor(
            activeMinutesColor
        )

        // Minutes
        binding?.minValueTextView?.setTextColor(
            activeMinutesColor
        )
        binding?.minTitleTextView?.setTextColor(
            if (inactiveTitlesAlways) {
                inactiveTextColor
            } else {
                activeMinutesColor
            }
        )

        // Seconds
        binding?.secValueTextView?.setTextColor(
            activeHoursColor
        )

        binding?.secTitleTextView?.setTextColor(
            if (inactiveTitlesAlways) {
                inactiveTextColor
            } else {
                activeHoursColor
            }
        )

        binding?.dots3TextView?.setTextColor(
            activeHoursColor
        )
    }
}
