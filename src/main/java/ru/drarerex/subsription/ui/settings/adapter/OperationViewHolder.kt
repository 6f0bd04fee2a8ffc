/*
 * Shows one payment history entry as a list row. create inflates the row layout against the parent
 * without attaching it, and bind copies the entry's name, subtitle and price into the three text
 * views.
 */
package ru.drarerex.subsription.ui.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.SubscriptionPaymentHistory
import ru.drarerex.subscription.databinding.ItemSubscriptionManagementOperationBinding

class OperationViewHolder(
    private val binding: ItemSubscriptionManagementOperationBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): OperationViewHolder {
            val binding = ItemSubscriptionManagementOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OperationViewHolder(binding)
        }
    }

    fun bind(subscriptionPaymentHistory: SubscriptionPaymentHistory?) {
        // A null entry returns without touching the views, so a recycled row keeps the previous
        // entry's text.
        if (subscriptionPaymentHistory == null) {
            return
        }

        binding.nameTextView.text = subscriptionPaymentHistory.name
        binding.dateTextView.text = subscriptionPaymentHistory.subtitle
        binding.valueTextView.text = subscriptionPaymentHistory.price
    }
}
