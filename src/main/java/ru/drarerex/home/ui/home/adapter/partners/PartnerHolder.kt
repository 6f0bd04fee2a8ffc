/*
 * Binds one partner card in the home partner list. It loads the logo with Glide and sets the name,
 * then styles a distance line and a bonus badge from the partner's fields. Instances come only
 * from create, which inflates the item layout and passes the click callback to the private
 * constructor. The click listener is set once in init, while bind runs again on the same views
 * each time RecyclerView recycles the holder.
 */
package ru.drarerex.home.ui.home.adapter.partners

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePartnerBinding

class PartnerHolder private constructor(
    private val binding: ItemHomePartnerBinding,
    itemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the tap happens rather than captured at bind, so it stays
        // correct after the item has moved in the list.
        itemView.setOnClickListener {
            itemClick(bindingAdapterPosition)
        }
    }

    fun bind(item: PartnerResponse) {
        Glide.with(itemView.context)
            .load(item.logo)
            .into(binding.logoImageView)

        binding.titleTextView.text = item.name

        // Distance text appears only for offline partners whose distance, truncated to an integer,
        // is from 1 to 9999. For example, 0 or 12000 falls to the generic offline label below, and
        // 9999.6 still counts as 9999.
        if (item.isOffline && item.distance.toInt() in 1..9999) {
            binding.distanceTextView.text = itemView.context.getString(
                R.string.partner_details_offline,
                item.distance.formatMetersToDistance(itemView.context)
            )
            // Each distance branch sets both the typeface and the colour, so a recycled view never
            // keeps the bold font or colour of an earlier partner.
            binding.distanceTextView.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.roboto_bold)

            binding.distanceTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.blue_2a83ff
                )
            )
        } else if (item.isOffline) {
            binding.distanceTextView.setText(R.string.home_partners_text_offline)
            binding.distanceTextView.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)

            binding.distanceTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.blue_2a83ff
                )
            )
        } else {
            // Any partner that is not offline gets the grey online label, whatever its distance.
            binding.distanceTextView.setText(R.string.home_partners_text_online)
            binding.distanceTextView.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)

            binding.distanceTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_818091
                )
            )
        }

        // Badge cases are checked in order, with COUPON first. PERCENT and AMOUNT also need their
        // value to be non-null; otherwise the item drops to the last branch and the badge is
        // hidden.
        if (item.cardValueType == PartnerCardValueType.COUPON) {
            binding.specialBackgroundImageView.visible()
            binding.specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_purple)
            binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pict_coupon, 0, 0, 0)
            binding.specialTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple_7927eb))
            // A coupon badge shows only its icon, so text left over from a recycled view is
            // cleared.
            binding.specialTextView.text = null
        } else if (item.cardValueType == PartnerCardValueType.PERCENT && item.bonusPercent != null) {
            binding.specialBackgroundImageView.visible()
            binding.specialTextView.text = item.bonusPercent?.formatToPercent()
            // An increased percent switches the percent badge to a pink background with the hot
            // icon and red text. Otherwise it is blue, has no icon and uses black text.
            if (item.increasedPercent != null) {
                binding.specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_pink)
                binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_hot_3,
                    0,
                    0,
                    0
                )
                binding.specialTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.red_fb0164)
                )
            } else {
                binding.specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_blue)
                binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.specialTextView.setTextColor(
                    Color.BLACK
                )
            }
        } else if (item.cardValueType == PartnerCardValueType.AMOUNT && item.bonusAmount != null) {
            binding.specialBackgroundImageView.visible()
            binding.specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_pink)
            // Here increasedPercent only picks the icon; the background and text colour are pink
            // and red either way.
            binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (item.increasedPercent != null) R.drawable.ic_hot_3 else R.drawable.ic_bonus_pink,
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
            binding.specialTextView.text = item.bonusAmount.toString()
        } else {
            // Hiding the background and clearing the icon and text leaves no badge for partners
            // without a matching value.
            binding.specialBackgroundImageView.gone()
            binding.specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.specialTextView.text = null
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup, itemClick: (Int) -> Unit): PartnerHolder {
            val root = ItemHomePartnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PartnerHolder(root, itemClick)
        }
    }
}
