/*
 * Shows one heading card of the horizontal headings strip: a Glide-loaded image that is
 * center-cropped and then rounded, and a name colored from the heading. On click the holder
 * reports only its adapter position, so the list owner must resolve which heading it was.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.headings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketCouponsHeadingBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class HeadingHolder(
    private val binding: ItemMarketCouponsHeadingBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at click time rather than captured at bind. It is
        // RecyclerView.NO_POSITION when the holder is not bound to an adapter.
        itemView.setOnClickListener {
            onItemClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(heading: CouponsHeading) {
        // CenterCrop runs before rounding, so the corners apply to the cropped bitmap. The radius
        // is the size_16 dimension truncated to whole pixels, with margin 0. Loading into the same
        // ImageView on a rebind replaces the earlier request.
        Glide.with(itemView)
            .load(heading.image)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_16).toInt(), 0)
                    )
                )
            )
            .into(binding.imageView)
        binding.textView.text = heading.name
        // The grey_1d1d1b resource is passed to parseColor along with the context and the
        // heading's textColor.
        binding.textView.setTextColor(
            heading.textColor.parseColor(itemView.context, R.color.grey_1d1d1b)
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClick: (Int) -> Unit
        ): HeadingHolder {
            val binding = ItemMarketCouponsHeadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeadingHolder(binding, onItemClick)
        }
    }
}
