/*
 * Shows one PartnerResponse as a horizontal RecyclerView card: a rounded logo, the name, a
 * presence label and a corner slice with an optional deal date and a value line. The companion
 * create inflates the item layout and passes the click callback to the private constructor, whose
 * init sets a single listener on the row. bind picks one style from cardValueType and from the
 * partner's offline and online checks. It writes visibility, colours, icons and text on each call,
 * because RecyclerView reuses holders and a view left untouched keeps the look of the partner
 * bound before.
 */
package ru.drarerex.core_ui.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemHorizontalPartnerBinding
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

/**
 * The constructor is private, so instances come only from create, which inflates the binding
 * against the parent group.
 */
class HorizontalPartnerHolder private constructor(
    private val binding: ItemHorizontalPartnerBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once per holder, not in bind. The position is read at tap time, so
        // it follows moves made after binding, and it can be RecyclerView.NO_POSITION while the
        // item is being removed.
        itemView.setOnClickListener {
            onItemClick(bindingAdapterPosition)
        }
    }

    fun bind(partner: PartnerResponse) {
        // Glide's into cancels any earlier request on the same ImageView before this one starts.
        // The size_8 dimension is read in pixels and truncated to an Int for the corner radius.
        Glide
            .with(itemView)
            .load(partner.logo)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(itemView.resources.getDimension(R.dimen.size_8).toInt())))
            .into(binding.image)

        binding.titleTextView.text = partner.name

        // Offline is tested first, so a partner that passes both checks gets the in-city label. If
        // neither check passes, the label is hidden with gone.
        when {
            partner.isOffline() -> {
                binding.presenceTypeTextView.visible()

                binding.presenceTypeTextView.text = itemView.context.getString(R.string.in_city)
                binding.presenceTypeTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.blue_2a83ff
                    )
                )
            }

            partner.isOnline() -> {
                binding.presenceTypeTextView.visible()

                binding.presenceTypeTextView.text = itemView.context.getString(R.string.in_internet)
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

        // Order matters here: PERCENT with increasedPercent set is tested before plain PERCENT, or
        // the highlighted style would never be reached. Any type other than COUPON, PERCENT or
        // AMOUNT falls to the last branch, which hides the slice, date and value.
        if (partner.cardValueType == PartnerCardValueType.COUPON) {
            binding.sliceImage.visible()

            // The slice background is loaded again on every bind, which replaces the drawable an
            // earlier branch left for a previous partner.
            Glide
                .with(itemView)
                .load(R.drawable.rect_purple_lt80_rt8_b8)
                .into(binding.sliceImage)

            binding.dateTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.purple_7927eb_50
                )
            )

            // The shown text is the localized before word, a space, then dealEndAt parsed with
            // PATTERN_DEFAULT and reformatted with PATTERN_10.
            if (partner.dealEndAt != null) {
                val before = itemView.context.getString(R.string.before)
                val dateString = partner.dealEndAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(
                    DatePattern.PATTERN_10
                )
                binding.dateTextView.text = "$before $dateString"
                binding.dateTextView.visible()
            } else {
                binding.dateTextView.gone()
            }

            binding.valueTextView.visible()
            // Coupons show only the icon, so text from an earlier bind is cleared.
            binding.valueTextView.text = null
            // This sets the left compound drawable, not the start-relative slot that PartnerHolder
            // uses.
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.pict_coupon_purple_24, 0, 0, 0
            )

        } else if (partner.cardValueType == PartnerCardValueType.PERCENT && partner.increasedPercent != null) {
            // This is the highlighted percent style: the red slice, a deal date when present, the
            // hot icon and red value text.
            binding.sliceImage.visible()

            Glide
                .with(itemView)
                .load(R.drawable.rect_red2_lt80_rt8_b8)
                .into(binding.sliceImage)

            binding.dateTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_80FB0164
                )
            )

            if (partner.dealEndAt != null) {
                val before = itemView.context.getString(R.string.before)
                val dateString = partner.dealEndAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(
                    DatePattern.PATTERN_10
                )
                binding.dateTextView.text = "$before $dateString"
                binding.dateTextView.visible()
            } else {
                binding.dateTextView.gone()
            }

            binding.valueTextView.visible()
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_hot_3, 0, 0, 0
            )
            binding.valueTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_fb0164
                )
            )
            // With a prefix the text is the prefix, one space, then the formatted bonusPercent.
            // Without one it is the formatted percent alone.
            if (partner.bonusPrefix != null) {
                binding.valueTextView.text = partner.bonusPrefix + " " + partner.bonusPercent?.formatToPercent()
            } else {
                binding.valueTextView.text = partner.bonusPercent?.formatToPercent()
            }

        } else if (partner.cardValueType == PartnerCardValueType.PERCENT) {
            // This is the plain percent style: a blue slice, no date, no icon and dark text.
            binding.sliceImage.visible()

            Glide
                .with(itemView)
                .load(R.drawable.rect_blue_lt80_rt8_b8)
                .into(binding.sliceImage)

            binding.dateTextView.gone()

            binding.valueTextView.visible()
            // Zeros remove any icon a previous branch attached, because this style has none.
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.valueTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_de000000
                )
            )

            if (partner.bonusPrefix != null) {
                binding.valueTextView.text = partner.bonusPrefix + " " + partner.bonusPercent?.formatToPercent()
            } else {
                binding.valueTextView.text = partner.bonusPercent?.formatToPercent()
            }

        } else if (partner.cardValueType == PartnerCardValueType.AMOUNT) {
            // The amount style uses the same red slice and date colour as the highlighted percent
            // case, but with the bonus icon.
            binding.sliceImage.visible()

            Glide
                .with(itemView)
                .load(R.drawable.rect_red2_lt80_rt8_b8)
                .into(binding.sliceImage)

            binding.dateTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_80FB0164
                )
            )

            if (partner.dealEndAt != null) {
                val before = itemView.context.getString(R.string.before)
                val dateString = partner.dealEndAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(
                    DatePattern.PATTERN_10
                )
                binding.dateTextView.text = "$before $dateString"
                binding.dateTextView.visible()
            } else {
                binding.dateTextView.gone()
            }

            binding.valueTextView.visible()
            binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.pict_bonus_fill_red_16, 0, 0, 0
            )
            binding.valueTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_fb0164
                )
            )

            if (partner.bonusPrefix != null) {
                // Concatenation calls toString on bonusAmount, so a prefix followed by the amount
                // 500 becomes the prefix, a space and 500.
                binding.valueTextView.text = partner.bonusPrefix + " " + partner.bonusAmount
            } else {
                binding.valueTextView.text = partner.bonusAmount.toString()
            }

        } else {
            // All three slice views are hidden so that a reused row shows no leftover badge.
            binding.sliceImage.gone()
            binding.dateTextView.gone()
            binding.valueTextView.gone()
        }
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself. Passing group
         * still lets the inflater build layout params from the parent.
         */
        fun create(
            group: ViewGroup,
            onItemClick: (Int) -> Unit
        ): HorizontalPartnerHolder {
            val binding = ItemHorizontalPartnerBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            )
            return HorizontalPartnerHolder(binding, onItemClick)
        }
    }
}
