/*
 * Row holder for a product with a special offer: bind loads the image, shows the cashback text
 * only when it is present, and sets the title and offer label. The click listener is set once in
 * init and reports the current adapter position.
 */
package ru.drarerex.offers.ui.deal_details.promo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.databinding.ItemOffersGoodsProductsLargeProductBinding

class LargeProductHolder private constructor(
    private val binding: ItemOffersGoodsProductsLargeProductBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it follows moves; it is
            // RecyclerView.NO_POSITION (-1) if the row is no longer bound to the adapter.
            onClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: GoodsListProduct) {
        Glide.with(binding.imageView)
            .load(item.image)
            .into(binding.imageView)

        if (item.cashbackValue != null) {
            binding.bonusTextView.text = item.cashbackValue
            binding.bonusTextView.visible()
        } else {
            // Hidden with gone so a recycled row does not keep an earlier item's bonus.
            binding.bonusTextView.gone()
        }

        binding.titleTextView.text = item.name
        binding.specialTextView.text = item.specialOffer?.label
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit
        ): LargeProductHolder {
            val binding = ItemOffersGoodsProductsLargeProductBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return LargeProductHolder(binding, onClick)
        }
    }

}
