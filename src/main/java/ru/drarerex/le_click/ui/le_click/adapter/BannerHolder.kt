/*
 * Shows one banner row in a RecyclerView. The create factory inflates the row layout and builds
 * the holder. The init block wires two click listeners that report the row's current adapter
 * position. bind toggles the ad label and marker rows and loads one image. The image under
 * DEFAULT_IMAGE_SIZE is preferred, otherwise the first key in the images map is used, and a null
 * or empty map gives Glide a null model.
 */
package ru.drarerex.le_click.ui.le_click.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.le_click.databinding.ItemLeClickBannerBinding
import ru.drarerex.le_click.model.LeClickItem

class BannerHolder private constructor(
    private val binding: ItemLeClickBannerBinding,
    onClick: (position: Int) -> Unit,
    onAdLabelClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Key looked up in the banner's images map before any other size is tried.
         */
        const val DEFAULT_IMAGE_SIZE = "686x272"

        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit,
            onAdLabelClick: (position: Int) -> Unit,
        ): BannerHolder {
            return BannerHolder(
                ItemLeClickBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick,
                onAdLabelClick
            )
        }
    }

    init {
        // The position is read when the click happens, not at bind time, so it follows the row if
        // the list shifts.
        itemView.setOnClickListener {
            onClick.invoke(bindingAdapterPosition)
        }
        binding.adLayout.setOnClickListener {
            onAdLabelClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: LeClickItem.Banner) {
        // The ad label depends only on the creative id and the marker row only on the marker, so
        // either can show without the other.
        if (item.banner?.ordCreative?.id != null) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }
        if (item.banner?.ordCreative?.marker != null) {
            binding.ordTextView.text = item.banner?.ordCreative?.marker
            binding.ordLayout.visible()
        } else {
            binding.ordLayout.gone()
        }
        // Example: images {"320x160": a, "686x272": b} yields b, and {"320x160": a} yields a, the
        // first key in the map's iteration order.
        val image = if (item.banner?.images.isNullOrEmpty()) {
            null
        } else {
            if (item.banner?.images?.containsKey(DEFAULT_IMAGE_SIZE) == true) {
                item.banner?.images?.get(DEFAULT_IMAGE_SIZE)
            } else {
                val anySize = item.banner?.images?.keys?.first()
                item.banner?.images?.get(anySize)
            }
        }
        // into() on the same view replaces the request a recycled row held before, so an old
        // banner image does not stay when the new model is null.
        Glide.with(binding.imageView).load(image).into(binding.imageView)
    }
}
