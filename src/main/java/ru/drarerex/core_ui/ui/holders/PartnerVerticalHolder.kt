/*
 * Binds a partner, and optionally one of its trade points, into a vertical RecyclerView card
 * showing logo, name, a favourite heart, an optional distance and either a stub text or the first
 * item's name and value. Holders are built only through create, which inflates the layout and
 * applies caller-supplied layout params. Click callbacks are wired once per holder in init, while
 * bind runs on every reuse and resets the logo, background, texts, icons and visibilities from the
 * data passed in.
 */
package ru.drarerex.core_ui.ui.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerIconType
import ru.drarerex.core.model.network.TradePoint
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemPartnerVerticalBinding
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

/**
 * isSmallView is nullable here, but create always passes a non-null value; only true hides the
 * item block.
 */
class PartnerVerticalHolder private constructor(
    private val binding: ItemPartnerVerticalBinding,
    private val isSmallView: Boolean?,
    onClick: (Int) -> Unit,
    onLikeClick: (Int) -> Unit,
    isLikeVisible: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Both callbacks receive the adapter position at click time rather than at bind time, so
        // they stay correct after items move; it can be RecyclerView.NO_POSITION (-1) if the
        // holder is no longer bound.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.likeImageView.setOnClickListener { onLikeClick(bindingAdapterPosition) }
        // Heart visibility is fixed for the holder's lifetime; bind only swaps the heart image.
        binding.likeImageView.visibility = if (isLikeVisible) View.VISIBLE else View.GONE
    }

    fun bind(partner: Partner, tradePoint: TradePoint) {
        // The partner bind runs first and then its distance and name-line state is overwritten, so
        // the trade point's distance wins; a null trade point distance hides the row even when the
        // partner has one.
        bind(partner)
        with(binding) {
            tradePoint.distance?.let {
                // One name line when a distance is shown and two when it is not, so the card keeps
                // the same text height either way.
                nameTextView.maxLines = 1
                nameTextView.setLines(1)
                distanceTextView.text = itemView.resources.getString(R.string.distance_unit, it.formatMetersToDistance(itemView.context, 1))
                distanceTextView.visible()
            } ?: run {
                nameTextView.maxLines = 2
                nameTextView.setLines(2)
                distanceTextView.gone()
            }
        }
    }

    fun bind(partner: Partner) {
        Glide.with(itemView.context)
            .load(partner.logo)
            .into(binding.logoImageView)

        // The background is set again on every bind, so a reused holder never keeps a background
        // left on it from elsewhere.
        binding.root.setBackgroundResource(R.drawable.rect_grey8_12)
        binding.nameTextView.text = partner.name

        // A null favourited counts as not favourited and shows the outline heart.
        binding.likeImageView.setImageResource(
            if (partner.favourited == true) R.drawable.pict_heart_black_fill_24
            else R.drawable.pict_heart_black_24
        )

        if (isSmallView == true) {
            binding.itemLayout.gone()
        } else {
            when {
                // A stub takes precedence over items; if both are null, neither view's text or
                // visibility is touched here.
                partner.itemsStub != null -> {
                    binding.stubTextView.text = partner.itemsStub
                    binding.itemLayout.gone()
                    binding.stubTextView.visible()
                }
                partner.items != null -> {
                    // An empty items list leaves item null, so both texts become empty and the
                    // trailing icon is cleared by the else branch.
                    val item = partner.items?.firstOrNull()
                    binding.titleTextView.text = item?.name
                    binding.valueTextView.text = item?.value
                    when (item?.icon) {
                        // Icons go in the end slot (the right-hand drawable); every branch sets
                        // all four slots, so an icon from an earlier bind is replaced or cleared.
                        PartnerIconType.BONUSES -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_bonus_circle_black_14, 0)
                        PartnerIconType.COINS -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_jetton_circle_black_14, 0)
                        PartnerIconType.COUPONS -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_coupon_black_16, 0)
                        PartnerIconType.DEALS -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pict_hot_black_16, 0)
                        else -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    binding.stubTextView.gone()
                    binding.itemLayout.visible()
                }
            }
        }

        partner.distance?.let {
            binding.nameTextView.maxLines = 1
            binding.nameTextView.setLines(1)
            binding.distanceTextView.text =
                itemView.resources.getString(R.string.distance_unit, it.formatMetersToDistance(itemView.context, 1))
            binding.distanceTextView.visible()
        } ?: run {
            binding.nameTextView.maxLines = 2
            binding.nameTextView.setLines(2)
            binding.distanceTextView.gone()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            layoutParams: ViewGroup.LayoutParams,
            onClick: (Int) -> Unit,
            onLikeClick: (Int) -> Unit,
            isSmallView: Boolean,
            isLikeVisible: Boolean = true
        ): PartnerVerticalHolder {
            // Inflation does not attach to parent because RecyclerView attaches holder views
            // itself; the passed layoutParams then replace the inflated ones so the caller
            // controls the card size.
            return PartnerVerticalHolder(
                binding = ItemPartnerVerticalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { root.layoutParams = layoutParams },
                isSmallView = isSmallView,
                onClick = onClick,
                onLikeClick = onLikeClick,
                isLikeVisible = isLikeVisible
            )
        }
    }
}
