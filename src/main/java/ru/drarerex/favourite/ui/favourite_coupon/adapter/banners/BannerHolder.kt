/*
 * Binds one banner into a cell of a horizontal list. It shows or hides the ad label and marker
 * rows from the banner's creative data, sizes the cell for full-width or list mode, sets the image
 * aspect ratio from the block, then picks an image URL and loads it with Glide. Clicks on the cell
 * and on the ad label report the holder's adapter position, so the owner maps them back to its own
 * list.
 */
package ru.drarerex.favourite.ui.favourite_coupon.adapter.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.favourite.databinding.ItemFavouriteBannerBinding
import ru.drarerex.favourite.model.FavouriteCouponsItem

/**
 * Instances come only from create, which inflates the binding without attaching it to the parent.
 */
class BannerHolder private constructor(
    private val binding: ItemFavouriteBannerBinding,
    private val onClick: (Int) -> Unit,
    private val onAdLabelClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once per holder and read the position at click time, so they stay correct
     * after recycling. The position can be RecyclerView.NO_POSITION during a layout change.
     */
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.adLayout.setOnClickListener { onAdLabelClick(bindingAdapterPosition) }
    }

    fun bind(
        item: BannerResponse,
        blockItem: FavouriteCouponsItem.Banners?,
        isFullWidth: Boolean,
    ) {
        if (item.ordCreative?.id != null) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }

        if (item.ordCreative?.marker != null) {
            binding.ordTextView.text = item.ordCreative?.marker
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }

        // Full width fills the row's width and wraps its height; otherwise the cell fills the
        // list's height and wraps its width.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            if (isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (isFullWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
        )

        val imageLayoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        // Each missing side falls back on its own, so a null itemRatio gives "304:166".
        imageLayoutParams.dimensionRatio = "${blockItem?.itemRatio?.width ?: 304}:${blockItem?.itemRatio?.height ?: 166}"
        binding.imageView.layoutParams = imageLayoutParams

        // Prefer the image under the block's symname, otherwise the first available one
        val url = item.images?.let { images ->
            if (images.isNotEmpty()) {
                val symname = blockItem?.bannerImageSymname
                if (symname != null && images.containsKey(symname)) {
                    images[symname]
                } else {
                    images[images.keys.first()]
                }
            } else {
                null
            }
        }

        Glide.with(itemView.context)
            .load(url)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(binding.imageView)
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit, onAdLabelClick: (Int) -> Unit): BannerHolder {
            val binding = ItemFavouriteBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerHolder(binding, onClick, onAdLabelClick)
        }
    }

}
