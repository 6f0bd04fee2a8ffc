/*
 * Shows one banner from a carousel. It shows or hides the ad label and marker from the banner's
 * ordCreative, sizes the root view depending on whether the banner is full width, and sets the
 * image aspect ratio from the block's itemRatio. It then loads the chosen image with Glide. The
 * click listeners are set once at construction and report bindingAdapterPosition when clicked.
 */
package ru.drarerex.market.ui.market.dashboard.adapter.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.databinding.ItemMarketBannerBinding
import ru.drarerex.market.model.MarketDashboardItem

class BannerHolder private constructor(
    private val binding: ItemMarketBannerBinding,
    onItemClick: (Int) -> Unit,
    onAdClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at click time, so after recycling the callbacks get the holder's
        // current index, not the index it had when created.
        itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
        binding.adLayout.setOnClickListener { onAdClick(bindingAdapterPosition) }
    }

    fun bind(
        item: BannerResponse,
        banners: MarketDashboardItem.Banners?,
        fullWidth: Boolean,
    ) {
        // The ad layout depends only on the creative id, and the marker layout only on the marker
        // text, so each can show without the other.
        if (item.ordCreative?.id != null) binding.adLayout.visible()
        else binding.adLayout.gone()

        if (item.ordCreative?.marker != null) {
            binding.ordTextView.text = item.ordCreative?.marker
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }

        // Full width fills the row's width and wraps its height. Otherwise the banner fills the
        // carousel's height and takes its width from the image ratio. The params are set on every
        // bind because recycled holders keep the previous values.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (fullWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )

        val lp = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        // With no block ratio the string is "304:166". With itemRatio 2:1 it becomes "2:1".
        lp.dimensionRatio = "${banners?.itemRatio?.width ?: 304}" +
                ":${banners?.itemRatio?.height ?: 166}"
        binding.imageView.layoutParams = lp

        // Falls back to the first image when the block's symname is missing or unknown
        val url = item.images?.let { images ->
            val symname = banners?.imageSymname
            // For images {a: u1, b: u2} with symname "c", the result is u1, the first key in the
            // map's iteration order. An empty map gives a null url.
            if (symname == null || !images.containsKey(symname)) images.keys.firstOrNull()?.let(images::get)
            else images[symname]
        }
        // Target.SIZE_ORIGINAL asks Glide for the image at its source pixel size instead of the
        // view's size.
        Glide
            .with(itemView.context)
            .load(url)
            .override(Target.SIZE_ORIGINAL)
            .into(binding.imageView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClick: (Int) -> Unit,
            onAdClick: (Int) -> Unit,
        ): BannerHolder {
            // The view is inflated without being attached, because RecyclerView attaches it
            // itself.
            val binding = ItemMarketBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerHolder(binding, onItemClick, onAdClick)
        }
    }
}
