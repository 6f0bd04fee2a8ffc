/*
 * Sets only the note text of a product-layout slide; the title and images keep what the layout
 * defines.
 */
package ru.drarerex.offers.ui.partner_details.adapter

import ru.drarerex.offers.databinding.ItemOffersPartnerSlideProductBinding
import ru.drarerex.offers.model.SliderPage

internal class QrSlideHolder(private val binding: ItemOffersPartnerSlideProductBinding) {

    fun bind(sliderPage: SliderPage) {
        binding.noteTextView.text = sliderPage.description
    }
}
