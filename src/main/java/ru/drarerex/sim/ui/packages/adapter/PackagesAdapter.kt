/*
 * Shows a list of PackagesTab pages in a RecyclerView, with one PackagesHolder per tab. The two
 * buy callbacks are given to every holder it creates, and setItems swaps the whole list and
 * redraws every row.
 */
package ru.drarerex.sim.ui.packages.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PackagesTab
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.sim.ui.packages.holder.PackagesHolder

class PackagesAdapter(
    private val onCounterBuy: (id: Long) -> Unit,
    private val onPackageBuy: (id: Long) -> Unit
) : RecyclerView.Adapter<PackagesHolder>() {

    private val items = mutableListOf<PackagesTab>()

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PackagesTab>?) {
        // A null list is turned into an empty one, so passing null clears the adapter.
        this.items.replaceWith(items.orEmpty())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PackagesHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The callbacks are passed by position: onCounterBuy becomes the holder's counter callback and
     * onPackageBuy becomes its package callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PackagesHolder.create(parent, onCounterBuy, onPackageBuy)
}
