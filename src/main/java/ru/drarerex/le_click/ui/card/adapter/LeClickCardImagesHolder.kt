/*
 * Loads one image URL through Glide into the bound image view, center-cropped, using the root
 * view's context.
 */
package ru.drarerex.le_click.ui.card.adapter

import com.bumptech.glide.Glide
import ru.drarerex.le_click.databinding.ItemLeClickCardImageBinding

class LeClickCardImagesHolder(private val binding: ItemLeClickCardImageBinding) {

    fun bind(imageUrl: String) {
        Glide.with(binding.root.context)
            .load(imageUrl)
            .centerCrop()
            .into(binding.imageView)
    }
}
