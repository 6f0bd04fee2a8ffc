/*
 * Holds one compact product card in a RecyclerView and fills it from a GoodsListProduct. Instances
 * come only from create, which inflates the layout and can give the card a fixed width and
 * margins. The constructor wires the card and heart icon to position callbacks, and bind restyles
 * the card for each item the holder is reused for.
 */
package ru.drarerex.goods.ui.similar_products.adapter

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
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsSmallProductBinding

class SmallProductHolder private constructor(
    private val binding: ItemGoodsSmallProductBinding,
    onClick: (position: Int) -> Unit,
    onLikeClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once per holder rather than in bind, so the adapter position is read at
     * click time; RecyclerView reports NO_POSITION (-1) while the item is being removed.
     */
    init {
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
        binding.likeImageView.setOnClickListener {
            onLikeClick(bindingAdapterPosition)
        }
    }

    fun bind(item: GoodsListProduct) {
        Glide
            .with(binding.imageView)
            .load(item.image)
            .into(binding.imageView)

        // A null favourited counts as not favourited. Every branch below sets both states
        // explicitly because a recycled holder still shows the previous item's icon, text,
        // visibility and tint.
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

        // Any non-null specialOffer tints the card purple and shows the text view, even when its
        // label is null.
        if (item.specialOffer != null) {
            binding.root.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.purple_f4ecfe))
            binding.specialTextView.visible()
            binding.specialTextView.text = item.specialOffer?.label
        } else {
            binding.root.backgroundTintList =
                ColorStateList.valueOf(Color.WHITE)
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
            val binding = ItemGoodsSmallProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The cast works because inflate was given the RecyclerView as parent, which makes the
            // root's layout params RecyclerView.LayoutParams; dimensions are truncated to whole
            // pixels.
            if (fixedWidth) {
                val layoutParams =
                    binding.root.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = parent.resources.getDimension(R.dimen.size_156).toInt()
                val margin = parent.resources.getDimension(R.dimen.size_4).toInt()
                val topMargin = parent.resources.getDimension(R.dimen.size_10).toInt()
                layoutParams.setMargins(margin, topMargin, margin, topMargin)
                binding.root.layoutParams = layoutParams
            }
            return SmallProductHolder(binding, onClick, onLikeClick)
        }
    }
}
