/*
 * Binds one dashboard block for a partner: tinted background, logo, name, optional subtitle and a
 * nested horizontal list of that partner's coupons. Callbacks of the inner PartnerCouponsAdapter
 * are wrapped so each click reports this block's position, and for coupons also the coupon's
 * position inside the block. Scroll offsets of the inner list are handed out through
 * onSaveScrollState and come back through the item's scrollState, which bind restores, so the row
 * keeps its offset after recycling.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.partner_coupons

import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketCouponsPartnerCouponsBlockBinding
import ru.drarerex.market.model.CouponsDashboardItem

class PartnerCouponsHolder(
    private val binding: ItemMarketCouponsPartnerCouponsBlockBinding,
    onClick: (Int) -> Unit,
    onCouponClick: (Int, Int) -> Unit,
    onCouponsMoreClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bindingAdapterPosition is read when a click happens, not when the adapter is built, so it
     * follows the block to whatever position it is rebound to.
     */
    private val adapter = PartnerCouponsAdapter(
        onCouponClick = { couponPosition ->
            onCouponClick(bindingAdapterPosition, couponPosition)
        },
        onMoreClick = {
            onCouponsMoreClick(bindingAdapterPosition)
        },
    )

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false,
        )
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // Saving only when scrolling stops avoids a callback per frame and stores the
                // final offset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })

        binding.clickableAreaView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(coupons: CouponsDashboardItem.PartnerCoupons) {
        // The partner's color is applied as a tint over the background image.
        binding.backgroundImageView.imageTintList = ColorStateList.valueOf(
            coupons.partner.backgroundColor.parseColor(
                itemView.context,
                R.color.translucent_0000
            )
        )

        // The corner radius comes from a dimension in pixels, truncated to Int.
        Glide.with(itemView)
            .load(coupons.partner.logo)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        itemView.resources.getDimension(R.dimen.size_10).toInt()
                    )
                )
            )
            .into(binding.logoImageView)

        binding.nameTextView.text = coupons.partner.name

        binding.subtitleTextView.text = coupons.partner.subtitle
        // Hidden when null or blank so an empty subtitle takes no space.
        binding.subtitleTextView.isVisible = !coupons.partner.subtitle.isNullOrBlank()

        adapter.items = coupons.items

        // A recycled holder keeps its previous offset, so an item without saved state is scrolled
        // back to the start instead of showing another partner's scroll position.
        if (coupons.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(coupons.scrollState)
        }
    }

    companion object {
        fun create(
            group: ViewGroup,
            onClick: (Int) -> Unit,
            onCouponClick: (Int, Int) -> Unit,
            onCouponsMoreClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
        ): PartnerCouponsHolder {
            val binding = ItemMarketCouponsPartnerCouponsBlockBinding.inflate(LayoutInflater.from(group.context), group, false)
            return PartnerCouponsHolder(
                binding = binding,
                onClick = onClick,
                onCouponClick = onCouponClick,
                onCouponsMoreClick = onCouponsMoreClick,
                onSaveScrollState = onSaveScrollState,
            )
        }
    }
}
