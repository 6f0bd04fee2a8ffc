/*
 * Row holder for a product in the compact layout: bind sets the image, like icon, cashback, title
 * and special-offer styling. It sets each view in both branches, so recycled rows carry nothing
 * over from earlier items. Row and like-icon clicks are wired once in init and report the adapter
 * position. create can optionally give the row a fixed width with margins.
 */
package ru.drarerex.offers.ui.deal_details.promo.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersGoodsProductsSmallProductBinding

class SmallProductHolder private constructor(
    private val binding: ItemOffersGoodsProductsSmallProductBinding,
    onClick: (position: Int) -> Unit,
    onLikeClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            onClick.invoke(bindingAdapterPosition)
        }

        // The like icon has its own listener, so taps on it go to onLikeClick instead of the row's
        // onClick.
        binding.likeImageView.setOnClickListener {
            onLikeClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: GoodsListProduct) {
        Glide.with(binding.imageView)
            .load(item.image)
            .into(binding.imageView)

        // favourited is compared with true, so both null and false show the black heart.
        if (item.favourited == true) {
            binding.likeImageView.setImageResource(R.drawable.pict_heart_red_24)
        } else {
            binding.likeImageView.setImageResource(R.drawable.pict_heart_black2_24)
        }

        if (item.cashbackValue != null) {
            binding.bonusTextView.text = item.cashbackValue
            binding.bonusTextView.visible()
        } else {
            binding.bonusTextView.gone()
        }

        binding.titleTextView.text = item.name

        // Any non-null special offer tints the card, whatever its type; the else branch resets the
        // tint to white for reused rows.
        if (item.specialOffer != null) {
            binding.root.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.purple_f4ecfe
                )
            )
            binding.specialTextView.visible()
            binding.specialTextView.text = item.specialOffer?.label
        } else {
            binding.root.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            binding.specialTextView.gone()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit,
            onLikeClick: (position: Int) -> Unit,
            fixedWidth: Boolean = false
        ): SmallProductHolder {
            val binding = ItemOffersGoodsProductsSmallProductBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            if (fixedWidth) {
                // Inflating with a parent and attachToRoot false gives the root layout params
                // generated by that parent, so this cast needs parent to be a RecyclerView.
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                // getDimension returns float pixels and toInt truncates them, so 409.5 becomes
                // 409, while getDimensionPixelSize, used in the partner adapter, rounds.
                layoutParams.width = parent.resources.getDimension(R.dimen.size_156).toInt()
                val marginHorizontal = parent.resources.getDimension(R.dimen.size_4).toInt()
                val marginVertical = parent.resources.getDimension(R.dimen.size_10).toInt()
                layoutParams.setMargins(
                    marginHorizontal,
                    marginVertical,
                    marginHorizontal,
                    marginVertical
                )
                binding.root.layoutParams = layoutParams
            }

            return SmallProductHolder(binding, onClick, onLikeClick)
        }
    }

}
