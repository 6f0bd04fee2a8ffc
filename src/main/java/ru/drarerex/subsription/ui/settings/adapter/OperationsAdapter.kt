/*
 * Lists payment history entries using a single row type. Assigning items replaces the whole list
 * and calls notifyDataSetChanged, so every visible row is rebound rather than diffed.
 */
package ru.drarerex.subsription.ui.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.SubscriptionPaymentHistory

class OperationsAdapter : RecyclerView.Adapter<OperationViewHolder>() {

    var items: List<SubscriptionPaymentHistory> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
        return OperationViewHolder.create(parent)
    }
}
