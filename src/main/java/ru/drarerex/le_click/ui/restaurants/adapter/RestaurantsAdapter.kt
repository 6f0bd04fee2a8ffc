/*
 * Feeds LeClickRestaurant items into RestaurantHolder rows through ListAdapter, which diffs each
 * submitted list against the current one on a background thread and dispatches only the changes.
 * Clicks report only a position, and the caller maps it back to an item.
 */
package ru.drarerex.le_click.ui.restaurants.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ru.drarerex.core.model.network.LeClickRestaurant

class RestaurantsAdapter(
    private val onItemClick: (Int) -> Unit
) : ListAdapter<LeClickRestaurant, RestaurantHolder>(DiffCallback) {

    /**
     * Rows count as the same item when their ids match. They are rebound only when equals reports
     * that the contents differ.
     */
    private object DiffCallback : DiffUtil.ItemCallback<LeClickRestaurant>() {
        override fun areItemsTheSame(oldItem: LeClickRestaurant, newItem: LeClickRestaurant): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LeClickRestaurant, newItem: LeClickRestaurant): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RestaurantHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantHolder {
        return RestaurantHolder.create(parent, onItemClick)
    }
}
