/*
 * Turns one DealResponse into a deal card row: logo and picture through Glide, partner and deal
 * names, an online or offline label, an optional end date, a bonus line for increased-percent
 * deals, and a background and icon chosen by deal type. Holders are made only through create,
 * which inflates the layout and wires the click callback once. bind is then called for each deal
 * shown, and because it reassigns every view it touches, a recycled holder carries nothing over
 * from its earlier deal.
 */
package ru.drarerex.offers.ui.partner_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealType
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersDealNewBinding

internal class PartnerDealsViewHolder private constructor(
    private val binding: ItemOffersDealNewBinding,
    clickDeal: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set once per holder and reads the position at click time, so it stays
     * correct after the holder is rebound to another row; it can be RecyclerView.NO_POSITION when
     * the row is no longer in the adapter.
     */
    init {
        itemView.setOnClickListener {
            clickDeal(bindingAdapterPosition)
        }
    }

    fun bind(dealResponse: DealResponse) {
        // Both images are center-cropped before rounding so the corners fall on the visible frame;
        // the radius is the size_8 dimension in pixels, truncated to an Int.
        Glide
            .with(itemView)
            .load(dealResponse.logo)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(itemView.resources.getDimension(R.dimen.size_8).toInt())))
            .into(binding.logoImageView)

        Glide
            .with(itemView)
            .load(dealResponse.images?.mobile?.smallImage_176_224)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(itemView.resources.getDimension(R.dimen.size_8).toInt())))
            .into(binding.dealImage)

        binding.dealNameTextView.text = dealResponse.partner?.name

        // The short name wins, and a null or empty one falls back to the full name, so shortName
        // "" shows name.
        if (dealResponse.shortName.isNullOrEmpty()) {
            binding.descriptionTextView.text = dealResponse.name
        } else {
            binding.descriptionTextView.text = dealResponse.shortName
        }

        // Offline deals get the offline label in blue; all others get the online label in grey.
        if (dealResponse.isOffline()) {
            binding.accessibilityTypeTextView.text = itemView.context.getString(R.string.offers_offline)
            binding.accessibilityTypeTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.blue_2a83ff))
        } else {
            binding.accessibilityTypeTextView.text = itemView.context.getString(R.string.offers_online)
            binding.accessibilityTypeTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_818091))
        }


        // Shown only for a non-empty end date, which is parsed with PATTERN_3, reformatted with
        // PATTERN_10 and placed after the "before" string in the offers_params_1 template;
        // invisible rather than gone keeps its space in the layout.
        if (dealResponse.endAt?.isNotEmpty() == true) {
            binding.dateTextView.text = String.format(
                itemView.context.getString(R.string.offers_params_1),
                itemView.context.getString(R.string.offers_before),
                dealResponse.endAt?.parseDate(DatePattern.PATTERN_3)?.format(DatePattern.PATTERN_10)
            )
            binding.dateTextView.visible()
        } else {
            binding.dateTextView.invisible()
        }

        // Only increased-percent deals show a bonus: the percent is used when present, otherwise
        // the amount, and with neither the line stays visible but empty; for other types gone
        // removes its space.
        if (dealResponse.dealType == DealType.INCREASE_PERCENT) {
            binding.bonusTextView.visible()

            binding.bonusTextView.text = when {
                dealResponse.bonusPercent != null -> {
                    String.format(
                        itemView.context.getString(R.string.offers_params_2),
                        dealResponse.bonusPercent.toString()
                    )
                }
                dealResponse.bonusAmount != null -> {
                    String.format(
                        itemView.context.getString(R.string.offers_params_3),
                        dealResponse.bonusAmount.toString()
                    )
                }
                else -> {
                    ""
                }
            }
        } else {
            binding.bonusTextView.gone()
        }

        // Chosen per deal type: INCREASE_PERCENT, PERSONAL and REWARD share the red background,
        // the other listed types use the purple one, and each group has its own icon; unlisted
        // types leave both null.
        var sliderCardBackground: Int? = null
        var dealTypeIcon: Int? = null

        when (dealResponse.dealType) {
            DealType.DISCOUNT -> {
                sliderCardBackground = R.drawable.rect_purple_t8_rb8_lb32
                dealTypeIcon = R.drawable.pict_discount
            }
            DealType.COUPON -> {
                sliderCardBackground = R.drawable.rect_purple_t8_rb8_lb32
                dealTypeIcon = R.drawable.pict_coupon
            }
            DealType.GIFT -> {
                sliderCardBackground = R.drawable.rect_purple_t8_rb8_lb32
                dealTypeIcon = R.drawable.pict_gift
            }
            DealType.INCREASE_PERCENT -> {
                sliderCardBackground = R.drawable.rect_red_t8_lb32_rb8
                dealTypeIcon = R.drawable.ic_hot_3
            }
            DealType.PERSONAL,
            DealType.REWARD -> {
                sliderCardBackground = R.drawable.rect_red_t8_lb32_rb8
                dealTypeIcon = R.drawable.pict_personal
            }
            DealType.PROMO,
            DealType.GOODS -> {
                sliderCardBackground = R.drawable.rect_purple_t8_rb8_lb32
                dealTypeIcon = R.drawable.ic_cart
            }
            else -> {}
        }

        Glide
            .with(itemView)
            .load(sliderCardBackground)
            .into(binding.sliceBackground)

        Glide
            .with(itemView)
            .load(dealTypeIcon)
            .into(binding.miniIconImageView)
    }

    companion object {

        /**
         * Inflates without attaching to parent, because RecyclerView adds the item view itself.
         */
        fun create(parent: ViewGroup, clickDeal: (Int) -> Unit): PartnerDealsViewHolder {
            val binding = ItemOffersDealNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return PartnerDealsViewHolder(binding, clickDeal)
        }
    }
}
