/*
 * Builds and fills a large coupon cell with a fixed remote image and a fixed caption. create
 * inflates the binding against the parent without attaching it, because RecyclerView attaches item
 * views itself. bind loads the image through Glide with a center crop and rounded corners, then
 * sets the caption, and it takes no arguments, so every large cell looks the same.
 */
package ru.drarerex.home.ui.home.adapter.coupons

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeLargeGridCouponBinding

/**
 * The constructor is private, so create is the only way to get an instance.
 */
class LargeGridCouponHolder private constructor(
    private val binding: ItemHomeLargeGridCouponBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): LargeGridCouponHolder {
            val binding = ItemHomeLargeGridCouponBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LargeGridCouponHolder(binding)
        }
    }

    fun bind() {
        // MultiTransformation applies these in order, so RoundedCornersTransformation gets the cropped bitmap.
        // getDimension returns pixels as a float, and toInt truncates it, e.g. 27.5 becomes 27.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_10).toInt(), 0)
        )

        // Glide.with(itemView) ties the request to the view's lifecycle, and into replaces any
        // earlier request on the same ImageView when the holder is rebound.
        Glide
            .with(itemView)
            .load("https://images.example/wp-content/uploads/2019/04/priroda.jpg")
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.imageView)

        binding.textView.text = "Природа"
    }
}
