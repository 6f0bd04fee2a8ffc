/*
 * Shows one banner in a horizontal row by toggling an ad button and a marker label from the
 * banner's creative data, sizing the row to fill the width or the height, fixing the image aspect
 * ratio, and loading the chosen image with Glide. Click listeners are set once at construction and
 * report the adapter position at click time, so the same holder can be rebound to any banner.
 */
package ru.drarerex.offers.ui.offers.adapter.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.databinding.ItemOffersBannerBinding
import ru.drarerex.offers.model.OffersItem

class BannerHolder private constructor(
    private val binding: ItemOffersBannerBinding,
    onClick: (Int) -> Unit,
    onAdClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(
    binding.root
) {

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not at bind time, so it
            // reflects later list changes and can be NO_POSITION while the holder is detached.
            onClick(bindingAdapterPosition)
        }
        binding.adLayout.setOnClickListener {
            onAdClick(bindingAdapterPosition)
        }
    }

    fun bind(
        response: BannerResponse,
        blockItem: OffersItem.Banners?,
        fullWidth: Boolean,
    ) {
        val hasAd = response.ordCreative?.id != null
        if (hasAd) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }

        val hasOrd = response.ordCreative?.marker != null
        if (hasOrd) {
            binding.ordTextView.text = response.ordCreative?.marker
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }

        // A full-width banner spans the parent's width and wraps its height; otherwise it fills
        // the row's height and wraps its width, so several banners sit side by side.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            if (fullWidth) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            },
            if (fullWidth) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        )

        val params = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        // Without an item ratio the image uses 304:166; for example, an item ratio of width 2 and
        // height 1 gives the string "2:1".
        val width = blockItem?.itemRatio?.width ?: 304
        val height = blockItem?.itemRatio?.height ?: 166
        params.dimensionRatio = "$width:$height"
        binding.imageView.layoutParams = params

        val images = response.images
        val key = blockItem?.imageSymname
        // No URL when the map is null or empty, the entry under the block's symname when that key
        // exists, otherwise the value under the map's first key in iteration order.
        val imageUrl = when {
            images.isNullOrEmpty() -> null
            key != null && images.containsKey(key) -> images[key]
            else -> images.keys.first().let { images.getValue(it) }
        }
        Glide
            .with(itemView.context)
            .load(imageUrl)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(binding.imageView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
            onAdClick: (Int) -> Unit,
        ): BannerHolder {
            // The layout is inflated without attaching it to the parent, leaving RecyclerView to
            // add the view itself.
            return BannerHolder(
                binding = ItemOffersBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick = onClick,
                onAdClick = onAdClick,
            )
        }
    }

}
