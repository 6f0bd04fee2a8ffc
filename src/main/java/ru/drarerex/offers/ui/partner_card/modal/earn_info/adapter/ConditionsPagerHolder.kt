/*
 * Fills one condition page. A percent bonus shows the formatted percent with no icon, while any
 * other value type shows the amount with a bonus icon at the end. The description is set in both
 * cases.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info.adapter

import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersPartnerConditionsBinding
import ru.drarerex.offers.model.BonusWithConditions

class ConditionsPagerHolder(
    private val binding: ItemOffersPartnerConditionsBinding,
) {

    fun bind(item: BonusWithConditions) {
        if (item.bonusValueType == PartnerBonusValueType.PERCENT) {
            binding.percentTextView.text = item.condition.percent?.formatToPercent()
            binding.percentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // The amount is shown through its string form, with no rounding.
            binding.percentTextView.text = "${item.condition.amount}"
            binding.percentTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.pict_bonus_fill_black_20,
                0,
            )
        }
        binding.descriptionTextView.text = item.description
    }

}
