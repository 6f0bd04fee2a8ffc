/*
 * Holds a small banner cell, the layout used for BANNER_CELL blocks. A click reports the holder's
 * current adapter position to the callback given to create. bind chooses one image URL from the
 * banner's map, keyed by size strings, and loads it with Glide.
 */
package ru.drarerex.goods.ui.products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.goods.databinding.ItemGoodsProductsSmallBannerBinding

class SmallBannerHolder private constructor(
    private val binding: ItemGoodsProductsSmallBannerBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Key tried first when choosing which image to load.
         */
        const val DEFAULT_IMAGE_SIZE = "328\u0445406"

        fun create(parent: ViewGroup, onClick: (position: Int) -> Unit): SmallBannerHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemGoodsProductsSmallBannerBinding.inflate(inflater, parent, false)

            return SmallBannerHolder(binding, onClick)
        }
    }

    init {
        // Registered once here instead of in bind, so recycling never stacks listeners; the
        // position can be -1 during removal.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: BannerResponse): Unit = with(binding) {
        val images = item.images
        // Prefer the default size, otherwise fall back to the first available image
        val imageUrl = if (images.isNullOrEmpty()) {
            null
        } else if (images.containsKey(DEFAULT_IMAGE_SIZE)) {
            images[DEFAULT_IMAGE_SIZE]
        } else {
            // This branch runs only for a non-empty map, so first() cannot throw here.
            images[images.keys.first()]
        }

        Glide.with(imageView).load(imageUrl).into(imageView)
    }
}
