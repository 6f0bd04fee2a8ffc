/*
 * Renders a profile header from a ProfileStatus: the avatar, bonuses, achievements, either a level
 * bar or onboarding progress, a lounge entry and a booster countdown. Assigning profileStatus
 * re-runs bind, which fills the views directly and hands the lounge and level tile to bindLounge
 * and bindLevelItem. bindLevelItem replaces a CountDownTimer that rewrites the level subtitle each
 * second and reports the end through onBoosterEnded. init runs from every constructor, inflates
 * the binding and routes clicks to the nullable callback fields. Only onDestroy and a new bind
 * stop a running timer, and setRegion is set apart from profileStatus.
 */
package ru.drarerex.profile.ui.profile.custom_view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.LoungeStatus
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.model.network.ProfileStatusGame
import ru.drarerex.core.model.network.Region
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ViewProfileHeaderBinding

class ProfileHeaderView : ConstraintLayout {

    /**
     * Every assignment rebinds, even with null or the same object. With null, the onboarding
     * branch runs with max 1 and progress 0, and because both step counts are null and so equal,
     * it shows the reward label.
     */
    var profileStatus: ProfileStatus? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Callbacks are read when a click happens, so they may be assigned or replaced after
     * inflation. A null callback makes the click do nothing.
     */
    var onAvatarClick: (() -> Unit)? = null
    var onLevelItemClick: (() -> Unit)? = null
    /**
     * Fires only from the timer's onFinish, so a booster that has already expired when bound never
     * triggers it.
     */
    var onBoosterEnded: (() -> Unit)? = null
    var onBonusesItemClick: (() -> Unit)? = null
    var onJettonItemClick: (() -> Unit)? = null
    var onAchievementItemClick: ((GameAchievement) -> Unit)? = null
    var onAchievementMoreClick: (() -> Unit)? = null

    var onLoungeClick: (() -> Unit)? = null

    var onOnboardingClick: (() -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in init, which each constructor calls before any property setter can run.
     */
    private lateinit var binding: ViewProfileHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun bind() {
        Glide.with(context)
            .load(profileStatus?.user?.avatar?.avatar)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        resources.getDimension(R.dimen.size_6).toInt(),
                        0
                    )
                )
            )
            .into(binding.avatarImageView)

        binding.emptyAvatarTextView.setText(profileStatus?.user?.avatarInfo?.message)
        // Only an explicit uploaded == true hides the hint, so missing avatar info keeps it
        // visible.
        binding.emptyAvatarTextView.isVisible = profileStatus?.user?.avatarInfo?.uploaded != true

        binding.bonusTextView.setText(profileStatus?.user?.availableBonuses?.toString())

        binding.achievementsView.setAchievements(profileStatus?.game?.achievements)

        val onboarding = profileStatus?.onboarding

        // Only an onboarding marked completed shows the level bar; a null onboarding falls through
        // to the onboarding progress.
        if (onboarding?.completed == true) {
            binding.levelProgressLayout.visible()
            binding.onboardingProgressLayout.gone()

            val levelGame = profileStatus?.game
            // With no next-level threshold, max and progress are both 1, so the bar is full. For
            // example, experience 300 of 1000 shows 30% in purple, while 1000 of 1000 or a missing
            // threshold shows a full yellow bar.
            val hasDestinationLevel = levelGame?.nextLevelExperience != null
            val nextLevelExperience = levelGame?.nextLevelExperience ?: 0
            val experience = levelGame?.experience ?: 0

            binding.levelProgressbar.setMax(
                if (hasDestinationLevel) nextLevelExperience else 1
            )
            binding.levelProgressbar.setProgress(
                if (hasDestinationLevel) experience else 1
            )

            val indicatorColorResId = if (hasDestinationLevel && experience < nextLevelExperience) {
                R.color.purple_7927eb
            } else {
                R.color.yellow_ffe249
            }
            // The track colour follows the same rule as the indicator, so both turn yellow
            // together.
            val trackColorResId = if (hasDestinationLevel && experience < nextLevelExperience) {
                R.color.purple_7927eb_15
            } else {
                R.color.yellow_ffe249_15
            }
            binding.levelProgressbar.setIndicatorColor(ContextCompat.getColor(context, indicatorColorResId))
            binding.levelProgressbar.trackColor = ContextCompat.getColor(context, trackColorResId)

            binding.levelProgressTextView.setText(levelGame?.level?.name)

            binding.levelProgressTextView.setTextColor(ContextCompat.getColor(context, R.color.grey_a4b1c2))
            binding.onboardingButtonTextView.gone()
        } else {
            binding.levelProgressLayout.gone()
            binding.onboardingProgressLayout.visible()

            // A null step count falls back to max 1 so the bar still has a range.
            binding.onboardingProgressbar.max = onboarding?.stepsCount ?: 1
            binding.onboardingProgressbar.progress = onboarding?.completedStepsCount ?: 0

            // The label reads the values back from the progress bar, which keeps progress within
            // its max. So 5 completed of 3 steps is shown as 3 of 3.
            binding.onboardingProgressTextView.text = context.getString(
                R.string.profile_onboarding_progress_params,
                binding.onboardingProgressbar.progress,
                binding.onboardingProgressbar.max
            )

            // Equal counts, including both being null, switch the button to the reward text.
            val reward = onboarding?.stepsCount == onboarding?.completedStepsCount
            binding.onboardingButtonTextView.setText(
                if (reward) R.string.profile_get_reward else R.string.profile_open_onboarding
            )

            binding.onboardingButtonTextView.visible()
        }

        bindLounge(profileStatus?.lounge)
        bindLevelItem(profileStatus?.game)

        binding.jettonTextView.text = profileStatus?.game?.experience?.toString()
    }

    /**
     * Shows the level number, then either a live booster countdown or the static level label in
     * the subtitle.
     */
    private fun bindLevelItem(game: ProfileStatusGame?) {
        binding.levelTextView.setText(game?.level?.number?.toString())

        // Becomes null when there is no booster or no end time, which selects the static label
        // below.
        val endBoosterTime = game
            ?.booster
            ?.endAt
            ?.let { it.parseDate(DatePattern.PATTERN_DEFAULT) }
            ?.time

        // A timer from a previous bind must not keep updating the subtitle
        countDownTimer?.cancel()

        // The end time is compared with the clock again, so an end in the past is treated like no
        // booster.
        if (endBoosterTime != null && endBoosterTime > System.currentTimeMillis()) {
            binding.levelSubtitleTextView.setText(null)
            binding.levelSubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hot_grey, 0, 0, 0)

            // The duration is taken from the moment of binding, and the timer ticks once per
            // second.
            val leftTime = endBoosterTime - System.currentTimeMillis()
            countDownTimer = object : CountDownTimer(leftTime, TimeUnit.SECONDS.toMillis(1)) {
                override fun onTick(millisUntilFinished: Long) {
                    val millis = max(0L, millisUntilFinished)

                    // For example, 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second.
                    val dayLeft = (millis / TimeUnit.DAYS.toMillis(1)).toInt()
                    val hourLeft = (millis % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()
                    val minuteLeft = (millis % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt()
                    val secondLeft = (millis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)).toInt()

                    // With days left it shows days and hours. Under an hour with minutes left it
                    // shows minutes and seconds, under a minute only seconds, and otherwise hours
                    // and minutes. The 90061000 ms example takes the first format with 1 and 1.
                    val timeText = when {
                        dayLeft > 0 -> context.getString(R.string.profile_timer_params_1, dayLeft, hourLeft)
                        hourLeft <= 0 && minuteLeft > 0 -> context.getString(R.string.profile_timer_params_3, minuteLeft, secondLeft)
                        hourLeft <= 0 -> context.getString(R.string.profile_timer_params_4, secondLeft)
                        else -> context.getString(R.string.profile_timer_params_2, hourLeft, minuteLeft)
                    }

                    binding.levelSubtitleTextView.setText(timeText)
                }

                override fun onFinish() {
                    onBoosterEnded?.invoke()
                }

            }.start()
        } else {
            binding.levelSubtitleTextView.text = resources.getString(R.string.profile_level)
            binding.levelSubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * A null lounge hides the whole entry. A lounge whose allowed flag is not exactly true gets
     * the inactive picture and a grey title.
     */
    private fun bindLounge(lounge: LoungeStatus?) {
        val loungeStatus = lounge
        if (loungeStatus != null) {
            val textColor = if (loungeStatus.allowed == true) {
                binding.loungeImageView.setImageResource(R.drawable.pict_metro_lounge_active)
                Color.BLACK
            } else {
                binding.loungeImageView.setImageResource(R.drawable.pict_metro_lounge_inactive)
                ContextCompat.getColor(context, R.color.grey_a4b1c2)
            }

            binding.loungeTitleTextView.setTextColor(textColor)
            binding.loungeTitleTextView.setText(loungeStatus.title)
            binding.loungeLayout.visible()
        } else {
            binding.loungeLayout.gone()
        }
    }

    /**
     * The binding is inflated with this view as its attached parent, and the achievement view's
     * own click hooks are forwarded to the matching fields here.
     */
    private fun init() {
        binding = ViewProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        binding.avatarImageView.setOnClickListener {
            onAvatarClick?.invoke()
        }
        binding.levelContainer.setOnClickListener {
            onLevelItemClick?.invoke()
        }
        binding.bonusesContainer.setOnClickListener {
            onBonusesItemClick?.invoke()
        }
        binding.jettonContainer.setOnClickListener {
            onJettonItemClick?.invoke()
        }
        binding.loungeLayout.setOnClickListener {
            onLoungeClick?.invoke()
        }
        binding.onboardingButtonTextView.setOnClickListener {
            onOnboardingClick?.invoke()
        }
        binding.achievementsView.setOnAchievementClick {
            onAchievementItemClick?.invoke(it)
        }
        binding.achievementsView.setOnMoreClick {
            onAchievementMoreClick?.invoke()
        }
    }

    /**
     * Cancels the booster timer so it stops updating the subtitle and will not call
     * onBoosterEnded.
     */
    fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Updated only by this call, so rebinding profileStatus leaves the region text as it is. A
     * null region hides the field.
     */
    fun setRegion(region: Region?) {
        if (region != null) {
            binding.regionTextView.text = region.name
            binding.regionTextView.visible()
        } else {
            binding.regionTextView.gone()
        }
    }

}
