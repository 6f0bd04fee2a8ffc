/*
 * Shows one game achievement as a small image clipped to a mask shape, as an item in a
 * RecyclerView. Instances come only from create, which also wires the click.
 */
package ru.drarerex.profile.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileAchievementMiniBinding
import jp.wasabeef.glide.transformations.MaskTransformation

class AchievementsViewHolder private constructor(
    private val binding: ItemProfileAchievementMiniBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: ((position: Int) -> Unit),
        ): AchievementsViewHolder {

            val binding = ItemProfileAchievementMiniBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val holder = AchievementsViewHolder(binding)
            // The listener is set once per holder and reads bindingAdapterPosition at click time,
            // so it reports the current position after moves; it is -1 when the item is no longer
            // bound.
            holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
            return holder
        }

    }

    fun bind(gameAchievement: GameAchievement) {
        Glide
            .with(itemView)
            .load(gameAchievement.image)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        MaskTransformation(R.drawable.img_achievement_mask)
                    )
                )
            )
            .into(binding.logoImageView)
    }
}
