/*
 * Shows a list of call-center contacts as ContactHolder rows and passes each row's click position
 * to onItemClick. setItems swaps the list and redraws every row.
 */
package com.miletra.gorod.ui.other.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.core_ui.utils.replaceWith

class ContactsAdapter(private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<ContactHolder>() {

    private val items = mutableListOf<CallCenterContact>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        return ContactHolder.create(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<CallCenterContact>) {
        this.items.replaceWith(items)
        // Every row is rebound, so the click positions match the new list.
        notifyDataSetChanged()
    }
}
