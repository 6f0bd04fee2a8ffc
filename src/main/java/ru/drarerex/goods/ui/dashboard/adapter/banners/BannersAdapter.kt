/*
 * Feeds the banners of one block into a carousel. blockItem and isFullWidth are shared by every
 * row and passed to each BannerHolder.bind together with its banner. Every setter triggers a full
 * rebind, so a change in ratio or width mode reaches the rows already on screen.
 */
package ru.drarerex.goods.ui.dashboard.adapter.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.goods.model.DashboardItem

class BannersAdapter(
    private val onItemClick: (pos: Int) -> Unit,
    private val onAdLabelClick: (pos: Int) -> Unit,
) : RecyclerView.Adapter<BannerHolder>() {

    /**
     * Held only so each BannerHolder can read the block's itemRatio and imageSymname; a null value
     * makes the holders fall back to their default ratio and the first image.
     */
    var blockItem: DashboardItem.Banners? = null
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

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        holder.bind(items[position], blockItem, isFullWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        // There is one view type, so every row uses the same BannerHolder layout.
        return BannerHolder.create(parent, onItemClick, onAdLabelClick)
    }
}
