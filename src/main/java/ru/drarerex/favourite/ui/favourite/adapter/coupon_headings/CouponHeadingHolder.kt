/*
 * Builds one row of the horizontal coupon-heading strip. create inflates the row layout without
 * attaching it to the parent. The constructor makes the whole row clickable, and bind loads the
 * heading image through Glide and sets the name and its colour. A click reports only the row's
 * adapter position, so the caller has to look up the heading itself.
 */
package ru.drarerex.favourite.ui.favourite.adapter.coupon_headings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.favourite.R
import ru.drarerex.favourite.databinding.ItemFavouriteCouponHeadingBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class CouponHeadingHolder(
    private val binding: ItemFavouriteCouponHeadingBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the tap happens, not stored at construction, so a recycled
        // holder reports the row it is showing now.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: CouponsHeading) {
        val resources = itemView.resources

        // The crop runs before the rounding, so the size_16 corners are cut on the final cropped
        // bitmap; the 0 is the corner margin.
        val transformations = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(resources.getDimension(R.dimen.size_16).toInt(), 0)
        )
        Glide.with(itemView)
            .load(item.image)
            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transformations))
            .into(binding.imageView)

        binding.textView.text = item.name
        // item.textColor goes through parseColor together with the grey_1d1d1b colour resource.
        binding.textView.setTextColor(
            item.textColor.parseColor(itemView.context, R.color.grey_1d1d1b)
        )
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (position: Int) -> Unit): CouponHeadingHolder {
            val binding = ItemFavouriteCouponHeadingBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponHeadingHolder(binding, onClick)
        }
    }

}
