/*
 * Renders one banner card in a horizontal list. The card shows or hides its ad marker views based
 * on the banner's creative data, and it sizes its root for a full-width or a fixed-height row. It
 * applies the block's aspect ratio to the image and loads the chosen image with Glide. Click
 * listeners are set once in init, while bind runs again for each banner the recycled holder shows.
 */
package ru.drarerex.favourite.ui.favourite_partner.adapter.banners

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
import ru.drarerex.favourite.model.FavouritePartnersItem

class BannerHolder private constructor(
    private val binding: ItemFavouriteBannerBinding,
    onClick: (Int) -> Unit,
    onAdLabelClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // bindingAdapterPosition is read at click time, not at construction, so a recycled holder
        // reports the banner it currently shows. It is RecyclerView.NO_POSITION when the holder is
        // not bound.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.adLayout.setOnClickListener { onAdLabelClick(bindingAdapterPosition) }
    }

    fun bind(
        item: BannerResponse,
        blockItem: FavouritePartnersItem.Banners?,
        isFullWidth: Boolean,
    ) {
        //creative
        if (item.ordCreative?.id != null) {
            // The ad label is tappable only for banners whose creative has an id.
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }
        // Text is set only when a marker exists. Otherwise the whole layout is hidden, so leftover
        // text from a previous banner is never visible.
        if (item.ordCreative?.marker != null) {
            binding.ordTextView.text = item.ordCreative?.marker
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }

        //width
        val width = if (isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // A full-width card fills the row and wraps its height. Otherwise it wraps its width and
        // fills the row's height, which BannersHolder fixes from the block ratio.
        val height = if (isFullWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        binding.root.layoutParams = RecyclerView.LayoutParams(width, height)

        //image
        val imageLayoutParams = (binding.imageView.layoutParams as ConstraintLayout.LayoutParams)
        // Missing ratio values fall back to 304 and 166, giving the ratio string "304:166".
        val itemWidth = blockItem?.itemRatio?.width ?: 304
        val itemHeight = blockItem?.itemRatio?.height ?: 166
        imageLayoutParams.dimensionRatio = "$itemWidth:$itemHeight"
        binding.imageView.layoutParams = imageLayoutParams

        // The block's image key is used when the map contains it. Otherwise the value of the map's
        // first key is used. A null or empty map gives a null URL.
        val imageUrl = if (!item.images.isNullOrEmpty()) {
            val imageKey = blockItem?.bannerImageSymname
            if (imageKey != null && item.images?.containsKey(imageKey) == true) {
                item.images?.get(imageKey)
            } else {
                val values = item.images?.keys
                item.images?.get(values?.first())
            }
        } else {
            null
        }
        // SIZE_ORIGINAL asks Glide for the image at its source resolution instead of resizing it
        // to the view.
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
            onAdLabelClick: (Int) -> Unit,
        ): BannerHolder {
            // attachToRoot is false because RecyclerView attaches holder views itself.
            val binding = ItemFavouriteBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerHolder(binding, onClick, onAdLabelClick)
        }
    }

}
