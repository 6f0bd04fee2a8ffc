/*
 * Fills a product slide from a SliderPage: the title and note text come from the page, while both
 * images are fixed resources.
 */
package ru.drarerex.offers.ui.partner_details.adapter

import com.bumptech.glide.Glide
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersPartnerSlideProductBinding
import ru.drarerex.offers.model.SliderPage

internal class MagnitSlideHolder(private val binding: ItemOffersPartnerSlideProductBinding) {

    fun bind(sliderPage: SliderPage) {
        with(binding) {
            titleTextView.text = sliderPage.stringTitle
            noteTextView.text = sliderPage.description
            // Neither image depends on the page, so slides bound here differ only in their text.
            sliceImageView.setImageResource(R.drawable.rect_purple_lt64_rt8_b8)

            Glide
                .with(root)
                .load(R.drawable.ic_coupon_3)
                .into(image)
        }
    }
}
