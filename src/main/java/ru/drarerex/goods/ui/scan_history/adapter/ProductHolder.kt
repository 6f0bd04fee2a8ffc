/*
 * Binds one scan history product row. It loads the item image with rounded corners and shows the
 * name, an optional colored scan message and an optional cashback value. The rating bar appears
 * only for items the user has not rated, and clicks and user ratings are reported by adapter
 * position.
 */
package ru.drarerex.goods.ui.scan_history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.GoodsScannerHistoryItem
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsHistoryPurchaseBinding

class ProductHolder private constructor(
    private val binding: ItemGoodsHistoryPurchaseBinding,
    onItemClick: (Int) -> Unit,
    onRatingChange: (Int, Float) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, not at bind time, so it reflects where the
        // holder sits in the adapter at that moment.
        itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
        // The fromUser check keeps the reset to 0 in bind from being reported as a rating.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) onRatingChange(bindingAdapterPosition, rating) }
    }

    fun bind(item: GoodsScannerHistoryItem) {
        Glide.with(itemView)
            .load(item.image)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(itemView.resources.getDimension(R.dimen.size_6).toInt())))
            .into(binding.logoImageView)
        binding.nameTextView.text = item.name
        item.message?.let {
            binding.scanInfoTextView.text = it.text
            binding.scanInfoTextView.setTextColor(it.color.parseColor(binding.root.context, R.color.grey_707c9b))
            binding.scanInfoTextView.visible()
        } ?: binding.scanInfoTextView.gone()
        if (item.cashback != null) {
            binding.bonusTextView.text = item.cashback?.value
            binding.bonusTextView.visible()
        } else {
            binding.bonusTextView.gone()
        }
        // A null ratedByUser counts as not rated, so the bar is shown.
        if (item.ratedByUser == true) {
            binding.ratingBar.gone()
            binding.rateTextView.gone()
        } else {
            // The rating is reset because holders are reused; otherwise a rating picked on an
            // earlier row would show here.
            binding.ratingBar.rating = 0f
            binding.ratingBar.visible()
            binding.rateTextView.visible()
        }
    }

    companion object {

        fun create(parent: ViewGroup, onItemClick: (Int) -> Unit, onRatingChange: (Int, Float) -> Unit) = ProductHolder(
            ItemGoodsHistoryPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick,
            onRatingChange
        )

    }
}
