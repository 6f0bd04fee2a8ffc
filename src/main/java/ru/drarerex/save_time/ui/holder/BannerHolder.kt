/*
 * Shows one banner as a clickable image: create inflates the layout against the parent without
 * attaching it, a click reports the current adapter position, and bind picks one URL from the
 * banner's image map and loads it with Glide.
 */
package ru.drarerex.save_time.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.save_time.databinding.ItemSaveTimeBannerBinding

class BannerHolder private constructor(
    private val binding: ItemSaveTimeBannerBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Key that bind looks up first in the banner's image map.
         */
        const val DEFAULT_IMAGE_SIZE = "686х272"

        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit,
        ): BannerHolder {
            val binding = ItemSaveTimeBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerHolder(
                binding = binding,
                onClick = onClick,
            )
        }

    }

    init {
        itemView.setOnClickListener {
            // The position is read at click time, not bind time, so it can be
            // RecyclerView.NO_POSITION if the item has already left the adapter.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: BannerResponse) {
        // Prefer the default size, otherwise fall back to the first available image
        val imageUrl = if (item.images.isNullOrEmpty()) {
            null
        } else if (item.images?.contains(DEFAULT_IMAGE_SIZE) == true) {
            item.images?.get(DEFAULT_IMAGE_SIZE)
        } else {
            val images = item.images
            if (images != null) {
                // The map is known to be non-empty here, so first() cannot throw; it takes
                // whichever key the map yields first.
                val key = item.images?.keys?.first()
                images[key]
            } else {
                null
            }
        }

        Glide.with(itemView)
            .load(imageUrl)
            .into(binding.imageView)
    }

}
