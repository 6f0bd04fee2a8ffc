/*
 * Feeds the inner horizontal banner list, turning each BannerResponse in items into a
 * BannerHolder. Every holder is bound with the same blockItem and isFullWidth values. Each
 * property setter calls notifyDataSetChanged, so changing any of them rebinds every visible
 * banner. Click callbacks receive the banner's position within items.
 */
package ru.drarerex.favourite.ui.favourite_partner.adapter.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.favourite.model.FavouritePartnersItem

class BannersAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onAdLabelClick: (Int) -> Unit,
) : RecyclerView.Adapter<BannerHolder>() {

    /**
     * Holds the block settings shared by all banners: the image ratio and the preferred image key.
     */
    var blockItem: FavouritePartnersItem.Banners? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isFullWidth: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: List<BannerResponse> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerHolder {
        return BannerHolder.create(parent, onItemClick, onAdLabelClick)
    }

    override fun onBindViewHolder(
        holder: BannerHolder,
        position: Int,
    ) {
        // position indexes directly into items, so it stays in range only while getItemCount
        // reflects the current list.
        holder.bind(items[position], blockItem, isFullWidth)
    }

}
