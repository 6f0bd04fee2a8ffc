/*
 * Binds one deal into a horizontal list item: image, name, optional presence-type label and
 * optional end date. Holders are made only through create, and bind may run again when a holder is
 * recycled. Each branch of bind either sets or hides its view, and the image is cleared when the
 * deal has none, so nothing from a previously bound deal remains. Taps report a position to the
 * clickDeal callback given at creation.
 */
package ru.drarerex.offers.ui

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersHorizontalDealBinding

class HorizontalDealHolder private constructor(
    private val binding: ItemOffersHorizontalDealBinding,
    private val clickDeal: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A given clickPosition overrides the adapter position, so bind(deal, 3) always reports 3 even
     * if the item later moves.
     */
    fun bind(deal: BonusPlusDeal, clickPosition: Int? = null) {
        // The listener is replaced on every bind, so it captures this deal's clickPosition.
        itemView.setOnClickListener {
            // Without an explicit position, fall back to the holder's current adapter position
            val position = clickPosition ?: bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
            clickDeal(position)
        }

        // getDimension returns pixels, and the value is truncated to Int because the corner
        // transformation takes an integer radius.
        val cornerRadius = itemView.resources.getDimension(R.dimen.size_8).toInt()

        // One solid-color drawable serves as both the loading placeholder and the error fallback.
        val color = ContextCompat.getColor(itemView.context, R.color.grey_f4f5fb)
        val colorDrawable = ColorDrawable(color)
        // Clearing cancels any Glide load still aimed at this recycled view, so an earlier deal's
        // image cannot appear later.
        if (deal.image.isNullOrBlank()) {
            Glide.with(itemView).clear(binding.dealImageView)
            binding.dealImageView.setImageDrawable(null)
        } else {
            // The bitmap is center-cropped first and then rounded on all four corners with zero
            // margin, so the rounding follows the cropped shape.
            val transformation = MultiTransformation(CenterCrop(), jp.wasabeef.glide.transformations.RoundedCornersTransformation(cornerRadius, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))
            Glide.with(itemView)
                .load(deal.image)
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transformation))
                .into(binding.dealImageView)
        }

        binding.nameTextView.text = deal.name
        // A whitespace-only name counts as absent and hides the label instead of showing empty
        // text.
        val presenceTypeName = deal.presenceTypeName?.takeIf { it.isNotBlank() }
        if (presenceTypeName != null) {
            binding.presenceTypeTextView.text = presenceTypeName
            binding.presenceTypeTextView.visible()
        } else {
            binding.presenceTypeTextView.gone()
        }
        // The time-zone pattern is tried first and the default pattern second, and the first
        // result is reformatted to PATTERN_10. If endAt is null or neither attempt gives a value,
        // the container is hidden.
        val endAt = deal.endAt?.parseDate(DatePattern.PATTERN_DEFAULT_TIME_ZONE)?.format(DatePattern.PATTERN_10)
            ?: deal.endAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_10)
        if (endAt == null) {
            binding.endAtContainer.gone()
        } else {
            val stringBuilder = StringBuilder()
            stringBuilder.append(itemView.context.getString(R.string.offers_before))
            stringBuilder.append(" ")
            stringBuilder.append(endAt)
            binding.endAtTextView.text = stringBuilder.toString()
            binding.endAtContainer.visible()
        }
    }

    companion object {

        fun create(parent: ViewGroup, clickDeal: (Int) -> Unit): HorizontalDealHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // passed so the layout params resolve.
            val binding = ItemOffersHorizontalDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HorizontalDealHolder(binding, clickDeal)
        }
    }
}
