/*
 * Backs the address RecyclerView with its own list. setItems replaces the contents,
 * onBindViewHolder renders the entry at each position, and every holder shares onItemClick, which
 * receives only the tapped position.
 */
package ru.drarerex.save_time.ui.address.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.SaveTimeAddress
import ru.drarerex.core_ui.utils.replaceWith

class AddressesAdapter(private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<AddressHolder>() {

    private val items = mutableListOf<SaveTimeAddress>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        return AddressHolder.create(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<SaveTimeAddress>) {
        this.items.replaceWith(items)
        // No diff is computed, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }
}
