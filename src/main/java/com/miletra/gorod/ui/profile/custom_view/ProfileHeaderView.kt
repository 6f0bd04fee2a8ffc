/*
 * Custom profile header that inflates its own layout, forwards taps to nullable callback
 * properties, and fully redraws whenever profileStatus is assigned. Each assignment runs bind: it
 * loads the avatar, fills the bonus and achievement data, then shows either an onboarding progress
 * bar or an experience/level bar, and finally updates the lounge, level and jetton items. The
 * level item can start a one-second CountDownTimer for an active booster, which calls
 * onBoosterEnded when it runs out. The host should call onDestroy to stop that timer. Region text
 * is set on its own through setRegion.
 */
package com.miletra.gorod.ui.profile.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ViewProfileHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.LoungeStatus
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.model.network.ProfileStatusGame
import ru.drarerex.core.model.network.Region
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ProfileHeaderView : ConstraintLayout {

    /**
     * Each callback is read at tap time, so it can be assigned after construction; while it is
     * null the tap does nothing.
     */
    var onBonusesItemClick: (() -> Unit)? = null
    var onLevelItemClick: (() -> Unit)? = null
    var onJettonItemClick: (() -> Unit)? = null
    var onAvatarClick: (() -> Unit)? = null
    var onAchievementItemClick: ((GameAchievement) -> Unit)? = null
    var onAchievementMoreClick: (() -> Unit)? = null
    var onLoungeClick: (() -> Unit)? = null
    var onOnboardingClick: (() -> Unit)? = null
    var onBoosterEnded: (() -> Unit)? = null

    private lateinit var binding: ViewProfileHeaderBinding
    /**
     * Holds the booster timer currently running so a rebind or onDestroy can cancel it, keeping at
     * most one timer writing to the level subtitle.
     */
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * All three constructors call this, so binding is ready before any property setter can run;
     * inflating with attachToRoot true adds the layout as children of this view.
     */
    private fun init() {
        binding = ViewProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.avatarImageView.setOnClickListener { onAvatarClick?.invoke() }
        binding.levelContainer.setOnClickListener { onLevelItemClick?.invoke() }
        binding.bonusesContainer.setOnClickListener { onBonusesItemClick?.invoke() }
        binding.jettonContainer.setOnClickListener { onJettonItemClick?.invoke() }
        binding.loungeLayout.setOnClickListener { onLoungeClick?.invoke() }
        binding.onboardingButtonTextView.setOnClickListener { onOnboardingClick?.invoke() }

        binding.achievementsView.setOnAchievementClick { onAchievementItemClick?.invoke(it) }
        binding.achievementsView.setOnMoreClick { onAchievementMoreClick?.invoke() }
    }

    /**
     * Every assignment, including null or an unchanged value, triggers a full rebind; with null
     * the progress bar takes the level branch and is drawn full in yellow, and the lounge row is
     * hidden.
     */
    var profileStatus: ProfileStatus? = null
        set(value) {
            field = value
            bind()
        }

    private fun bind() {
        Glide.with(context)
            .load(profileStatus?.user?.avatar?.avatar)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(resources.getDimension(R.dimen.size_6).toInt(), 0)))
            .into(binding.avatarImageView)

        binding.emptyAvatarTextView.text = profileStatus?.user?.avatarInfo?.message
        // The empty-avatar message stays visible unless uploaded is exactly true, so a missing
        // user or a null flag also shows it.
        binding.emptyAvatarTextView.visibility = if (profileStatus?.user?.avatarInfo?.uploaded == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.bonusTextView.text = profileStatus?.user?.availableBonuses?.toString()
        binding.achievementsView.setAchievements(profileStatus?.game?.achievements)

        // The onboarding branch runs only when completed is explicitly false; a null onboarding or
        // a null flag falls through to the level bar.
        if (profileStatus?.onboarding?.completed == false) {
            val color = ContextCompat.getColor(context, R.color.red_fb0164)

            // Missing counts fall back to max 1 and progress 0, giving an empty bar; the text
            // reads the values back from the bar, so stepsCount 5 and completedStepsCount 3 pass
            // progress 3 and max 5.
            binding.progressBar.max = profileStatus?.onboarding?.stepsCount ?: 1
            binding.progressBar.progress = profileStatus?.onboarding?.completedStepsCount ?: 0
            binding.progressBar.progressTintList = ColorStateList.valueOf(color)
            binding.progressBar.progressBackgroundTintList = ColorStateList.valueOf(color)
            binding.progressTextView.text = context.getString(R.string.profile_text_onboarding_progress, binding.progressBar.progress, binding.progressBar.max)
            binding.progressTextView.setTextColor(color)
            // The label switches to the complete action once the counts match, even though
            // completed is still false; two null counts also compare equal here.
            binding.onboardingButtonTextView.setText(
                if (profileStatus?.onboarding?.stepsCount == profileStatus?.onboarding?.completedStepsCount) {
                    R.string.profile_text_complete_onboarding
                } else {
                    R.string.profile_text_open_onboarding
                }
            )
            binding.onboardingButtonTextView.visible()
        } else {
            val max = profileStatus?.game?.nextLevelExperience ?: 0
            val progress = profileStatus?.game?.experience ?: 0
            // No next level: the bar is shown full
            val isMax = profileStatus?.game?.nextLevelExperience == null

            // With nextLevelExperience 1000 and experience 300 the bar is 300/1000 in purple; with
            // experience 1200 the bar fills and turns yellow because progress >= max; with no next
            // level it is 1/1 in yellow.
            binding.progressBar.max = if (isMax) 1 else max
            binding.progressBar.progress = if (isMax) 1 else progress
            val color = if (isMax || progress >= max) {
                R.color.yellow_ffe249
            } else {
                R.color.purple_7927eb
            }.let { ContextCompat.getColor(context, it) }
            binding.progressBar.progressTintList = ColorStateList.valueOf(color)
            binding.progressBar.progressBackgroundTintList = ColorStateList.valueOf(color)
            binding.progressTextView.text = profileStatus?.game?.level?.name
            binding.progressTextView.setTextColor(ContextCompat.getColor(context, R.color.grey_a4b1c2))
            binding.onboardingButtonTextView.gone()
        }

        // These three run on every bind, so each one must fully reset its views from the given
        // data.
        bindLounge(profileStatus?.lounge)
        bindLevelItem(profileStatus?.game)
        bindJettonItem(profileStatus?.game)
    }

    /**
     * A null lounge hides the whole row; allowed being false or null shows the inactive picture
     * with a grey title.
     */
    private fun bindLounge(lounge: LoungeStatus?) {
        if (lounge != null) {
            if (lounge.allowed == true) {
                binding.loungeImageView.setImageResource(R.drawable.pict_lounge)
                binding.loungeTitleTextView.setTextColor(Color.BLACK)
            } else {
                binding.loungeImageView.setImageResource(R.drawable.pict_lounge_inactive)
                binding.loungeTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.grey_a4b1c2))
            }

            binding.loungeTitleTextView.text = lounge.title
            binding.loungeLayout.visible()
        } else {
            binding.loungeLayout.gone()
        }
    }

    private fun bindLevelItem(game: ProfileStatusGame?) {
        binding.levelTextView.text = game?.level?.number?.toString()

        val booster = game?.booster
        // A missing endAt, or a parse that yields null, is treated as no booster.
        val boosterEndAtTime = booster?.endAt?.let { parseDate(it, DatePattern.PATTERN_DEFAULT) }?.time

        // The old timer is cancelled before deciding anything, so a rebind without a booster also
        // stops a previous countdown.
        countDownTimer?.cancel()
        // Only an end time still in the future starts a countdown; a past time shows the plain
        // level subtitle with no icon.
        if (boosterEndAtTime != null && boosterEndAtTime > System.currentTimeMillis()) {
            binding.levelSubtitleTextView.text = null
            binding.levelSubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_hot_grey, 0, 0, 0)
            val timer = object : CountDownTimer(
                boosterEndAtTime - System.currentTimeMillis(), TimeUnit.SECONDS.toMillis(1)
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining time is split into days, hours, minutes and seconds, and the
                    // two largest nonzero units are shown: 90,061,000 ms gives 1 day, 1 hour
                    // (timer_1), 3,725,000 ms gives 1 hour, 2 minutes (timer_2), and under a
                    // minute only seconds.
                    val time = max(0L, millisUntilFinished)

                    val days = (time / TimeUnit.DAYS.toMillis(1)).toInt()
                    val hours = (time % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()
                    val minutes = (time % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt()
                    val seconds = (time % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)).toInt()

                    if (days > 0) {
                        binding.levelSubtitleTextView.text = context.getString(R.string.home_header_booster_timer_1, days, hours)
                    } else if (hours > 0) {
                        binding.levelSubtitleTextView.text = context.getString(R.string.home_header_booster_timer_2, hours, minutes)
                    } else if (minutes > 0) {
                        binding.levelSubtitleTextView.text = context.getString(R.string.home_header_booster_timer_3, minutes, seconds)
                    } else {
                        binding.levelSubtitleTextView.text = context.getString(R.string.home_header_booster_timer_4, seconds)
                    }
                }

                // Runs only when the countdown reaches its end, not after cancel; until the next
                // rebind the subtitle keeps the last tick text.
                override fun onFinish() {
                    onBoosterEnded?.invoke()
                }
            }
            // start returns the same timer, so the field holds the running instance.
            countDownTimer = timer.start()
        } else {
            binding.levelSubtitleTextView.text = resources.getString(R.string.home_header_level)
            binding.levelSubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun bindJettonItem(game: ProfileStatusGame?) {
        // Shows the experience value, read from profileStatus rather than the game parameter; both
        // refer to the same object when called from bind.
        binding.jettonTextView.text = profileStatus?.game?.experience?.toString()
    }

    /**
     * Stops tick and finish callbacks so they no longer touch the views; a later profileStatus
     * assignment can start a fresh timer.
     */
    fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Independent of profileStatus and not reset by bind; a null region hides the text view.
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
