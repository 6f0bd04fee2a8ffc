/*
 * Binds one product row of the cheque: its name, price, quantity and an optional bonus line, all
 * taken from a GoodsScannerChequeInfoElement. Instances come only from create, which inflates the
 * row layout without attaching it, so RecyclerView attaches the row itself.
 */
package ru.drarerex.goods.ui.cheque_info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsScannerChequeInfoElement
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsChequeInfoProductBinding

internal class ProductViewHolder private constructor(
    private val binding: ItemGoodsChequeInfoProductBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GoodsScannerChequeInfoElement) {
        binding.nameTextView.text = item.name
        binding.priceTextView.text = itemView.resources.getString(R.string.goods_cheque_info_price_rubles_holder,

                item.amount?.toDoubleOrNull()?.formatToShort())

        // Null, non-numeric or non-positive bonus text, for example "0", "abc" or "1.5", hides the
        // bonus view. Otherwise the original text is shown.
        if ((item.bonuses?.toIntOrNull() ?: 0) > 0) {
            binding.bonusTextView.text = itemView.resources.getString(R.string.goods_cheque_info_price_bonuses_holder,
                item.bonuses)
            binding.bonusTextView.visible()
        } else {
            // The view is hidden on every bind because a recycled holder may still show a previous
            // product's bonus.
            binding.bonusTextView.gone()
        }
        binding.counterTextView.text = item.quantity
    }

    companion object {
        fun create(parent: ViewGroup): ProductViewHolder {
            return ProductViewHolder(
                ItemGoodsChequeInfoProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
