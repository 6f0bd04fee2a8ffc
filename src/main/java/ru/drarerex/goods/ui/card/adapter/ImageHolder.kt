/*
 * Loads the image at the given URL into the item's image view with Glide, using the root view's
 * context.
 */
package ru.drarerex.goods.ui.card.adapter

import com.bumptech.glide.Glide
import ru.drarerex.goods.databinding.ItemGoodsCardImageBinding

class ImageHolder(
    private val binding: ItemGoodsCardImageBinding,
) {

    fun bind(imageUrl: String) {
        Glide.with(binding.root.context)
            .load(imageUrl)
            .into(binding.imageView)
    }

}
