/*
 * Binds one lounge photo by loading its image URL into an ImageView with Glide. Instances come
 * only from `create`, which inflates the row without attaching it to the parent.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.databinding.ItemLoungePhotoBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.LoungePhoto

class LoungePhotoViewHolder private constructor(private val binding: ItemLoungePhotoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(loungePhoto: LoungePhoto) {
        // `images` may be null, and then Glide is given a null model instead of a URL.
        Glide.with(itemView)
            .load(loungePhoto.images?.photo)
            .into(binding.photoImageView)
    }

    companion object {
        fun create(parent: ViewGroup): LoungePhotoViewHolder {
            return LoungePhotoViewHolder(
                ItemLoungePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
