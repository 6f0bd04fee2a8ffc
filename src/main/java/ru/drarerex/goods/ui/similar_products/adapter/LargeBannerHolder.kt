/*
 * Shows one banner row: a full-width image loaded with Glide, plus an ad label and a marker text
 * that are shown or hidden depending on the banner's ordCreative data. Instances are built only
 * through create, which inflates the layout without attaching it to the parent. Both click
 * callbacks receive the holder's adapter position.
 */
package ru.drarerex.goods.ui.similar_products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.databinding.ItemGoodsLargeBannerBinding

class LargeBannerHolder private constructor(
    private val binding: ItemGoodsLargeBannerBinding,
    onClick: (Int) -> Unit,
    onAdLabelClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners are set once per holder and read bindingAdapterPosition only when a click
     * happens, so they still report the right row after the holder is rebound to a different
     * position.
     */
    init {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.adLayout.setOnClickListener { onAdLabelClick(bindingAdapterPosition) }
    }

    /**
     * Each view is set in both branches (visible or gone) so that a recycled holder never keeps
     * the previous banner's state.
     */
    fun bind(item: BannerResponse) {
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
        // Uses the DEFAULT_IMAGE_SIZE entry when it exists, and otherwise the value for the map's
        // first key; a null or empty map leaves imageUrl null, and Glide is then given null to
        // load.
        val imageUrl = if (item.images?.isNotEmpty() == true) {
            if (item.images?.containsKey(DEFAULT_IMAGE_SIZE) == true) {
                item.images?.get(DEFAULT_IMAGE_SIZE)
            } else {
                item.images?.keys?.first()?.let { item.images?.get(it) }
            }
        } else {
            null
        }
        Glide
            .with(binding.imageView)
            .load(imageUrl)
            .into(binding.imageView)
    }

    companion object {

        const val DEFAULT_IMAGE_SIZE = "686\u0445272"

        fun create(parent: ViewGroup, onClick: (Int) -> Unit, onAdLabelClick: (Int) -> Unit) =
            LargeBannerHolder(
                ItemGoodsLargeBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = onClick,
                onAdLabelClick = onAdLabelClick
            )
    }
}
