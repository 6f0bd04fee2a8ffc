/*
 * Draws one achievement as a logo that Glide loads, crops and masks. It passes taps to the caller
 * as the row's adapter position. Rows are built only through `create`, which inflates the binding
 * without attaching it, because RecyclerView attaches rows itself.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemAchievementMiniBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.MaskTransformation
import ru.drarerex.core.model.network.GameAchievement

class AchievementsViewHolder private constructor(
    private val binding: ItemAchievementMiniBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the tap happens, not when the row is bound, so it follows the
        // row's current place in the adapter.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(achievement: GameAchievement) {
        // Order matters: CenterCrop first fills the target bounds, and then the mask drawable
        // shapes that cropped bitmap.
        val transformations = MultiTransformation(
            CenterCrop(),
            MaskTransformation(R.drawable.pict_achievement_mask)
        )

        // `bitmapTransform` puts these transformations in place of Glide's default one that
        // follows the ImageView's scale type.
        Glide.with(itemView)
            .load(achievement.logo)
            .apply(RequestOptions.bitmapTransform(transformations))
            .into(binding.logoImageView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit
        ) =
            AchievementsViewHolder(
                ItemAchievementMiniBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick
            )
    }
}
