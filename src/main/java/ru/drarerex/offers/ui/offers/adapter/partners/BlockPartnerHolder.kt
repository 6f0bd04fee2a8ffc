/*
 * Renders one partner row in a vertical list: the logo, the name, a distance or online/offline
 * label, and a badge that depends on the partner's card value type. A holder can only be made
 * through create, which inflates the row layout. The click listener is set once in init and
 * reports the row's current adapter position, not the item, so the caller looks up the partner
 * itself. bind sets the styling again for every item because holders are reused across rows.
 */
package ru.drarerex.offers.ui.offers.adapter.partners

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
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersVerticalPartnerBinding

internal class BlockPartnerHolder private constructor(
    private val binding: ItemOffersVerticalPartnerBinding,
    itemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, so it follows moves made
            // after binding. During a pending layout change it can be RecyclerView.NO_POSITION
            // (-1), and that value is passed on unchanged.
            itemClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: PartnerResponse) {
        binding.apply {
            Glide.with(itemView.context)
                .load(item.logo)
                .into(logoImageView)

            titleTextView.text = item.name
            // The exact distance is shown only for offline partners whose distance truncates to
            // 1..9999. A distance of 12000, or one that truncates to 0, fails the range check and
            // falls back to the plain offline label below.
            if (item.isOffline() && item.distance.toInt() in 1..9999) {
                distanceTextView.text = itemView.context.getString(
                    R.string.offers_distance_param,
                    item.distance.formatMetersToDistance(itemView.context)
                )
                // Bold and blue mark a measured distance. The other two branches set the regular
                // font explicitly, so a recycled row does not keep the bold face.
                distanceTextView.typeface =
                    ResourcesCompat.getFont(itemView.context, R.font.roboto_bold)
                distanceTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.blue_2a83ff)
                )
            } else {
                if (item.isOffline()) {
                    distanceTextView.setText(R.string.offers_offline)
                    distanceTextView.typeface =
                        ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
                    distanceTextView.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.blue_2a83ff)
                    )
                } else {
                    // Any partner that is not offline gets the online label in grey.
                    distanceTextView.setText(R.string.offers_online)
                    distanceTextView.typeface =
                        ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
                    distanceTextView.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.grey_818091)
                    )
                }
            }

            // The badge is chosen here. COUPON always shows a badge. PERCENT and AMOUNT show one
            // only when their value is present. Anything else, such as PERCENT with a null
            // bonusPercent, hides the badge.
            if (item.cardValueType == PartnerCardValueType.COUPON) {
                specialBackgroundImageView.visible()
                specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_purple)
                specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.pict_coupon,
                    0,
                    0,
                    0
                )
                specialTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.purple_7927eb)
                )
                // The coupon badge shows only an icon, so any text left from a previously bound
                // item is cleared.
                specialTextView.text = null
            } else if (item.cardValueType == PartnerCardValueType.PERCENT && item.bonusPercent != null) {
                specialBackgroundImageView.visible()
                specialTextView.text = item.bonusPercent?.formatToPercent()
                // An increased percent switches the badge to the pink hot style. Otherwise it is a
                // plain blue badge with no icon and black text.
                if (item.increasedPercent != null) {
                    specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_pink)
                    specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_hot_3,
                        0,
                        0,
                        0
                    )
                    specialTextView.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.red_fb0164)
                    )
                } else {
                    specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_blue)
                    specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    specialTextView.setTextColor(Color.BLACK)
                }
            } else if (item.cardValueType == PartnerCardValueType.AMOUNT && item.bonusAmount != null) {
                specialBackgroundImageView.visible()
                specialBackgroundImageView.setImageResource(R.drawable.ic_ellipse_pink)
                // Here increasedPercent only picks the icon. The pink background and red text are
                // the same either way.
                specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (item.increasedPercent != null) {
                        R.drawable.ic_hot_3
                    } else {
                        R.drawable.ic_bonus_pink
                    },
                    0,
                    0,
                    0
                )
                specialTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.red_fb0164)
                )
                specialTextView.text = item.bonusAmount.toString()
            } else {
                // Hiding the background alone would leave a recycled icon and text in the row, so
                // both are cleared as well.
                specialBackgroundImageView.gone()
                specialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                specialTextView.text = null
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClick: (Int) -> Unit,
        ): BlockPartnerHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself. The parent
            // is still passed so that the row layout's layout params are applied.
            val binding = ItemOffersVerticalPartnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BlockPartnerHolder(binding, itemClick)
        }
    }
}
