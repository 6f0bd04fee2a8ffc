/*
 * Shows a nearby trade point of a partner in a list: its logo, name, distance and a badge that
 * depends on the partner's card value type. create inflates the row and hands the click callback
 * to the constructor, which attaches it once. bind fills the fixed fields, then walks the badge
 * cases in order, COUPON, PERCENT and AMOUNT. The first case that matches returns early, and the
 * last statements hide the badge when none matches.
 */
package ru.drarerex.offers.ui.deal_details.promo.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.TradePoint
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersPartnerTicketBinding

class DealPromoNearestPartnerHolder private constructor(
    private val binding: ItemOffersPartnerTicketBinding,
    onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set once per holder rather than per bind, and the callback receives no
     * position or item, so the caller must work out which row was tapped.
     */
    init {
        itemView.setOnClickListener { onClick() }
    }

    companion object {

        fun create(parent: ViewGroup, onClick: () -> Unit): DealPromoNearestPartnerHolder {
            val binding = ItemOffersPartnerTicketBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return DealPromoNearestPartnerHolder(binding, onClick)
        }
    }

    /**
     * Partner is nullable, and every partner access is null-safe, so a missing partner still shows
     * the distance and ends in the hidden-badge path.
     */
    fun bind(point: TradePoint, partner: Partner?) {
        Glide.with(itemView.context).load(partner?.logo).into(binding.logoImageView)
        binding.titleTextView.text = partner?.name

        // The distance is formatted from meters with the context and then substituted into the
        // offers_distance_param string.
        binding.distanceTextView.text = itemView.context.getString(
            R.string.offers_distance_param,
            point.distance?.formatMetersToDistance(itemView.context)
        )

        // The typeface and color are set on every bind, although they never vary between rows.
        binding.distanceTextView.typeface =
            ResourcesCompat.getFont(itemView.context, R.font.roboto_bold)
        binding.distanceTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.blue_2a83ff
            )
        )

        // Background
        if (partner?.cardValueType == PartnerCardValueType.COUPON) {
            binding.specialBackgroundImageView.visible()
            binding.specialBackgroundImageView.setImageResource(R.drawable.img_ellipse_purple)
            binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.pict_coupon_purple_24,
                0,
                0,
                0
            )
            binding.specialTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.purple_7927eb
                )
            )
            binding.specialTextView.text = null
            return
        }

        // A true first comparison implies partner is non-null, which allows the plain partner
        // access. If bonusPercent is null, PERCENT falls through to the later checks and ends
        // hidden.
        if (partner?.cardValueType == PartnerCardValueType.PERCENT && partner.bonusPercent != null) {
            binding.specialBackgroundImageView.visible()
            binding.specialTextView.text = partner.bonusPercent?.formatToPercent()

            // A non-null increasedPercent marks a raised percent and switches to the pink
            // background, hot icon and red text, while otherwise the background is blue, with no
            // icon and black text.
            if (partner.increasedPercent != null) {
                binding.specialBackgroundImageView.setImageResource(R.drawable.img_ellipse_pink)
                binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_hot_3,
                    0,
                    0,
                    0
                )
                binding.specialTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.red_fb0164
                    )
                )
                return
            }

            binding.specialBackgroundImageView.setImageResource(R.drawable.img_ellipse_blue)
            binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.specialTextView.setTextColor(Color.BLACK)

            return
        }

        // AMOUNT always uses the pink background, and increasedPercent decides between the hot
        // icon at the start and the bonus icon at the end, along with red or grey text.
        if (partner?.cardValueType == PartnerCardValueType.AMOUNT && partner.bonusAmount != null) {
            binding.specialBackgroundImageView.visible()
            binding.specialBackgroundImageView.setImageResource(R.drawable.img_ellipse_pink)

            if (partner.increasedPercent != null) {
                binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_hot_3,
                    0,
                    0,
                    0
                )
            } else {
                binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.pict_bonus_fill_black_16,
                    0
                )
            }

            val textColorRes = if (partner.increasedPercent != null) {
                R.color.red_fb0164
            } else {
                R.color.grey_1d1d1b
            }

            binding.specialTextView.setTextColor(ContextCompat.getColor(itemView.context, textColorRes))
            // The amount is shown in its toString form, with no unit or formatting.
            binding.specialTextView.text = partner.bonusAmount.toString()

            return
        }

        // This point is reached when partner is null, its type matches no case, or the value that
        // case needs is null. The badge is hidden and its icon and text are cleared.
        binding.specialBackgroundImageView.gone()
        binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.specialTextView.text = null
    }
}
