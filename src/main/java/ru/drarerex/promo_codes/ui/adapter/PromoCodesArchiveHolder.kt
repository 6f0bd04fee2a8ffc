/*
 * Binds one archived promo code row: its name, body, activation date and logo. The adapter builds
 * each holder through create, and the click listener is set once per holder. bind runs again each
 * time the holder is recycled, overwriting every field.
 */
package ru.drarerex.promo_codes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import ru.drarerex.core.model.network.PromoCodeArchive
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.promo_codes.R
import ru.drarerex.promo_codes.databinding.ItemPromoCodeArchiveBinding

/**
 * The constructor is private, so create is the only way to build a holder.
 */
class PromoCodesArchiveHolder private constructor(
    private val binding: ItemPromoCodeArchiveBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read at click time, so it follows moves and inserts. RecyclerView
            // reports NO_POSITION (-1) when the holder has no current adapter position.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: PromoCodeArchive) {
        binding.titleTextView.text = item.name
        binding.subtitleTextView.text = item.body
        // If activatedAt is null, or parseDate yields null, the text is set to null and the view
        // shows no date.
        binding.dateTextView.text = item.activatedAt?.parseDate(DatePattern.PATTERN_DEFAULT)
            ?.format(DatePattern.PATTERN_13)
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap. The radius is
        // the dimension in pixels, truncated to an int, and 0 is the margin.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_12).toInt(), 0)
        )
        Glide.with(itemView).load(item.logo).apply(
            RequestOptions.bitmapTransform(
                transformation
            )
        ).into(binding.logoImageView)
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): PromoCodesArchiveHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = ItemPromoCodeArchiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return PromoCodesArchiveHolder(binding, onClick)
        }
    }
}
