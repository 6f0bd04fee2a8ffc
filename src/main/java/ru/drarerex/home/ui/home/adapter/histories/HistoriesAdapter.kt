/*
 * Supplies a fixed count of 30 history cards, each created and bound the same way, so the view
 * type and position are not used.
 */
package ru.drarerex.home.ui.home.adapter.histories

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class HistoriesAdapter : RecyclerView.Adapter<HistoryHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        return HistoryHolder.create(parent)
    }

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return 30
    }
}
