/*
 * Shows one achievement as a list row: the image is loaded with Glide, cropped to fill the view
 * and then cut to the achievement mask shape, and the name is drawn black when achieved and grey
 * otherwise. Holders are built through create, which inflates the row without attaching it to the
 * parent. The click listener set in init passes the holder's current adapter position to the
 * caller's callback.
 */
package ru.drarerex.profile.ui.achievements.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.MaskTransformation
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileAchievementBigBinding

class AchievementHolder private constructor(
    private val binding: ItemProfileAchievementBigBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(achievement: GameAchievement) {
        // The options are rebuilt on every bind, and the crop runs before the mask, so the mask
        // shapes the already cropped bitmap.
        val requestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                MaskTransformation(R.drawable.img_achievement_mask)
            )
        )

        Glide.with(itemView.context)
            .load(achievement.image)
            .apply(requestOptions)
            .into(binding.logoImageView)

        binding.titleTextView.text = achievement.name

        // achieved is nullable, so both null and false give the grey color.
        val titleTextColor = if (achievement.achieved == true) {
            Color.BLACK
        } else {
            ContextCompat.getColor(itemView.context, R.color.grey_a4b1c2)
        }

        binding.titleTextView.setTextColor(titleTextColor)
    }

    init {
        itemView.setOnClickListener {
            // The position is read at click time, so it follows later moves. It can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed, and that value is
            // passed on unchanged.
            onClick.invoke(bindingAdapterPosition)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit
        ): AchievementHolder {
            return AchievementHolder(
                ItemProfileAchievementBigBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick
            )
        }
    }
}
