/*
 * Holder for a single lounge photo in a RecyclerView, with no click handling. create inflates the
 * item layout without attaching it and leaves that to the RecyclerView.
 */
package ru.drarerex.profile.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.LoungePhoto
import ru.drarerex.profile.databinding.ItemProfileLoungePhotoBinding

class LoungePhotoViewHolder private constructor(
    private val binding: ItemProfileLoungePhotoBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
        ): LoungePhotoViewHolder {

            val binding = ItemProfileLoungePhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LoungePhotoViewHolder(binding)
        }

    }

    fun bind(loungePhoto: LoungePhoto) {
        // When images is null, Glide receives a null model and no photo is loaded into the view.
        Glide
            .with(itemView)
            .load(loungePhoto.images?.photo)
            .into(binding.photoImageView)
    }
}
