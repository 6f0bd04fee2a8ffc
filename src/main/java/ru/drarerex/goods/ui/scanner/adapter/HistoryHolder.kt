/*
 * Binds one history row: it loads the item image with a center crop and rounded corners and shows
 * a cashback badge when the item has a cashback value. Holders are built only through create,
 * which inflates the row layout and wires a click listener once per holder.
 */
package ru.drarerex.goods.ui.scanner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import ru.drarerex.core.model.network.GoodsSessionItem
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsScannerHistoryBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class HistoryHolder private constructor(private val binding: ItemGoodsScannerHistoryBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The listener is set once at construction, and the position is read at click time, so
            // it stays correct after rows move; RecyclerView reports NO_POSITION (-1) when the
            // holder is not bound.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(product: GoodsSessionItem) {
        // getDimension returns pixels as a float, and toInt truncates it, so 27.5 px becomes a
        // radius of 27.
        val radius = itemView.resources.getDimension(R.dimen.size_10).toInt()
        // two image transformations combined, the second one sized by size_10
        val transformation = MultiTransformation(CenterCrop(), RoundedCorners(radius))
        val requestOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(transformation)
        // Loading into the same ImageView replaces any earlier request for a recycled holder.
        Glide.with(itemView).load(product.image).apply(requestOptions).into(binding.imageView)
        // Only null hides the badge, so a cashback value of zero still shows it; both branches are
        // needed because holders are reused.
        if (product.cashbackValue == null) {
            binding.cashbackImageView.gone()
        } else {
            binding.cashbackImageView.visible()
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): HistoryHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding = ItemGoodsScannerHistoryBinding.inflate(layoutInflater, parent, false)
            return HistoryHolder(binding, onClick)
        }
    }

}
