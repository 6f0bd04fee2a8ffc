/*
 * Builds and fills a small coupon cell in the same way as the large one, using its own layout
 * binding and caption. create inflates the layout against the parent with attachToRoot false,
 * leaving attachment to RecyclerView. bind loads one fixed image through Glide with a center crop
 * and rounded corners and writes a fixed caption, so every small cell is identical.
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
import ru.drarerex.home.databinding.ItemHomeSmallGridCouponBinding

/**
 * The private constructor leaves create as the single entry point.
 */
class SmallGridCouponHolder private constructor(
    private val binding: ItemHomeSmallGridCouponBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SmallGridCouponHolder {
            val binding = ItemHomeSmallGridCouponBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SmallGridCouponHolder(binding)
        }
    }

    fun bind() {
        // CenterCrop runs first, then RoundedCornersTransformation on its result. The size_10 dimension in
        // pixels is truncated to an Int, e.g. 27.5 becomes 27.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_10).toInt(), 0)
        )

        // Starting a new into on the same ImageView supersedes the request from the previous bind.
        Glide.with(itemView)
            .load("https://images.example/wp-content/uploads/2019/04/priroda.jpg")
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.imageView)

        binding.textView.text = "Красиво"
    }
}
