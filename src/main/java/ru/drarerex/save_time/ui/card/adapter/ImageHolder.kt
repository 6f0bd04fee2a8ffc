/*
 * Loads one image URL into the item's image view with Glide, using the context of the item's root
 * view.
 */
package ru.drarerex.save_time.ui.card.adapter

import com.bumptech.glide.Glide

import ru.drarerex.save_time.databinding.ItemSaveTimeCardImageBinding

class ImageHolder(
    private val binding: ItemSaveTimeCardImageBinding,
) {

    fun bind(imageUrl: String) {
        Glide.with(binding.root.context)
            .load(imageUrl)
            .into(binding.imageView)
    }
}
