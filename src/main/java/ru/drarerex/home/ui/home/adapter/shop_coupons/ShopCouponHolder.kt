/*
 * Binds one shop coupon card in a RecyclerView: a picture with rounded top corners, a title, a
 * button label and an optional price badge. The click listener is attached once in init and
 * reports the adapter position read at tap time. Because of that, bind only has to fill the views
 * from the ShopCoupon.
 */
package ru.drarerex.home.ui.home.adapter.shop_coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.model.network.ShopCoupon
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeShopCouponBinding

class ShopCouponHolder private constructor(
    private val binding: ItemHomeShopCouponBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, onClick: (Int) -> Unit) = ShopCouponHolder(
            binding = ItemHomeShopCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick = onClick,
        )

    }

    init {
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: ShopCoupon) {
        // The picture is center-cropped first. Then only its top corners are rounded, with the
        // size_8 dimension truncated to whole pixels as the radius and no margin.
        val transfrom = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                itemView.resources.getDimension(R.dimen.size_8).toInt(),
                0,
                RoundedCornersTransformation.CornerType.TOP
            )
        )
        Glide
            .with(itemView)
            .load(item.image)
            .apply(RequestOptions.bitmapTransform(transfrom))
            .into(binding.pictureImageView)
        // Only one price is shown, checked in the order bonuses, experience, roubles. A price with
        // bonuses 50 and roubles 100 shows "50" with the bonus icon. Each branch sets the badge's
        // visibility, background and end icon, so a recycled view keeps nothing from its previous
        // coupon.
        if (item.price?.bonuses != null) {
            binding.priceTextView.visible()
            binding.priceTextView.text = item.price?.bonuses.toString()
            binding.priceTextView.setBackgroundResource(R.drawable.rect_white_5)
            binding.priceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_bonus_new_black_14, 0)
        } else if (item.price?.experience != null) {
            binding.priceTextView.visible()
            binding.priceTextView.text = item.price?.experience.toString()
            binding.priceTextView.setBackgroundResource(R.drawable.rect_yellow2_5)
            binding.priceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_jetton_black_14, 0)
        } else if (item.price?.roubles != null) {
            binding.priceTextView.visible()
            binding.priceTextView.text = "${item.price?.roubles} ${itemView.context.getString(R.string.unit_rouble)}"
            binding.priceTextView.setBackgroundResource(R.drawable.rect_blue2_5)
            // Roubles carry their unit in the text, so the end icon is cleared.
            binding.priceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.priceTextView.gone()
        }
        // A null name or label becomes empty text, so a reused view does not keep showing old
        // values.
        binding.titleTextView.text = item.name ?: ""
        binding.actionTextView.text = item.btnLabel ?: ""
    }

}
