/*
 * Binds one large product card: Glide loads the image, and the views show the name, the
 * special-offer label and, when present, the cashback value. create inflates the layout without
 * attaching it, and a click reports the holder's adapter position, which ProductsAdapter converts
 * into a product index.
 */
package ru.drarerex.goods.ui.similar_products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.databinding.ItemGoodsLargeProductBinding

class LargeProductHolder private constructor(
    private val binding: ItemGoodsLargeProductBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: GoodsListProduct) {
        binding.apply {
            Glide
                .with(imageView)
                .load(item.image)
                .into(imageView)

            // The bonus view is hidden rather than left blank when cashbackValue is null; both
            // branches are needed so a recycled card does not show the previous product's bonus.
            if (item.cashbackValue != null) {
                bonusTextView.text = item.cashbackValue
                bonusTextView.visible()
            } else {
                bonusTextView.gone()
            }
            titleTextView.text = item.name
            // A null label sets empty text, while the view itself stays visible.
            specialTextView.text = item.specialOffer?.label
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit) = LargeProductHolder(
            ItemGoodsLargeProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick = onClick
        )
    }
}
