/*
 * Supplies exactly 30 place cards. onBindViewHolder ignores position and has no backing list, so
 * every card is bound the same way.
 */
package ru.drarerex.home.ui.home.adapter.places

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class PlacesAdapter : RecyclerView.Adapter<PlaceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceHolder {
        return PlaceHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PlaceHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return 30
    }
}
