/*
 * Fills one conditions page: a PERCENT bonus is shown through formatToPercent with no icon, any
 * other type shows the raw value with the bonus picture at the end of the text, and the
 * description text is set last.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level.adapter

import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersPartnerConditionsBinding
import ru.drarerex.offers.model.BonusWithConditions

class ConditionsPagerHolder(private val binding: ItemOffersPartnerConditionsBinding) {

    fun bind(bonusWithConditions: BonusWithConditions) {
        if (bonusWithConditions.bonusValueType == PartnerBonusValueType.PERCENT) {
            binding.percentTextView.text = bonusWithConditions.value?.formatToPercent()
            binding.percentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // The string template renders a null value or description as the text null.
            binding.percentTextView.text = "${bonusWithConditions.value}"
            binding.percentTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.pict_bonus_black,
                0
            )
        }

        binding.descriptionTextView.text = "${bonusWithConditions.description}"
    }
}
