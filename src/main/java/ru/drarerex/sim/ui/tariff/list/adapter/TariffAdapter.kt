/*
 * Shows a list of Tariff rows in a RecyclerView, creating a TariffHolder per row with the click
 * callback; setItems swaps the backing list and redraws every row.
 */
package ru.drarerex.sim.ui.tariff.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.sim.ui.tariff.list.holder.TariffHolder

class TariffAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TariffHolder>() {

    private val items: MutableList<Tariff> = mutableListOf()

    /**
     * Whole-list refresh with no diffing, so each call rebinds all visible rows.
     */
    fun setItems(items: List<Tariff>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TariffHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffHolder {
        return TariffHolder.create(parent, onItemClick)
    }
}
