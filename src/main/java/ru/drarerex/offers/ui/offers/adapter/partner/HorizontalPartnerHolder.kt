/*
 * Binds one partner record to a horizontal card in a RecyclerView list. create inflates the item
 * layout and builds the holder, whose init sends clicks on the whole card to a callback along with
 * the adapter position. bind loads the logo, sets the title and an online or offline label. It
 * then styles the value area by cardValueType as coupon, increased percent, plain percent or
 * amount, and hides it for any other type. Each branch sets the slice background, the date line
 * and the value text and icon itself, because recycled holders keep whatever the previous bind
 * left.
 */
package ru.drarerex.offers.ui.offers.adapter.partner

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
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersHorizontalPartnerBinding

/**
 * The click callback is used only in init, so it is not kept as a property; binding is kept
 * because bind writes to its views.
 */
class HorizontalPartnerHolder(
    private val binding: ItemOffersHorizontalPartnerBinding,
    onPartnerClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder is built, so the
            // callback gets the item's current place after the list changes. RecyclerView gives
            // NO_POSITION (-1) while the position is unknown, and that value is passed on
            // unchanged.
            onPartnerClick(bindingAdapterPosition)
        }
    }

    fun bind(partnerResponse: PartnerResponse) {
        Glide.with(itemView)
                .load(partnerResponse.logo)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(itemView.resources.getDimension(R.dimen.size_8).toInt())))
                .into(binding.image)

        binding.titleTextView.text = partnerResponse.name

        // Offline is tested first, so a partner for which both checks hold shows the offline
        // label. If neither holds, the label is hidden.
        if (partnerResponse.isOffline()) {
            binding.presenceTypeTextView.visible()
            binding.presenceTypeTextView.text = itemView.context.getString(R.string.offers_offline)
            binding.presenceTypeTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.blue_2a83ff))
        } else if (partnerResponse.isOnline()) {
            binding.presenceTypeTextView.visible()
            binding.presenceTypeTextView.text = itemView.context.getString(R.string.offers_online)
            binding.presenceTypeTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_818091))
        } else binding.presenceTypeTextView.gone()

        // Branch order matters: the increased-percent case must come before plain PERCENT,
        // otherwise the plain branch would catch every percent card.
        if (partnerResponse.cardValueType == PartnerCardValueType.COUPON) {
            binding.sliceImage.visible()
            Glide.with(itemView)
                .load(R.drawable.rect_purple_lt80_rt8_b8)
                .into(binding.sliceImage)

            binding.dateTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple_7927eb_50))

            if (partnerResponse.dealEndAt != null) {
                // The end date is parsed with one pattern and printed with another, then put after
                // the "before" string in the two-argument template offers_params_1.
                binding.dateTextView.text = String.format(itemView.context.getString(R.string.offers_params_1), itemView.context.getString(R.string.offers_before), partnerResponse.dealEndAt?.parseDate(DatePattern.PATTERN_3)?.format(DatePattern.PATTERN_10))
                binding.dateTextView.visible()
            } else binding.dateTextView.gone()

            binding.valueTextView.visible()
            // The text is cleared so a recycled card does not keep the previous partner's number;
            // a coupon shows only its icon.
            binding.valueTextView.text = null
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_coupon, 0, 0, 0)
        } else if (partnerResponse.cardValueType == PartnerCardValueType.PERCENT && partnerResponse.increasedPercent != null) {
            binding.sliceImage.visible()
            Glide.with(itemView)
                .load(R.drawable.rect_red2_lt80_rt8_b8)
                .into(binding.sliceImage)

            binding.dateTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_80FB0164))

            if (partnerResponse.dealEndAt != null) {
                binding.dateTextView.text = String.format(itemView.context.getString(R.string.offers_params_1), itemView.context.getString(R.string.offers_before), partnerResponse.dealEndAt?.parseDate(DatePattern.PATTERN_3)?.format(DatePattern.PATTERN_10))
                binding.dateTextView.visible()
            } else binding.dateTextView.gone()

            binding.valueTextView.visible()
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hot_3, 0, 0, 0)
            binding.valueTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_fb0164))

            if (partnerResponse.bonusPrefix != null) {
                binding.valueTextView.text = String.format(itemView.resources.getString(R.string.offers_params_1), partnerResponse.bonusPrefix, partnerResponse.bonusPercent?.formatToPercent())
            } else binding.valueTextView.text = partnerResponse.bonusPercent?.formatToPercent()
        } else if (partnerResponse.cardValueType == PartnerCardValueType.PERCENT) {
            binding.sliceImage.visible()
            Glide.with(itemView)
                    .load(R.drawable.rect_blue_lt80_rt8_b8)
                    .into(binding.sliceImage)

            // A plain percent card shows no date, even when dealEndAt is set.
            binding.dateTextView.gone()

            binding.valueTextView.visible()
            // Zeros remove any icon left on this view by an earlier bind.
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.valueTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_de000000))

            if (partnerResponse.bonusPrefix != null) {
                binding.valueTextView.text = String.format(itemView.resources.getString(R.string.offers_params_1), partnerResponse.bonusPrefix, partnerResponse.bonusPercent?.formatToPercent())
            } else binding.valueTextView.text = partnerResponse.bonusPercent?.formatToPercent()
        } else if (partnerResponse.cardValueType == PartnerCardValueType.AMOUNT) {
            binding.sliceImage.visible()
            Glide.with(itemView)
                .load(R.drawable.rect_red2_lt80_rt8_b8)
                .into(binding.sliceImage)

            binding.dateTextView.visible()
            binding.dateTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_80FB0164))
            // The amount cut to an Int both picks the plural form and fills its count. A
            // bonusAmount of 150 gives the form for 150; null counts as 0.
            binding.dateTextView.text = itemView.resources.getQuantityString(R.plurals.bonus, partnerResponse.bonusAmount?.toInt() ?: 0, partnerResponse.bonusAmount?.toInt() ?: 0)

            binding.valueTextView.visible()
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bonus_pink, 0, 0, 0)
            binding.valueTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_fb0164))

            if (partnerResponse.bonusPrefix != null) {
                // The value line shows the amount through toString without cutting it to an Int,
                // and null shows as "0".
                binding.valueTextView.text = String.format(itemView.resources.getString(R.string.offers_params_1), partnerResponse.bonusPrefix, partnerResponse.bonusAmount?.toString() ?: "0")
            } else binding.valueTextView.text = partnerResponse.bonusAmount?.toString() ?: "0"
        } else {
            // For any other value type, all three value views are hidden.
            binding.sliceImage.gone()
            binding.dateTextView.gone()
            binding.valueTextView.gone()
        }
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView adds item views to the parent itself.
         */
        fun create(parent: ViewGroup, partnerClick: (Int) -> Unit): HorizontalPartnerHolder {
            return HorizontalPartnerHolder(
                    ItemOffersHorizontalPartnerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false), partnerClick)
        }
    }
}
