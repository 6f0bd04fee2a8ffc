/*
 * Shows the closing row of the cheque: the total in rubles and, when it is positive, a total bonus
 * count with its label. create inflates the layout without attaching it. The adapter calls bind
 * with its stored price and bonus pair, which is null before setData runs.
 */
package ru.drarerex.goods.ui.cheque_info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsChequeInfoTotalPriceBinding

internal class TotalPriceHolder private constructor(private val binding: ItemGoodsChequeInfoTotalPriceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bottomItem: Pair<Double, Int>?) {
        // With a null pair, the price template receives null rather than a formatted number.
        binding.totalPrice.text =
            itemView.resources.getString(R.string.goods_cheque_info_price_rubles_holder,  bottomItem?.first?.formatToShort())

        // A null pair, or a bonus of 0 or below, hides the label and the value together. Setting
        // visibility on every bind keeps a recycled row from showing a previous state.
        if (bottomItem?.second != null && bottomItem.second > 0) {
            binding.totalBonus.text =
                itemView.resources.getString(R.string.goods_cheque_info_price_bonuses_holder, bottomItem.second)
            binding.totalBonusLabel.visible()
            binding.totalBonus.visible()
        } else {
            binding.totalBonusLabel.gone()
            binding.totalBonus.gone()
        }
    }

    companion object {
        fun create(parent: ViewGroup): TotalPriceHolder {
            return TotalPriceHolder(
                ItemGoodsChequeInfoTotalPriceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
