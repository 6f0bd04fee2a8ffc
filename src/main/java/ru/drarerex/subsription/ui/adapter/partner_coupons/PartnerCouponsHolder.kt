/*
 * Shows one partner block of the coupons dashboard: a tinted background, logo, name, optional
 * subtitle and a horizontal nested list of that partner's coupons built by PartnerCouponsAdapter.
 * Clicks inside the nested list are tagged with this holder's bindingAdapterPosition, read at
 * click time, so the outer callbacks receive the partner index plus the inner coupon index. The
 * nested list's scroll position is reported through onSaveScrollState whenever scrolling stops. It
 * is handed back in the bound item's scrollState, so each partner keeps its own offset even though
 * holders are recycled between partners.
 */
package ru.drarerex.subsription.ui.adapter.partner_coupons

import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.ItemSubscriptionCouponsPartnerCouponsBlockBinding
import ru.drarerex.market.model.CouponsDashboardItem

class PartnerCouponsHolder(
    private val binding: ItemSubscriptionCouponsPartnerCouponsBlockBinding,
    onPartnerClick: (partnerIndex: Int) -> Unit,
    onCouponClick: (partnerIndex: Int, couponIndex: Int) -> Unit,
    onCouponLikeClick: (partnerIndex: Int, couponIndex: Int) -> Unit,
    onCouponsMoreClick: (partnerIndex: Int) -> Unit,
    onSaveScrollState: (partnerIndex: Int, scrollState: Parcelable?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * There is one inner adapter per holder, reused for every partner bound to it; its callbacks
     * only add the partner index to what the inner row reports.
     */
    private val adapter = PartnerCouponsAdapter(
        onCouponClick = { couponIndex ->
            onCouponClick(bindingAdapterPosition, couponIndex)
        },
        onCouponLikeClick = { couponIndex ->
            onCouponLikeClick(bindingAdapterPosition, couponIndex)
        },
        onMoreClick = { onCouponsMoreClick(bindingAdapterPosition) })

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Saving only when the scroll settles records the final offset. If the layout
                // manager is null, null is passed as the state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = bindingAdapterPosition
                    val layoutManager = recyclerView.layoutManager
                    onSaveScrollState(position, layoutManager?.onSaveInstanceState())
                }
            }

        })
        // A tap on the clickable area reports the partner index only.
        binding.clickableAreaView.setOnClickListener {
            onPartnerClick(bindingAdapterPosition)
        }
    }

    fun bind(item: CouponsDashboardItem.PartnerCoupons) {
        binding.backgroundImageView.imageTintList = ColorStateList.valueOf(
            item.partner.backgroundColor.parseColor(itemView.context, R.color.translucent_0000)
        )
        binding.logoImageView.load(item.partner.logo) {
            transformations(RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_10)))
        }
        binding.nameTextView.text = item.partner.name
        binding.subtitleTextView.text = item.partner.subtitle
        // A null or blank subtitle is hidden instead of leaving an empty line.
        binding.subtitleTextView.isVisible =
            !item.partner.subtitle.isNullOrBlank()
        // The new items are set before the scroll position is touched, so the reset or restore
        // applies to this partner's coupons.
        adapter.items = item.items
        val layoutManager = binding.recyclerView.layoutManager
        // With no saved state the row scrolls back to its start; otherwise a holder recycled from
        // another partner would keep that partner's offset.
        if (item.scrollState == null) {
            layoutManager?.scrollToPosition(0)
        } else {
            layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }


    companion object {
        fun create(
            parent: ViewGroup,
            onPartnerClick: (partnerIndex: Int) -> Unit,
            onCouponClick: (partnerIndex: Int, couponIndex: Int) -> Unit,
            onCouponLikeClick: (partnerIndex: Int, couponIndex: Int) -> Unit,
            onCouponsMoreClick: (partnerIndex: Int) -> Unit,
            onSaveScrollState: (partnerIndex: Int, scrollState: Parcelable?) -> Unit
        ): PartnerCouponsHolder {
            return PartnerCouponsHolder(
                ItemSubscriptionCouponsPartnerCouponsBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onPartnerClick,
                onCouponClick,
                onCouponLikeClick,
                onCouponsMoreClick,
                onSaveScrollState
            )
        }
    }

}
