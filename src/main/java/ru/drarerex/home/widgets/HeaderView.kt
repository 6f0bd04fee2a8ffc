/*
 * Renders a home-screen header from a profile status, a bonus count and an experience value.
 * Setting the profile status or the experience re-runs the full bind, while the bonus count
 * updates only its own text. The full bind fills the name, chooses between an onboarding progress
 * display and an avatar with an experience bar, then refreshes the level item with a booster
 * countdown, the experience counter and the tooltip. Clicks on the containers are forwarded to
 * nullable callbacks set by the owner. The tooltip's closed flag is kept across instance-state
 * save and restore, and onDestroy cancels a running countdown.
 */
package ru.drarerex.home.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.model.network.ProfileStatusGame
import ru.drarerex.core.model.network.SystemNavBarTooltip
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ViewHomeOldHeaderBinding

class HeaderView : ConstraintLayout {

    /**
     * Invoked from the click listeners set in init; while a callback is null its click does
     * nothing.
     */
    var onMainClick: (() -> Unit)? = null
    var onLevelItemClick: (() -> Unit)? = null
    var onBonusesItemClick: (() -> Unit)? = null
    var onJettonItemClick: (() -> Unit)? = null
    var onTooltipClick: (() -> Unit)? = null
    var onTooltipCloseClick: (() -> Unit)? = null
    /**
     * Invoked only from the countdown's onFinish, once a booster end time that was in the future
     * has been reached; cancelling the timer does not call it.
     */
    var onBoosterEnded: (() -> Unit)? = null
    var onNotificationClick: (() -> Unit)? = null

    /**
     * Every assignment, including null or the same value, rebuilds the whole header through bind.
     */
    var profileStatus: ProfileStatus? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Only the bonus text is touched; null clears it.
     */
    var availableBonuses: Int? = null
        set(value) {
            field = value
            updateBonuses()
        }

    /**
     * Feeds both the progress bar in the non-onboarding case and the jetton text, so it re-runs
     * the full bind.
     */
    var experience: Int? = null
        set(value) {
            field = value
            bind()
        }

    private lateinit var binding: ViewHomeOldHeaderBinding
    /**
     * At most one timer is held; bindLevelItem cancels the previous one before creating another.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only closeTooltip sets this to true, and afterwards only onRestoreInstanceState can change
     * it; while true, every tooltip view stays hidden whatever data arrives.
     */
    private var isTooltipClosed = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Each constructor calls this, so binding is inflated and attached to this view before any
     * public setter can use it.
     */
    private fun init() {
        binding = ViewHomeOldHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.mainContainer.setOnClickListener { onMainClick?.invoke() }
        binding.levelContainer.setOnClickListener { onLevelItemClick?.invoke() }
        binding.bonusesContainer.setOnClickListener { onBonusesItemClick?.invoke() }
        binding.jettonContainer.setOnClickListener { onJettonItemClick?.invoke() }
        binding.tooltipBackgroundImageView.setOnClickListener { onTooltipClick?.invoke() }
        binding.closeTooltipButton.setOnClickListener { onTooltipCloseClick?.invoke() }
        binding.homeHeaderNotification.setOnClickListener { onNotificationClick?.invoke() }
    }

    /**
     * The parent state is wrapped in a Bundle so the tooltip flag travels with it;
     * onRestoreInstanceState reads back the same two keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable("super_state", super.onSaveInstanceState())
            putBoolean("tooltip_closed", isTooltipClosed)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle, as produced by onSaveInstanceState, is unpacked; the restored flag shows
        // on screen at the next bindMessage, not immediately.
        val bundleState = state as? Bundle
        bundleState?.apply {
            super.onRestoreInstanceState(getParcelable("super_state"))
            isTooltipClosed = getBoolean("tooltip_closed")
        }
    }

    private fun updateBonuses() {
        binding.bonusTextView.text = availableBonuses?.toString()
    }

    private fun bind() {
        // The arguments are the first name and the surname's first letter plus a period, so a
        // surname starting with K gives "K."; missing parts become empty strings.
        binding.nameTextView.text = context.getString(
            R.string.home_header_name,
            profileStatus?.user?.name ?: "",
            profileStatus?.user?.surname?.firstOrNull()?.let { "$it." } ?: ""
        )

        // Only an explicit false enters the onboarding branch; a null onboarding or a null
        // completed value takes the avatar branch.
        if (profileStatus?.onboarding?.completed == false) {
            binding.photoImageView.setImageResource(R.drawable.oval_white)
            // A missing step count falls back to a max of 1; for example 2 of 5 completed steps
            // shows "2/5".
            binding.progressBar.max = profileStatus?.onboarding?.stepsCount ?: 1
            binding.progressBar.progress = profileStatus?.onboarding?.completedStepsCount ?: 0
            binding.progressBar.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_fb0164))
            binding.progressBar.progressBackgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_fb0164))
            binding.progressTextView.visible()
            // The text is read back from the bar, so it shows the progress after ProgressBar
            // clamps it to the range 0 to max.
            binding.progressTextView.text = "${binding.progressBar.progress}/${binding.progressBar.max}"
        } else {
            Glide.with(context)
                .load(profileStatus?.user?.avatar?.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.photoImageView)
            // A missing next level gives 0 here, but that case is overridden below by forcing the
            // bar to 1 of 1.
            val maxExperience = profileStatus?.game?.nextLevelExperience ?: 0
            val players = experience ?: 0

            // Without a next level the bar is shown as full
            val isObstackle = profileStatus?.game?.nextLevelExperience == null

            binding.progressBar.max = if (isObstackle) 1 else maxExperience
            binding.progressBar.progress = if (isObstackle) 1 else players

            // Yellow when the bar is forced full or the experience has reached the target, for
            // example 500 of 400; 300 of 400 stays purple.
            val progressColorId = if (isObstackle || maxExperience <= players) {
                R.color.yellow_ffe249
            } else {
                R.color.purple_7927eb
            }
            binding.progressBar.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, progressColorId))
            binding.progressBar.progressBackgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, progressColorId))

            binding.progressTextView.gone()
        }

        bindLevelItem(profileStatus?.game)
        bindJettonItem()
        bindMessage(profileStatus?.tooltip)
    }

    private fun bindLevelItem(game: ProfileStatusGame?) {
        binding.levelTextView.text = game?.level?.number?.toString()

        // Cancelling first keeps repeated binds from leaving several timers writing to the same
        // subtitle.
        countDownTimer?.cancel()

        val currentTimestamp = System.currentTimeMillis()
        // Null when there is no booster or no end time; the string is parsed with the default date
        // pattern.
        val boosterEndTimestamp = game?.booster?.endAt
            ?.let { parseDate(it, DatePattern.PATTERN_DEFAULT) }
            ?.time

        // Only an end time still in the future shows the countdown; a past or absent one shows the
        // plain level label.
        if (boosterEndTimestamp != null && boosterEndTimestamp > currentTimestamp) {
            binding.levelSubtitleTextView.text = null
            binding.levelSubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.pict_hot_grey,
                0,
                0,
                0
            )

            // The remaining time is measured against the clock again, with a tick every second.
            countDownTimer = object : CountDownTimer(
                boosterEndTimestamp - System.currentTimeMillis(),
                TimeUnit.SECONDS.toMillis(1)
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Days, hours, minutes and seconds are split out by remainder; the largest
                    // nonzero unit picks the format.
                    val remaining = max(0L, millisUntilFinished)
                    val days = (remaining / TimeUnit.DAYS.toMillis(1)).toInt()
                    val hours =
                        ((remaining % TimeUnit.DAYS.toMillis(1)) / TimeUnit.HOURS.toMillis(1)).toInt()
                    val minutes =
                        ((remaining % TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(1)).toInt()
                    val seconds =
                        ((remaining % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()
                    // For example 90,061,000 ms is 1 d 1 h 1 min 1 s and uses timer_1 with 1 and
                    // 1; 3,725,000 ms is 1 h 2 min 5 s and uses timer_2 with 1 and 2; under a
                    // minute only seconds are shown.
                    if (days > 0) {
                        binding.levelSubtitleTextView.text =
                            context.getString(R.string.home_header_booster_timer_1, days, hours)
                    } else if (hours > 0) {
                        binding.levelSubtitleTextView.text =
                            context.getString(R.string.home_header_booster_timer_2, hours, minutes)
                    } else if (minutes > 0) {
                        binding.levelSubtitleTextView.text =
                            context.getString(R.string.home_header_booster_timer_3, minutes, seconds)
                    } else {
                        binding.levelSubtitleTextView.text =
                            context.getString(R.string.home_header_booster_timer_4, seconds)
                    }
                }

                override fun onFinish() {
                    onBoosterEnded?.invoke()
                }
            }
            countDownTimer?.start()
        } else {
            // Restores the plain label and removes the flame icon the countdown branch set.
            binding.levelSubtitleTextView.text = resources.getString(R.string.home_header_level)
            binding.levelSubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun bindJettonItem() {
        // The jetton item shows the experience value; null clears the text.
        binding.jettonTextView.text = experience?.toString()
    }

    private fun bindMessage(message: SystemNavBarTooltip?) {
        // Text and icon are loaded even when the views end up hidden.
        binding.tooltipTextView.text = message?.body

        Glide.with(context)
            .load(message?.icon)
            .into(binding.tooltipImageView)

        // All five tooltip views share one condition: hidden when the body is null or blank or the
        // tooltip was closed, otherwise visible.
        binding.tooltipTextView.visibility =
            if (message?.body.isNullOrBlank() || isTooltipClosed) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.tooltipImageView.visibility =
            if (message?.body.isNullOrBlank() || isTooltipClosed) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.tooltipArrowImageView.visibility =
            if (message?.body.isNullOrBlank() || isTooltipClosed) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.tooltipBackgroundImageView.visibility =
            if (message?.body.isNullOrBlank() || isTooltipClosed) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.closeTooltipButton.visibility =
            if (message?.body.isNullOrBlank() || isTooltipClosed) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * The flag is set before binding so the null message hides every tooltip view now, and later
     * binds keep them hidden even with a non-blank body.
     */
    fun closeTooltip() {
        isTooltipClosed = true
        bindMessage(null)
    }

    /**
     * Stops the countdown so it no longer updates the subtitle or fires onBoosterEnded after the
     * owner is finished with the view.
     */
    fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Swaps the bell icon between the variant with the new-items mark and the plain one.
     */
    fun showNotificationsIndicator(exists: Boolean) {
        if (exists) {
            binding.homeHeaderNotification.setImageResource(R.drawable.pict_notification_new)
        } else {
            binding.homeHeaderNotification.setImageResource(R.drawable.pict_notification)
        }
    }
}
