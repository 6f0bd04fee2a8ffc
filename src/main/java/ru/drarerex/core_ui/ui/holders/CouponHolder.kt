/*
 * ViewHolder for an item_coupon card. create inflates the card, replaces its layout params when
 * some are given, and builds the holder. bind fills every view from a CouponProduct each time the
 * holder is reused. Click listeners are attached once, in init, and report the adapter position
 * rather than the coupon, so the adapter looks up the item itself.
 */
package ru.drarerex.core_ui.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemCouponBinding

/**
 * A coupon card: picture, name, price (the old one beside a new one), badge, cashback and the
 * favourite heart. Clicks report the holder's adapter position.
 */
class CouponHolder private constructor(
    private val binding: ItemCouponBinding,
    onClick: (Int) -> Unit,
    onLikeClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /** How the card reads where it stands; Partner: on a partner's card, where the partner is known. */
    enum class ContentStyle { Partner }

    init {
        // bindingAdapterPosition is read when the click happens, so it follows moves made after
        // bind.
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.likeImageView.setOnClickListener { onLikeClick(bindingAdapterPosition) }
    }

    fun bind(coupon: CouponProduct) {
        Glide.with(itemView).load(coupon.image).into(binding.pictureImageView)
        binding.titleTextView.text = coupon.name
        // The shown price is new when present, else value. With new 90 and old 120, the card shows
        // 90 with 120 beside it. With no new price, the old one stays hidden even if it is set.
        val price = coupon.price?.new ?: coupon.price?.value
        binding.priceTextView.text = price
        binding.oldPriceTextView.text = coupon.price?.old
        binding.oldPriceTextView.isVisible = coupon.price?.old != null && coupon.price?.new != null
        binding.badgeTextView.text = coupon.badge?.text
        binding.badgeTextView.isVisible = !coupon.badge?.text.isNullOrEmpty()
        binding.cashbackTextView.text = coupon.cashback?.text
        binding.cashbackTextView.isVisible = !coupon.cashback?.text.isNullOrEmpty()
        // The heart is set on every bind, because a favourited value of null or false must reset
        // an icon left filled by a previous coupon.
        binding.likeImageView.setImageResource(
            if (coupon.favourited == true) R.drawable.pict_heart_black_fill_24 else R.drawable.pict_heart_black_24
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemParams: ViewGroup.LayoutParams?,
            onClick: (Int) -> Unit,
            onLikeClick: (Int) -> Unit = {},
            contentStyle: ContentStyle? = null,
        ): CouponHolder {
            val binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemParams?.let { binding.root.layoutParams = it }
            return CouponHolder(binding, onClick, onLikeClick)
        }
    }
}
