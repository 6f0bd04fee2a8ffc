/*
 * Feeds a list of banners to BannerHolder, passing the same block settings and width mode to every
 * bind. Each of the three properties rebinds the whole list when set, so assigning all three in a
 * row triggers three full refreshes.
 */
package ru.drarerex.favourite.ui.favourite.adapter.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.favourite.model.FavouriteDashboardItem

class BannersAdapter(
    private val onItemClick: (position: Int) -> Unit,
    private val onAdLabelClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<BannerHolder>() {

    /**
     * Shared by every holder; null makes holders use their default ratio and first image.
     */
    var blockItem: FavouriteDashboardItem.Banners? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isFullWidth = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var items = listOf<BannerResponse>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        // The click callbacks report indexes into this list, not into the outer dashboard.
        holder.bind(items[position], blockItem, isFullWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        return BannerHolder.create(parent, onItemClick, onAdLabelClick)
    }
}
