/*
 * Shows one banner inside a carousel. The ad label is shown when the banner's ordCreative has an
 * id, and the marker text when it has a marker. The row and image are sized from the block's
 * settings, one image URL is chosen from the banner's images map, and that URL is loaded with
 * Glide. The click listeners are set once and read the current bindingAdapterPosition only when
 * clicked, so they stay correct when the holder is rebound to another banner.
 */
package ru.drarerex.goods.ui.dashboard.adapter.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.goods.databinding.ItemGoodsDashboardBannerBinding
import ru.drarerex.goods.model.DashboardItem

class BannerHolder private constructor(
    private val binding: ItemGoodsDashboardBannerBinding,
    onClick: (pos: Int) -> Unit,
    onAdLabelClick: (pos: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (pos: Int) -> Unit,
            onAdLabelClick: (pos: Int) -> Unit,
        ): BannerHolder {
            val binding = ItemGoodsDashboardBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerHolder(binding, onClick, onAdLabelClick)
        }
    }

    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.adLayout.setOnClickListener { onAdLabelClick(bindingAdapterPosition) }
    }

    /**
     * Called for each bind, so every view property is set on both branches; this clears leftovers
     * from whichever banner the recycled holder showed before.
     */
    fun bind(item: BannerResponse, blockItem: DashboardItem.Banners?, isFullWidth: Boolean) {
        //AD Label
        item.ordCreative?.id?.run {
            binding.adLayout.visible()
        } ?: binding.adLayout.gone()
        //ORD
        item.ordCreative?.marker?.run {
            // The marker is read again from item rather than from the run receiver; both refer to
            // the same non-null marker here.
            binding.ordTextView.text = item.ordCreative?.marker
            binding.ordLayout.visible()
        } ?: binding.ordLayout.gone()

        // Full width: fills the carousel width and wraps its height. Otherwise: wraps its width
        // and fills the carousel height, which the carousel sets from its block ratio.
        val width = if (isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val height = if (isFullWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        binding.root.layoutParams = RecyclerView.LayoutParams(width, height)

        (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).run {
            // With no itemRatio on the block, the image uses 304:166; an itemRatio of 16x9 gives
            // "16:9".
            val widthRatio = blockItem?.itemRatio?.width ?: 304
            val heightRatio = blockItem?.itemRatio?.height ?: 166
            dimensionRatio = "$widthRatio:$heightRatio"
            binding.imageView.layoutParams = this
        }

        // The image key is imageSymname if the map has it, otherwise the map's first key, in
        // whatever order the map iterates; a null or empty map gives a null URL.
        val url = item.images
            ?.run {
                if (isNotEmpty()) {
                    val imageSymname = blockItem?.imageSymname
                    if (imageSymname != null && containsKey(imageSymname)) {
                        get(imageSymname)
                    } else {
                        get(keys.first())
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
}
