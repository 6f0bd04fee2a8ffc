/*
 * Renders one partner card in a horizontal list: a rounded logo, the name, an optional presence
 * label and a corner badge whose look depends on the partner's card value type. The holder is
 * built through create, which inflates the item layout without attaching it, and the adapter calls
 * bind for each position. Clicks are passed on as the holder's current adapter position, so the
 * list owner maps that index back to its own data. Holders are reused across items, so each badge
 * branch of bind sets the visibility of the badge, date and value views, and no previous partner's
 * badge shows through.
 */
package ru.drarerex.market.ui.product_details.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketHorizontalPartnerBinding

class HorizontalPartnerHolder(
    private val binding: ItemMarketHorizontalPartnerBinding,
    onPartnerClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One listener is set for the holder's whole life. Reading bindingAdapterPosition at click
     * time, instead of capturing a position in bind, keeps the index right after items move. It
     * can be RecyclerView.NO_POSITION when the holder is no longer bound.
     */
    init {
        itemView.setOnClickListener {
            onPartnerClick(bindingAdapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(partnerResponse: PartnerResponse) {
        // The corner radius comes from the size_8 dimension in pixels. The float from getDimension
        // is cut to an Int before RoundedCorners uses it.
        Glide.with(itemView)
            .load(partnerResponse.logo)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        itemView.resources.getDimension(R.dimen.size_8).toInt()
                    )
                )
            )
            .into(binding.image)

        binding.titleTextView.text = partnerResponse.name
        // isOffline is checked first, so a partner that reports both gets the offline label. With
        // neither, the label is hidden, so a reused view does not keep the previous partner's
        // text.
        when {
            partnerResponse.isOffline() -> {
                binding.presenceTypeTextView.visible()
                binding.presenceTypeTextView.text =
                    itemView.context.getString(R.string.market_offline)
                binding.presenceTypeTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.blue_2a83ff
                    )
                )
            }
            partnerResponse.isOnline() -> {
                binding.presenceTypeTextView.visible()
                binding.presenceTypeTextView.text =
                    itemView.context.getString(R.string.market_online)
                binding.presenceTypeTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_818091
                    )
                )
            }
            else -> {
                binding.presenceTypeTextView.gone()
            }
        }

        // The badge branches are tried in this order: COUPON, then PERCENT with an increased
        // percent, then plain PERCENT, then AMOUNT. Any other type hides the slice, date and value
        // views entirely.
        if (partnerResponse.cardValueType == PartnerCardValueType.COUPON) {
            binding.sliceImage.visible()
            Glide.with(itemView)
                .load(R.drawable.rect_purple_lt80_rt8_b8)
                .into(binding.sliceImage)
            binding.dateTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.purple_7927eb_50
                )
            )

            // The end date is parsed with PATTERN_3 and shown with PATTERN_10. It fills the second
            // slot of the two-argument params_1 format, after the "before" word. With no end date,
            // the date line is hidden.
            if (partnerResponse.dealEndAt != null) {
                binding.dateTextView.text = String.format(
                    itemView.context.getString(R.string.market_horizontal_partner_params_1),
                    itemView.context.getString(R.string.market_before),
                    partnerResponse.dealEndAt?.parseDate(DatePattern.PATTERN_3)
                        ?.format(DatePattern.PATTERN_10)
                )
                binding.dateTextView.visible()
            } else {
                binding.dateTextView.gone()
            }

            binding.valueTextView.visible()
            // The text is cleared so only the coupon icon shows. Otherwise a value left over from
            // a reused percent or amount card would remain.
            binding.valueTextView.text = null
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.pict_coupon,
                0,
                0,
                0
            )
        } else if (partnerResponse.cardValueType == PartnerCardValueType.PERCENT && partnerResponse.increasedPercent != null) {
            // Reached only for PERCENT cards that carry increasedPercent. These cards use the same
            // red badge and date colour as AMOUNT cards, and the value line shows bonusPercent
            // next to the hot icon.
            binding.sliceImage.visible()
            Glide.with(itemView)
                .load(R.drawable.rect_red2_lt80_rt8_b8)
                .into(binding.sliceImage)
            binding.dateTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_80FB0164
                )
            )
            if (partnerResponse.dealEndAt != null) {
                binding.dateTextView.text = String.format(
                    itemView.context.getString(R.string.market_horizontal_partner_params_1),
                    itemView.context.getString(R.string.market_before),
                    partnerResponse.dealEndAt?.parseDate(DatePattern.PATTERN_3)
                        ?.format(DatePattern.PATTERN_10)
                )
                binding.dateTextView.visible()
            } else {
                binding.dateTextView.gone()
            }
            binding.valueTextView.visible()
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_hot_3,
                0,
                0,
                0
            )
            binding.valueTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_fb0164
                )
            )
            // With a prefix, the prefix and the formatted percent fill the two slots of params_1.
            // Without one, only the formatted percent is shown. A null bonusPercent leaves the
            // text null in that case.
            if (partnerResponse.bonusPrefix != null) {
                binding.valueTextView.text = String.format(
                    itemView.resources.getString(R.string.market_horizontal_partner_params_1),
                    partnerResponse.bonusPrefix,
                    partnerResponse.bonusPercent?.formatToPercent()
                )
            } else {
                binding.valueTextView.text = partnerResponse.bonusPercent?.formatToPercent()
            }
        } else if (partnerResponse.cardValueType == PartnerCardValueType.PERCENT) {
            binding.sliceImage.visible()
            Glide.with(itemView)
                .load(R.drawable.rect_blue_lt80_rt8_b8)
                .into(binding.sliceImage)

            // Plain percent cards never show a date and use the blue badge. All compound drawables
            // are cleared with 0, because a reused view may still carry the coupon, hot or bonus
            // icon.
            binding.dateTextView.gone()
            binding.valueTextView.visible()
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            binding.valueTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_de000000
                )
            )
            if (partnerResponse.bonusPrefix != null) {
                binding.valueTextView.text = String.format(
                    itemView.resources.getString(R.string.market_horizontal_partner_params_1),
                    partnerResponse.bonusPrefix,
                    partnerResponse.bonusPercent?.formatToPercent()
                )
            } else {
                binding.valueTextView.text = partnerResponse.bonusPercent?.formatToPercent()
            }
        } else if (partnerResponse.cardValueType == PartnerCardValueType.AMOUNT) {
            binding.sliceImage.visible()
            Glide.with(itemView)
                .load(R.drawable.rect_red2_lt80_rt8_b8)
                .into(binding.sliceImage)
            binding.dateTextView.visible()
            binding.dateTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_80FB0164
                )
            )
            // The amount, converted with toInt, both picks the plural form and fills its number. A
            // null amount falls back to 0 for both.
            binding.dateTextView.text = itemView.resources.getQuantityString(
                R.plurals.bonus,
                partnerResponse.bonusAmount?.toInt() ?: 0,
                partnerResponse.bonusAmount?.toInt() ?: 0
            )
            binding.valueTextView.visible()
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_bonus_pink,
                0,
                0,
                0
            )
            binding.valueTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_fb0164
                )
            )
            // Unlike the percent branches, the amount is shown through its own toString and not
            // through the percent formatter.
            if (partnerResponse.bonusPrefix != null) {
                binding.valueTextView.text = String.format(
                    itemView.resources.getString(R.string.market_horizontal_partner_params_1),
                    partnerResponse.bonusPrefix,
                    partnerResponse.bonusAmount.toString()
                )
            } else {
                binding.valueTextView.text = partnerResponse.bonusAmount.toString()
            }
        } else {
            binding.sliceImage.gone()
            binding.dateTextView.gone()
            binding.valueTextView.gone()
        }

    }

    companion object {
        /**
         * RecyclerView attaches item views itself, so the layout is inflated with attachToRoot
         * false. The parent is still passed so that it supplies the layout parameters.
         */
        fun create(parent: ViewGroup, partnerClick: (Int) -> Unit): HorizontalPartnerHolder {
            return HorizontalPartnerHolder(
                ItemMarketHorizontalPartnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                partnerClick
            )
        }
    }
}
