/*
 * Draws one history card: a remote image, cropped and rounded, a tag and a purchase count. Nothing
 * is read from item data, so every bound card looks the same apart from the count.
 */
package ru.drarerex.home.ui.home.adapter.histories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.random.Random

import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeHistoryBinding

class HistoryHolder private constructor(
    private val binding: ItemHomeHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // The dimension comes back in pixels and is truncated to an Int because the rounding
        // transformation takes an Int radius.
        val corner = itemView.resources.getDimension(R.dimen.size_8).toInt()

        Glide
            .with(itemView)
            .load("https://upload.wikimedia.org/wikipedia/ru/8/8d/Gollum.jpg")
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(corner, 0))))
            .into(binding.imageView)

        binding.tagTextView.text = "Купон"
        // A new count from 1 to 1,000,000 inclusive is drawn on every bind, so a recycled card
        // shows a different number each time it is bound again.
        binding.purchaseCountTextView.text = "Купили ${(1..1_000_000).random(Random.Default)} раз"
    }

    companion object {

        fun create(parent: ViewGroup): HistoryHolder {
            val binding = ItemHomeHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryHolder(binding)
        }
    }
}
