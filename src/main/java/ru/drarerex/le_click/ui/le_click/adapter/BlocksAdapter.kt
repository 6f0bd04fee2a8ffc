/*
 * Feeds a mixed list of LeClickItem entries to a RecyclerView, using a banner, category or
 * restaurant holder for each entry, or an empty holder. getItemViewType maps each item to an
 * ItemType ordinal. onCreateViewHolder turns that ordinal back into a holder and hands it the
 * matching click callback. onBindViewHolder binds only when the holder and item kinds agree.
 * Assigning items redraws the whole list.
 */
package ru.drarerex.le_click.ui.le_click.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.le_click.model.LeClickItem
import ru.drarerex.le_click.ui.restaurants.adapter.RestaurantHolder

class BlocksAdapter(
    private val onBannerClick: (position: Int) -> Unit,
    private val onAdLabelClick: (position: Int) -> Unit,
    private val onCategoryClick: (position: Int) -> Unit,
    private val onRestaurantClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Ordinals serve as RecyclerView view-type ids and must agree between getItemViewType and
         * onCreateViewHolder, so reordering the constants changes every id.
         */
        enum class ItemType {
            NONE, BANNER, CATEGORY, RESTAURANT
        }
    }

    var items: List<LeClickItem> = listOf()
        set(value) {
            field = value
            // There is no diffing, so every visible row is rebound after each assignment.
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LeClickItem.Banner -> {
                // A Banner whose banner is null gets the NONE type and is drawn by EmptyHolder, so
                // BannerHolder.bind never sees it.
                if ((items[position] as LeClickItem.Banner).banner != null) {
                    ItemType.BANNER.ordinal
                } else {
                    ItemType.NONE.ordinal
                }
            }
            is LeClickItem.Category -> {
                ItemType.CATEGORY.ordinal
            }
            is LeClickItem.Restaurant -> {
                ItemType.RESTAURANT.ordinal
            }
            else -> {
                ItemType.NONE.ordinal
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each branch checks both holder and item, so a NONE row held by EmptyHolder matches none
        // of them and stays unbound.
        if (holder is BannerHolder && item is LeClickItem.Banner) {
            holder.bind(item)
        }
        if (holder is CategoryHolder && item is LeClickItem.Category) {
            holder.bind(item)
        }
        if (holder is RestaurantHolder && item is LeClickItem.Restaurant) {
            // RestaurantHolder is given the inner restaurant, not the wrapping list item.
            holder.bind(item.restaurant)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ItemType.BANNER.ordinal) {
            // Banners get two callbacks: onBannerClick for the whole row and onAdLabelClick for
            // the ad label alone.
            BannerHolder.create(parent, onBannerClick, onAdLabelClick)
        } else if (viewType == ItemType.CATEGORY.ordinal) {
            CategoryHolder.create(parent, onCategoryClick)
        } else if (viewType == ItemType.RESTAURANT.ordinal) {
            RestaurantHolder.create(parent, onRestaurantClick)
        } else {
            EmptyHolder.create(parent)
        }
    }
}
