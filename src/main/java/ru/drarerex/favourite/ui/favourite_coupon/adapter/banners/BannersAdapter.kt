/*
 * Feeds a list of banners to BannerHolder cells, passing the shared block and the full-width flag
 * to every bind. Each property setter triggers a full refresh, so changing any of them rebinds all
 * visible cells; click callbacks receive the inner position.
 */
package ru.drarerex.favourite.ui.favourite_coupon.adapter.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.favourite.model.FavouriteCouponsItem

class BannersAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onAdLabelClick: (Int) -> Unit,
) : RecyclerView.Adapter<BannerHolder>() {

    var blockItem: FavouriteCouponsItem.Banners? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isFullWidth: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: List<BannerResponse> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * blockItem may still be null here; BannerHolder then uses its default ratio and image choice.
     */
    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        holder.bind(items[position], blockItem, isFullWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        return BannerHolder.create(parent, onItemClick, onAdLabelClick)
    }
}
