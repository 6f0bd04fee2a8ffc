/*
 * Shows one Partner as a RecyclerView list card: the logo, the name, a distance-or-presence line
 * and a round badge whose look follows cardValueType. The companion create inflates
 * ItemPartnerBinding and hands the click callback to the private constructor, whose init sets one
 * listener that reports the adapter position. bind sets the text, font and colour of the distance
 * line in each of its three branches, because reused holders would otherwise keep the previous
 * partner's style.
 */
package ru.drarerex.core_ui.ui.holders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemPartnerBinding
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class PartnerHolder private constructor(
    private val binding: ItemPartnerBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            onItemClick(bindingAdapterPosition)
        }
    }

    fun bind(partner: Partner) {
        // Unlike the horizontal holder, the request is scoped to the context and the logo gets no
        // corner transformation.
        Glide
            .with(itemView.context)
            .load(partner.logo)
            .into(binding.logoImageView)

        binding.titleTextView.text = partner.name

        // Distance is shown only for offline partners closer than 10 km
        if (partner.isOffline() && (partner.distance ?: 0) in 1..9999) {
            // Here distance is non-null and between 1 and 9999 metres, so the fallback to 0 is
            // never used. For example, 2500 is passed on as 2500.0 and prefixed with a tilde.
            val distanceString = "~" + (partner.distance ?: 0).toDouble()
                .formatMetersToDistance(itemView.context)
            binding.distanceTextView.text = distanceString
            // Bold is used only in this branch, so the other two branches set the regular font
            // back.
            binding.distanceTextView.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.roboto_bold)
            binding.distanceTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.blue_2a83ff
                )
            )

        } else if (!partner.isOffline()) {
            // Any partner whose isOffline check is false lands here, whatever its distance.
            binding.distanceTextView.setText(R.string.in_internet)
            binding.distanceTextView.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
            binding.distanceTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_818091
                )
            )

        } else {
            // Offline partners whose distance is null, zero, negative or 10000 and above, such as
            // 12000, show the in-city label instead of a number.
            binding.distanceTextView.setText(R.string.in_city)
            binding.distanceTextView.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
            binding.distanceTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.blue_2a83ff
                )
            )
        }

        // Badge cases are tested in order: COUPON, then PERCENT with bonusPercent set, then AMOUNT
        // with bonusAmount set. A PERCENT or AMOUNT partner without its value falls to the last
        // branch, which hides the badge.
        if (partner.cardValueType == PartnerCardValueType.COUPON) {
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
            // The coupon badge shows only its icon, so old text is cleared.
            binding.specialTextView.text = null

        } else if (partner.cardValueType == PartnerCardValueType.PERCENT && partner.bonusPercent != null) {
            binding.specialBackgroundImageView.visible()

            binding.specialTextView.text = partner.bonusPercent?.formatToPercent()

            // increasedPercent only changes the styling. The number shown is bonusPercent in both
            // cases.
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

            } else {
                binding.specialBackgroundImageView.setImageResource(R.drawable.img_ellipse_blue)
                // Zeros drop any icon left from a highlighted or coupon bind.
                binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.specialTextView.setTextColor(Color.BLACK)
            }

        } else if (partner.cardValueType == PartnerCardValueType.AMOUNT && partner.bonusAmount != null) {
            binding.specialBackgroundImageView.visible()
            // Amount badges always use the pink ellipse. increasedPercent decides whether the hot
            // icon sits at the start or the bonus icon sits at the end, following the layout
            // direction.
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
            // The colour follows the same increasedPercent test as the icon: red when it is set,
            // dark grey when it is not.
            binding.specialTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (partner.increasedPercent != null) R.color.red_fb0164 else R.color.grey_1d1d1b
                )
            )

            // The branch condition ensures bonusAmount is non-null here, so this shows the plain
            // number.
            binding.specialTextView.text = partner.bonusAmount.toString()

        } else {
            binding.specialBackgroundImageView.gone()
            // This clears both the icon and the text, so a hidden badge keeps nothing from the
            // previous partner.
            binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.specialTextView.text = null
        }
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView adds the view itself. The parent is still
         * passed so that layout params are built from it.
         */
        fun create(
            group: ViewGroup,
            onItemClick: (Int) -> Unit
        ): PartnerHolder {
            val binding = ItemPartnerBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            )
            return PartnerHolder(binding, onItemClick)
        }
    }
}
