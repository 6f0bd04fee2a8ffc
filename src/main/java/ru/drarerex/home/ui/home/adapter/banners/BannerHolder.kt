/*
 * Shows one banner in a carousel row. It shows or hides the ad and marker layouts based on the
 * banner's ordCreative fields, sizes the root and image from the fullWidth flag and the block's
 * item ratio, and loads the chosen image with Glide. Both click listeners pass the holder's
 * current adapter position to callbacks supplied through create.
 */
package ru.drarerex.home.ui.home.adapter.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.databinding.ItemHomeBannerBinding
import ru.drarerex.home.model.HomeItem

internal class BannerHolder private constructor(
    private val binding: ItemHomeBannerBinding,
    onClick: ((position: Int) -> Unit),
    onAdClick: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once per holder and read bindingAdapterPosition when the click happens, so
     * a recycled holder reports the position it is bound to now.
     */
    init {
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }

        binding.adLayout.setOnClickListener {
            onAdClick(bindingAdapterPosition)
        }
    }

    fun bind(banner: BannerResponse, blockItem: HomeItem.Banners?, fullWidth: Boolean) {
        if (banner.ordCreative?.id != null) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }

        if (banner.ordCreative?.marker != null) {
            binding.ordTextView.text = banner.ordCreative?.marker
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }

        // The flag swaps the axes: a full-width banner fills the row width and wraps its height,
        // while any other banner wraps its width and fills the block's height.
        val width = if (fullWidth) RecyclerView.LayoutParams.MATCH_PARENT
        else RecyclerView.LayoutParams.WRAP_CONTENT

        val height = if (!fullWidth) RecyclerView.LayoutParams.MATCH_PARENT
        else RecyclerView.LayoutParams.WRAP_CONTENT

        binding.root.layoutParams = RecyclerView.LayoutParams(width, height)

        (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
            layoutParams.dimensionRatio =
                "${blockItem?.itemRatio?.width ?: 304}:${blockItem?.itemRatio?.height ?: 166}"
            // Reassigning the params applies the changed ratio. A missing ratio or ratio part
            // falls back to 304:166.
            binding.imageView.layoutParams = layoutParams
        }

        val imageSymname = blockItem?.imageSymname
        // If images is null or empty, the chain yields null, and that null is still passed to
        // Glide by the non-safe let below.
        banner.images
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Falls back to the first image when the block's symname has no match
                val image = if (imageSymname != null && it.containsKey(imageSymname))
                    imageSymname
                else
                    it.keys.first()
                it[image]
            }
            .let {
                // SIZE_ORIGINAL makes Glide decode at the image's own pixel size instead of the
                // view's measured size.
                Glide.with(itemView.context)
                    .load(it)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(binding.imageView)
            }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: ((position: Int) -> Unit),
            onAdClick: ((position: Int) -> Unit)
        ): BannerHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            return ItemHomeBannerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding -> BannerHolder(binding, onClick, onAdClick) }
        }

    }

}
