/*
 * Builds a horizontal strip with at most two achievement logos, then a tile counting the rest.
 * Each assignment to achievements removes all children and builds them again. The click callbacks
 * are read only when a tile is tapped, so they can be set before or after the data.
 */
package com.miletra.gorod.ui.profile.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemAchievementMoreBinding
import com.miletra.gorod.databinding.ItemAchievementSmallBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.MaskTransformation
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.ProfileStatusGameAchievements

class AchievementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var achievements: ProfileStatusGameAchievements? = null
        set(value) {
            field = value
            // Any assignment, null included, runs the full rebuild.
            bind()
        }

    var onAchievementClick: ((GameAchievement) -> Unit)? = null
    var onMoreClick: (() -> Unit)? = null

    private fun init() {
        orientation = HORIZONTAL
        // A divider drawn only between children spaces the tiles apart.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.rect_trans)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun bind() {
        removeAllViews()
        // getOrNull lets lists shorter than two add fewer logos instead of throwing.
        achievements?.elements?.getOrNull(0)?.let { addView(getBoundAchievementView(it)) }
        achievements?.elements?.getOrNull(1)?.let { addView(getBoundAchievementView(it)) }
        (achievements?.total ?: return).let { total ->
            if (total > 2) {
                // The tile counts only achievements beyond the two logo slots, e.g. total 5 shows
                // 3. A null total returns early, leaving just the logos.
                addView(getBoundMoreView(total - 2))
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getBoundAchievementView(achievement: GameAchievement): View {
        val binding = ItemAchievementSmallBinding.inflate(LayoutInflater.from(context), this, false)
        // The logo is center-cropped first and then cut to the mask drawable's shape.
        Glide.with(context)
            .load(achievement.logo)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.pict_achievement_mask))))
            .into(binding.logoImageView)
        binding.root.setOnClickListener {
            onAchievementClick?.invoke(achievement)
        }
        return binding.root
    }

    private fun getBoundMoreView(moreCount: Int): View {
        val binding = ItemAchievementMoreBinding.inflate(LayoutInflater.from(context), this, false)
        binding.textView.text = context.getString(R.string.profile_text_achievements_count, moreCount)
        binding.root.setOnClickListener {
            onMoreClick?.invoke()
        }
        return binding.root
    }

    /**
     * Declared last, yet it runs during construction before any data can be assigned.
     */
    init {
        init()
    }
}
