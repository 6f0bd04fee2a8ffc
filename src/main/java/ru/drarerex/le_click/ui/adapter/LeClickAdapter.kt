/*
 * Shows one list that mixes category tiles and restaurant cards, picking the holder layout from
 * each item's type and sending taps to one of two callbacks by adapter position. DiffUtil matches
 * rows by objectId together with type, so a category and a restaurant with the same id stay
 * separate rows.
 */
package ru.drarerex.le_click.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.LeClickCategory
import ru.drarerex.core.model.network.LeClickItem
import ru.drarerex.core.model.network.LeClickRestaurant
import ru.drarerex.core.model.network.LeClickType

class LeClickAdapter(
    private val onCategoryClick: (Int) -> Unit,
    private val onItemClick: (Int) -> Unit
) : ListAdapter<LeClickItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<LeClickItem>() {
    override fun areItemsTheSame(oldItem: LeClickItem, newItem: LeClickItem): Boolean {
        return oldItem.objectId == newItem.objectId && oldItem.type == newItem.type
    }

    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so both items share a type
     * here, and the cast picks the class whose equality decides whether the row is rebound.
     */
    override fun areContentsTheSame(oldItem: LeClickItem, newItem: LeClickItem): Boolean {
        return if (oldItem.type == LeClickType.CATEGORY && newItem.type == LeClickType.CATEGORY) {
            oldItem as? LeClickCategory == newItem as? LeClickCategory
        } else {
            oldItem as? LeClickRestaurant == newItem as? LeClickRestaurant
        }
    }
}
) {

    // Any type other than CATEGORY is drawn as a restaurant card, so onCreateViewHolder only ever
    // sees two view types.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            LeClickType.CATEGORY -> LeClickType.CATEGORY.ordinal
            else -> LeClickType.RESTAURANT.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LeClickType.CATEGORY.ordinal) {
            LeClickCategoryViewHolder.create(parent, onCategoryClick)
        } else {
            LeClickRestaurantViewHolder.create(parent, onItemClick)
        }
    }

    // The holder's class, not the item, picks the cast; it matches because the holder was created
    // for this position's view type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeClickCategoryViewHolder) holder.bind(getItem(position) as LeClickCategory)
        else if (holder is LeClickRestaurantViewHolder) holder.bind(getItem(position) as LeClickRestaurant)
    }
}
