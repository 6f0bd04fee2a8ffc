/*
 * Shows one shop coupon order as a card in a list. The image is loaded with Glide, center-cropped
 * and rounded on its top corners, and the badge, title and action label are filled from the order.
 * A tap reports the holder's current adapter position to the callback passed to create.
 */
package ru.drarerex.home.ui.home.adapter.shop_coupon_orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.model.network.ShopCouponOrder
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeShopCouponOrderBinding

class ShopCouponOrderHolder private constructor(
    private val binding: ItemHomeShopCouponOrderBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set once per holder. The position is read at tap time, so it follows
     * whichever order the holder is bound to then.
     */
    init {
        binding.root.setOnClickListener {
            onClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(order: ShopCouponOrder) {
        // Crop first, then round only the top corners. The size_8 dimension is in pixels, toInt
        // truncates it, and the margin is 0.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                itemView.resources.getDimension(R.dimen.size_8).toInt(),
                0,
                RoundedCornersTransformation.CornerType.TOP
            )
        )

        Glide.with(itemView)
            .load(order.image)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.pictureImageView)
        val badge = order.badge
        binding.badgeTextView.text = badge?.text
        binding.badgeTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (badge?.important == true) {
                    R.color.red_fb0164
                } else {
                    R.color.grey_1d1d1b
                }
            )
        )
        // Hidden for null, empty or blank text; the colour is set either way.
        binding.badgeTextView.isVisible = !badge?.text.isNullOrBlank()
        // Null name and label become empty strings, so a recycled card never keeps the previous
        // order's text.
        binding.titleTextView.text = order.name.orEmpty()
        binding.actionTextView.text = order.btnLabel.orEmpty()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
        ): ShopCouponOrderHolder {
            val binding = ItemHomeShopCouponOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShopCouponOrderHolder(
                binding = binding,
                onClick = onClick,
            )
        }
    }
}
