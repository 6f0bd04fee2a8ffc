/*
 * Shows one achievement as a RecyclerView row: the holder inflates its layout, loads the logo
 * cropped to a mask shape and colours the title by whether the achievement is earned. Taps report
 * only the adapter position, so the caller must look up the item itself.
 */
package com.miletra.gorod.ui.achievements.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemAchievementBigBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.MaskTransformation
import ru.drarerex.core.model.network.GameAchievement

class AchievementHolder private constructor(
    private val binding: ItemAchievementBigBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Passes RecyclerView's current adapter position at tap time, not the position from the
        // last bind.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(achievement: GameAchievement) {
        // Center-crops the image first, then clips it to the mask drawable, so every logo gets the
        // same shape.
        val transformation = MultiTransformation(
            CenterCrop(), MaskTransformation(R.drawable.pict_achievement_mask)
        )
        Glide.with(itemView.context)
            .load(achievement.logo)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.logoImageView)
        binding.titleTextView.text = achievement.name
        binding.titleTextView.setTextColor(
            if (achievement.achieved == true) {
                Color.BLACK
            } else {
                ContextCompat.getColor(itemView.context, R.color.grey_a4b1c2)
            }
        )
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches row views
         * itself.
         */
        fun create(parent: ViewGroup, onClick: (position: Int) -> Unit) = AchievementHolder(
            ItemAchievementBigBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onClick
        )
    }
}
