/*
 * Binds one banner into an item of a horizontal strip. It shows or hides the ad label and marker
 * from the creative data, sizes the root by width mode and the image by a ratio, picks one image
 * URL and loads it with Glide. The click listeners are set once in init and read the adapter
 * position when tapped, so each holder can be rebound to any banner.
 */
package ru.drarerex.favourite.ui.favourite.adapter.banners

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
import ru.drarerex.favourite.model.FavouriteDashboardItem

/**
 * The constructor is private, so instances come from create, which inflates the binding without
 * attaching it to the parent.
 */
class BannerHolder private constructor(
    private val binding: ItemFavouriteBannerBinding,
    onClick: (position: Int) -> Unit,
    onAdLabelClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so the callback gets the banner's
            // current index in the inner adapter.
            onClick.invoke(bindingAdapterPosition)
        }

        binding.adLayout.setOnClickListener {
            onAdLabelClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(
        item: BannerResponse,
        blockItem: FavouriteDashboardItem.Banners?,
        isFullWidth: Boolean,
    ) {
        // Each branch sets visibility both ways, so a recycled view never keeps the previous
        // banner's labels.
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

        // In full width the item spans the strip and wraps its height; otherwise it wraps its
        // width and fills the strip height, so the image ratio decides the width.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            if (isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (isFullWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
        )

        val imageParams = (binding.imageView.layoutParams as ConstraintLayout.LayoutParams)
        // Without a block ratio the image falls back to 304:166.
        val width = blockItem?.itemRatio?.width ?: 304
        val height = blockItem?.itemRatio?.height ?: 166
        imageParams.dimensionRatio = "${width}:${height}"
        binding.imageView.layoutParams = imageParams

        val images = item.images
        val propertySymName = blockItem?.bannerImageSymname
        // Takes the image under the block's bannerImageSymname key when present, otherwise the
        // map's first key in iteration order; a null or empty map gives null.
        val image =
            if (!images.isNullOrEmpty()) {
                if (propertySymName != null && images.containsKey(propertySymName)) {
                    images[propertySymName]
                } else {
                    images[images.keys.first()]
                }
            } else {
                null
            }

        // Loading at original size keeps Glide from downscaling to the view's measured size.
        Glide.with(itemView.context)
            .load(image)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(binding.imageView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit,
            onAdLabelClick: (position: Int) -> Unit,
        ): BannerHolder {
            return BannerHolder(
                ItemFavouriteBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onClick, onAdLabelClick,
            )
        }
    }
}
