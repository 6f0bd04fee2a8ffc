/*
 * Binds one DealResponse to a horizontal deal card inside a RecyclerView. create inflates the
 * card's view binding, and the constructor wires a click on the whole card to report the holder's
 * adapter position to the given callback. bind fills the card in a fixed order: the two Glide
 * images, the partner and deal names, the online or offline label, the optional end date, and last
 * the bonus text, icon and slice background chosen by the deal type.
 */
package ru.drarerex.offers.ui.offers.adapter.deal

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
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersHorizontalDealBinding

class HorizontalDealHolder private constructor(
    private val binding: ItemOffersHorizontalDealBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, so it follows later moves. It is passed on
        // unchecked and can be RecyclerView.NO_POSITION when the holder no longer maps to an
        // adapter item.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(dealResponse: DealResponse) {
        with(Glide.with(itemView)) {
            // getDimension returns pixels as a float; it is truncated to int and used as the
            // corner radius for both images.
            val rounding = itemView.resources.getDimension(R.dimen.size_8).toInt()
            // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
            // bitmap that fills the view.
            load(dealResponse.logo)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(rounding)))
                .into(binding.logoImageView)
            load(dealResponse.images?.mobile?.smallImage_176_224)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(rounding)))
                .into(binding.dealImage)
        }

        binding.dealNameTextView.text = dealResponse.partner?.name

        // orEmpty treats null and "" alike. For example, a shortName of "" shows name instead.
        binding.descriptionTextView.text = if (dealResponse.shortName.orEmpty().isNotEmpty()) {
            dealResponse.shortName
        } else {
            dealResponse.name
        }

        val accessibilityType: String
        val accessibilityColor: Int
        // The label text and its color are chosen together here, so the two always match the same
        // branch.
        if (dealResponse.isOffline()) {
            accessibilityType = itemView.context.getString(R.string.offers_offline)
            accessibilityColor = R.color.blue_2a83ff
        } else {
            accessibilityType = itemView.context.getString(R.string.offers_online)
            accessibilityColor = R.color.grey_818091
        }

        binding.accessibilityTypeTextView.text = accessibilityType
        binding.accessibilityTypeTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                accessibilityColor
            )
        )

        // The label is made invisible rather than gone, so the card keeps the label's space when a
        // deal has no end date.
        if (!dealResponse.endAt.isNullOrEmpty()) {
            // offers_params_1 gets two arguments: the "before" string and endAt, reparsed from
            // PATTERN_DEFAULT and re-rendered in PATTERN_10.
            binding.dateTextView.text = String.format(
                itemView.context.getString(R.string.offers_params_1),
                itemView.context.getString(R.string.offers_before),
                dealResponse.endAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_10)
            )
            binding.dateTextView.visible()
        } else {
            binding.dateTextView.invisible()
        }

        val sliceImageRes: Int

        // Each handled branch sets both the bonus text and its compound drawables, so a recycled
        // holder keeps none of the previous deal's bonus.
        when (dealResponse.dealType) {
            DealType.INCREASE_PERCENT -> {
                var bonusText: String? = null

                // Percent bonus takes precedence over the fixed amount
                if (dealResponse.bonusPercent != null) {
                    bonusText = String.format(
                        itemView.resources.getString(R.string.offers_params_2),
                        dealResponse.bonusPercent.toString()
                    )
                } else if (dealResponse.bonusAmount != null) {
                    bonusText = String.format(
                        itemView.resources.getString(R.string.offers_params_3),
                        dealResponse.bonusAmount.toString()
                    )
                }

                binding.bonusTextView.text = bonusText
                // The arguments are start, top, end and bottom. A percent bonus adds ic_hot_3 on
                // top, and an amount adds the bonus picture at the end. With bonusPercent 5 and
                // bonusAmount 100, the text shows the percent and both icons appear.
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (dealResponse.bonusPercent != null) R.drawable.ic_hot_3 else 0,
                    if (dealResponse.bonusAmount != null) R.drawable.pict_bonus_fill_red_16 else 0,
                    0
                )

                sliceImageRes = R.drawable.rect_red_lt32_rt8_b8
            }

            DealType.DISCOUNT -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.pict_discount_old,
                    0
                )
                sliceImageRes = R.drawable.rect_purple_lt32_rt8_b8
            }

            DealType.GIFT -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.pict_gift_purple_24,
                    0
                )
                sliceImageRes = R.drawable.rect_purple_lt32_rt8_b8
            }

            DealType.PERSONAL, DealType.REWARD -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.pict_personal,
                    0
                )
                sliceImageRes = R.drawable.rect_red_lt32_rt8_b8
            }

            DealType.COUPON -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.pict_coupon_purple_24,
                    0
                )
                sliceImageRes = R.drawable.rect_purple_lt32_rt8_b8
            }

            DealType.GOODS, DealType.PROMO -> {
                binding.bonusTextView.text = null
                binding.bonusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.pict_cart_purple_24,
                    0
                )
                sliceImageRes = R.drawable.rect_purple_lt32_rt8_b8
            }

            else -> {
                // Any other deal type returns here, after names, label and date are already bound
                // but before the slice image is set.
                return
            }
        }

        binding.sliceImageView.setImageResource(sliceImageRes)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit
        ): HorizontalDealHolder {
            // attachToParent is false because RecyclerView adds item views to the parent itself.
            val view = ItemOffersHorizontalDealBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HorizontalDealHolder(
                view,
                onClick
            )
        }

    }

}
