/*
 * Binds one deal product row: it loads the image with Glide, picks a red or grey heart from the
 * favourite flag, and shows the cashback label only when it has a value. The private constructor
 * and companion factory inflate the row, and each holder wires its two click callbacks once,
 * reporting the holder's adapter position rather than a product.
 */
package ru.drarerex.goods.ui.deal_products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsDealProductBinding

class ProductHolder private constructor(
    private val binding: ItemGoodsDealProductBinding,
    onProductClick: (Int) -> Unit,
    onLikeClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, so it follows moves in the list. It can be
        // RecyclerView.NO_POSITION (-1) if the row is no longer bound, so receivers must check the
        // index.
        itemView.setOnClickListener { onProductClick(bindingAdapterPosition) }
        binding.likeImageView.setOnClickListener { onLikeClick(bindingAdapterPosition) }
    }

    fun bind(product: GoodsListProduct) {
        Glide.with(binding.imageView).load(product.image).into(binding.imageView)

        // A null favourited flag counts as not favourited and gets the grey heart.
        if (product.favourited == true) {
            binding.likeImageView.setImageResource(R.drawable.pict_heart_red_24)
        } else {
            binding.likeImageView.setImageResource(R.drawable.pict_heart_grey2_24)
        }

        with(product) {
            binding.bonusTextView.text = cashbackValue
            binding.bonusTextView.isVisible = cashbackValue != null
            binding.nameTextView.text = name
        }
    }

    companion object {
        fun create(parent: ViewGroup, onProductClick: (Int) -> Unit, onLikeClick: (Int) -> Unit): ProductHolder {
            return ProductHolder(
                ItemGoodsDealProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onProductClick,
                onLikeClick
            )
        }
    }
}
