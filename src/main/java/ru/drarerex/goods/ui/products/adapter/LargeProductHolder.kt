/*
 * Holds the large product card used for goods with a SPECIAL offer. It shows the image, an
 * optional cashback badge, the name and the offer label. create inflates the binding, and init
 * registers the click once per holder, so bind only updates content when the holder is reused.
 */
package ru.drarerex.goods.ui.products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.databinding.ItemGoodsProductsLargeProductBinding

class LargeProductHolder private constructor(
    private val binding: ItemGoodsProductsLargeProductBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        fun create(parent: ViewGroup, onClick: (position: Int) -> Unit): LargeProductHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemGoodsProductsLargeProductBinding.inflate(inflater, parent, false)

            return LargeProductHolder(binding, onClick)
        }
    }

    init {
        // bindingAdapterPosition is read when the click happens rather than captured at bind, so
        // it stays current after items shift.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: GoodsDashboardBlockProduct) = with(binding) {
        Glide.with(imageView).load(item.image).into(imageView)

        // The badge is shown or hidden on every bind because holders are recycled, and a product
        // without cashback must not keep the previous product's badge.
        if (item.cashbackPercent != null) {
            bonusTextView.text = item.cashbackPercent
            bonusTextView.visible()
        } else {
            bonusTextView.gone()
        }

        titleTextView.text = item.name
        // A missing offer sets null, which leaves the label empty.
        specialTextView.text = item.specialOffer?.label
    }
}
