/*
 * Shows cluster restaurant elements in a RecyclerView. The whole list is replaced through items.
 * Taps arrive only as positions, and the caller must map each one back into items itself.
 */
package ru.drarerex.le_click.ui.map.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.LeClickClusterElement

class ClusterRestaurantsAdapter(
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ClusterRestaurantHolder>() {

    var items: List<LeClickClusterElement> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even when the new list equals the old one,
            // because no diffing is done.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ClusterRestaurantHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ClusterRestaurantHolder {
        // Every holder gets the same onItemClick callback, so only the position tells the rows
        // apart.
        return ClusterRestaurantHolder.create(parent, onItemClick)
    }
}
